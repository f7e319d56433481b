/*
 * Runs one media-tap session for a screen. open prepares a local MediaTapHttpBridge, then asks the
 * remote side through TunnelService to open the tap, and reports progress through uiState as Idle,
 * Starting, Ready or Error. An integer generation counter discards stale work: clearSession
 * increments it, and each launched open compares the value it captured after every suspension
 * point. session holds the bridge only after prepare succeeds, which is what lets clearSession
 * close it.
 */
package app.proxy.bridge

import androidx.navigation.NavController
import network.safeApiCall
import app.bt.BtErrorResult
import app.bt.BtNetworkErrorResult
import app.bt.BtSuccessResult
import app.bt.TunnelService
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.braravex.aaproxycompanion.service.apis.models.MediaTapEndpoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import screens.ListenerEffect

class MediaTapViewModel : ViewModel() {

    var currentEndpoint: MediaTapEndpoint? = null
    private var session: MediaTapHttpBridge? = null
    /**
     * Remembered only so that open can skip a repeat request for an endpoint that is already
     * Ready.
     */
    private var currentEndpointId: String? = null
    /**
     * Only clearSession changes this value, and open calls clearSession, so every open or teardown
     * makes earlier coroutines stale.
     */
    private var openGeneration = 0

    private val _uiState = MutableStateFlow<TapState>(Idle)
    val uiState: StateFlow<TapState> = _uiState.asStateFlow()

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun onCleared() {
        // Releases the bridge when the ViewModel is discarded, because its coroutines run in
        // viewModelScope and are cancelled with it.
        clearSession()
    }

    // ── Compose integration ───────────────────────────────────────────────────

    @Composable
    fun ConnectionCallback(navController: NavController) {
        // remember keyed on the controller and this ViewModel keeps the same lambda across
        // recompositions. The event argument is ignored: any event tears down the session and
        // leaves the screen.
        val onEvent: (Any?) -> Unit =
            remember(navController, this) {
                { _ ->
                    clearSession()
                    navController.popBackStack()
                }
            }
        ListenerEffect(onEvent)
    }

    // ── Public API ────────────────────────────────────────────────────────────

    /**
     * Start (or restart) the bridge for [endpoint].
     *
     * If we're already ready for the same [MediaTapEndpoint.endpointId], the call
     * is silently ignored.
     */
    fun open(context: Context,
        endpoint: MediaTapEndpoint,
    ) {
        // A second open for the same id while still Starting does not return here. It restarts the
        // setup from scratch.
        if (currentEndpointId == endpoint.endpointId && _uiState.value is Ready) return

        // Tear down any previous session first.
        clearSession()
        currentEndpointId = endpoint.endpointId
        // This is captured after clearSession has incremented the counter, so it equals
        // openGeneration until the next open or teardown.
        val generation = openGeneration

        viewModelScope.launch {
            _uiState.value =
                Starting(
                    message = "Preparing local media bridge…",
                )

            val bridge =
                MediaTapHttpBridge(
                    endpoint = endpoint,
                    scope = viewModelScope,
                )

            try {
                // prepare runs on the IO dispatcher and returns the local URL that is later
                // published in Ready.
                val streamUrl =
                    withContext(Dispatchers.IO) {
                        bridge.prepare()
                    }
                // If the session was cleared or replaced while prepare ran, this bridge never
                // reached session, so clearSession could not close it. This coroutine must close
                // it itself.
                if (generation != openGeneration) {
                    withContext(Dispatchers.IO) {
                        bridge.close()
                    }
                    return@launch
                }
                session = bridge

                _uiState.value =
                    Starting(
                        message = "Opening media tap on aa-proxy-rs…",
                    )

                val result =
                    safeApiCall(
                        { TunnelService.api().openMediaTap(endpoint.endpointId) },
                        true,
                    )
                // Once stale, the bridge is already in session, and the clearSession that made it
                // stale has closed it. The coroutine only has to stop.
                if (generation != openGeneration) return@launch

                when (result) {
                    is BtSuccessResult<*> -> _uiState.value = Ready(streamUrl = streamUrl)
                    is BtNetworkErrorResult -> {
                        bridge.close()
                        session = null
                        _uiState.value = Error("Network error while opening media tap")
                    }
                    is BtErrorResult -> {
                        bridge.close()
                        session = null
                        _uiState.value = Error(result.toString())
                    }
                }
            } catch (t: Throwable) {
                withContext(Dispatchers.IO) {
                    bridge.close()
                }
                if (generation == openGeneration) {
                    session = null
                    _uiState.value = Error(t.message ?: t.toString())
                }
            }
        }
    }

    /** Tear down the bridge and reset the state.  Safe to call multiple times. */
    fun clearSession() {
        // Incrementing first makes every in-flight open see a mismatch at its next check.
        openGeneration++
        currentEndpointId = null
        session?.close()
        session = null
        // Returning to Idle also makes the next open for the same endpoint do a full start.
        _uiState.value = Idle
    }
}
