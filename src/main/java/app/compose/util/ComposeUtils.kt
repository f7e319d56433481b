/*
 * Bridges lifecycle events into composables and launches the certificate check off the main
 * thread. The observer is added when the composable enters composition and removed when it leaves
 * or the owner changes; the check starts only when the stored ACU setting is exactly the text
 * true.
 */
package app.compose.util

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.settings2.SettingsStore
import com.github.braravex.aaproxycompanion.service.apis.models.SETTINGS_KEYS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Calls [onEvent] with each lifecycle event of the current LifecycleOwner (in a NavHost: the
 * destination's back-stack entry) while this composable is shown.
 */
@Composable
fun observeLifecycleEvents(onEvent: (Lifecycle.Event) -> Unit) {
    val owner = LocalLifecycleOwner.current
    // Lets the observer call the newest onEvent without re-registering when the caller passes a
    // fresh lambda on each recomposition.
    val handler by rememberUpdatedState(onEvent)
    // Keyed on owner: a new owner disposes the old observer and registers one on the new
    // lifecycle.
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event -> handler(event) }
        // addObserver replays events up to the owner's current state, so adding to a started owner
        // first delivers ON_CREATE and then ON_START.
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}

object ComposeUtils {
    @Composable
    fun observeLifecycleEvents(onEvent: (Lifecycle.Event) -> Unit) = app.compose.util.observeLifecycleEvents(onEvent)

    /**
     * The certificate update check (UpdateCheckJob) on IO, when the app settings' ACU switch is on;
     * [force] uploads the certificates even when the device's are current.
     */
    fun launchAcuCheck(scope: CoroutineScope, context: Context, force: Boolean, onError: (() -> Unit)?) {
        // Compares stored text, so a missing value or "false" returns without launching anything.
        if (SettingsStore.get(context, SETTINGS_KEYS.ACU) != "true") return
        scope.launch(Dispatchers.IO) { UpdateCheckJob(force, scope, context, onError).run() }
    }
}
