package app.display

import androidx.lifecycle.viewModelScope
import app.api.runBlockingWithContext
import app.bt.BtSuccessResult
import app.bt.TunnelService
import com.github.braravex.aaproxycompanion.displayinjection.InjectDisplayProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun SettingsViewModel.applyDisplayProfile(profile: InjectDisplayProfile) {
    val response = runBlockingWithContext({
        // Cluster profiles never send an initial keycode. Auxiliary profiles fall back to
        // KEYCODE_NAVIGATION. Other display types are sent as given.
        val profileToSend = when (profile.displayType) {
            "DISPLAY_TYPE_CLUSTER" -> profile.copy(
                initialContentKeycode = null,
            )
            "DISPLAY_TYPE_AUXILIARY" -> profile.copy(
                initialContentKeycode = profile.initialContentKeycode ?: "KEYCODE_NAVIGATION",
            )
            else -> profile
        }
        val api = TunnelService.api()
        // A profile without an id has not been created yet
        if (profile.id.isBlank()) {
            api.createDisplayInjection(profileToSend)
        } else {
            // The id is checked on the caller's profile, and the copies keep that same id.
            api.updateDisplayInjection(profile.id, profileToSend)
        }
    }, false)
    if (response is BtSuccessResult<*>) {
        viewModelScope.launch(Dispatchers.Main) {
            applyDisplayInjectionStatus(response)
        }
    } else {
        // Any non-success result ends loading and shows the error.
        isLoading.value.value = false
        hasError.value.value = true
    }
}
