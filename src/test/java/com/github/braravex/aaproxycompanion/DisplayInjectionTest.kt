/*
 * Tests the display injection page opened with DiagnosticAction 4. The page must list the device's
 * displays, its switch must send an enable, and deleting a display must ask first. Each test sets
 * the device's DisplayInjectionResponse before the activity is built. It then finds nodes through
 * PhoneStart.semantics and waits with DeviceLink.await, because the page loads and sends its data
 * over the link.
 */
package com.github.braravex.aaproxycompanion

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.bt.DeviceLink
import app.screens.DiagnosticAction
import com.github.braravex.aaproxycompanion.displayinjection.DisplayInjectionResponse
import com.github.braravex.aaproxycompanion.displayinjection.InjectDisplayProfile
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.PhoneStart

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class DisplayInjectionTest {
    @Test
    fun displayInjectionShowsTheDevicesDisplaysAndItsSwitchEnablesInjection() {
        val device = DeviceLink.device()
        device.displayInjection = DisplayInjectionResponse(
            enabled = false,
            displays = listOf(
                InjectDisplayProfile(id = "c1", name = "Instrument cluster", displayType = "DISPLAY_TYPE_CLUSTER"),
                InjectDisplayProfile(id = "a1", name = "Rear seat", displayType = "DISPLAY_TYPE_AUXILIARY"),
            )
        )
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Action 4 opens the display injection page.
        DiagnosticAction(activity.navController, 4).invoke()
        DeviceLink.await("displays not shown") {
            PhoneStart.texts(PhoneStart.semantics(activity)).containsAll(listOf("Instrument cluster", "Rear seat"))
        }
        // A local function re-reads the tree on each call, so the later await sees the switch as
        // recomposed after the device replied; the first toggleable node is taken as the switch.
        fun switch() = PhoneStart.semantics(activity).getAllSemanticsNodes(true)
            .first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        switch().config[SemanticsActions.OnClick].action!!.invoke()
        // Both the device's enabled flag and the switch's state must turn on.
        DeviceLink.await("enable not sent") { device.displayInjection.enabled }
        DeviceLink.await("switch not on") { switch().config[SemanticsProperties.ToggleableState] == ToggleableState.On }
    }

    @Test
    fun deleteAsksFirstThenRemovesTheDisplayOnTheDevice() {
        val device = DeviceLink.device()
        device.displayInjection = DisplayInjectionResponse(
            enabled = true,
            displays = listOf(InjectDisplayProfile(id = "a1", name = "Rear seat", displayType = "DISPLAY_TYPE_AUXILIARY"))
        )
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        DiagnosticAction(activity.navController, 4).invoke()
        DeviceLink.await("display not shown") { activity.texts().contains("Rear seat") }
        // Presses the row's Delete button; the dialog's confirm button carries the same label.
        activity.click("Delete")
        fun dialog() = ShadowDialog.getLatestDialog()?.let { PhoneStart.semantics(it.window!!.decorView).getAllSemanticsNodes(true) }.orEmpty()
        DeviceLink.await("no confirmation asked") { dialog().any { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        // While the dialog is open the device still holds the display, so nothing was sent before
        // the confirmation.
        check(device.displayInjection.displays.isNotEmpty()) { "deleted before the confirmation" }
        // Inside the dialog's tree, the node labelled Delete is the confirm button.
        dialog().first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Delete" } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        DeviceLink.await("delete not sent") { device.displayInjection.displays.isEmpty() }
        // The row disappears once the page reloads the emptied list.
        DeviceLink.await("display still shown") { !activity.texts().contains("Rear seat") }
    }
}
