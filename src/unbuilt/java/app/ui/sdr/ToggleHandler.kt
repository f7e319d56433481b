/*
 * Runs one of three actions picked by caseIndex, with first, second and third cast to the types
 * that action needs, so a mismatched argument throws ClassCastException. caseIndex 0 turns a
 * switch value into an updated vehicle profile for a callback. caseIndex 1 stores the custom view
 * setting in two places and enables or disables NavigationCarAppService. Any other caseIndex
 * passes everything to RemoteGroupComponent.b and returns its result, while the first two cases
 * return Unit.
 */
package app.ui.sdr

import android.content.ComponentName

import androidx.compose.remote.creation.compose.layout.RemoteDrawScope
import androidx.compose.remote.creation.compose.state.RemoteColorFilter
import androidx.compose.remote.creation.compose.vector.RemoteGroupComponent

import com.github.braravex.aaproxycompanion.car.NavigationCarAppService
import com.github.braravex.aaproxycompanion.service.apis.models.SETTINGS_KEYS
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinPhoneProfileDto
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinVehicleProfileDto

import settings.SettingsStore

class ToggleHandler(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val caseIndex: Int,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (caseIndex) {

        // -------------------------------------------------------------------
        // 0 — phone profile enabled switch inside a vehicle profile
        // -------------------------------------------------------------------
        0 -> {
            val enabled = value as Boolean

            // The phone profile is copied with only enabled changed.
            // SdrProfileCards.withPhoneProfile then builds the vehicle profile that onToggle
            // receives; the objects held in second and third are only read here.
            val phoneProfile = (third as MelneLinPhoneProfileDto).copy(
                enabled = enabled
            )
            val vehicleProfile = SdrProfileCards.withPhoneProfile(
                second as MelneLinVehicleProfileDto, phoneProfile
            )
            val onToggle = first as (MelneLinVehicleProfileDto) -> Unit
            onToggle.invoke(vehicleProfile)

            Unit
        }

        // -------------------------------------------------------------------
        // 1 — custom Android Auto view setting switch
        // -------------------------------------------------------------------
        1 -> {
            val newValue = value as Boolean
            // The Boolean is stored as its string form, "true" or "false". It goes first through
            // put on first and then through save on the SettingsStore.
            val setting = SETTINGS_KEYS.CUSTOM_AA_VIEW
            (first as J0.y_2).put(setting, newValue.toString())
            (second as SettingsStore).save(setting, newValue.toString())
            val host = third as J3.F_2

            val targetClazz = NavigationCarAppService::class.java
            val componentName = ComponentName(host.a_3, targetClazz)
            // Per PackageManager, state 1 enables the component and state 2 disables it, and the
            // trailing 1 is the DONT_KILL_APP flag. host.a_3 supplies both the package for the
            // ComponentName and the PackageManager.
            val flags = if (newValue) {
                1
            } else {
                2
            }

            host.a_3.packageManager.setComponentEnabledSetting(componentName, flags, 1)

            Unit
        }

        // -------------------------------------------------------------------
        // Draws a remote group with a color filter
        // -------------------------------------------------------------------
        else -> {
            val colorFilter = third as RemoteColorFilter
            val drawScope = value as RemoteDrawScope

            RemoteGroupComponent.b(first as RemoteGroupComponent, second as RemoteDrawScope, colorFilter, drawScope)
        }
    }

}
