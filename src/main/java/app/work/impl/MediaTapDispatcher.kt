package app.work.impl

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.bt.BtSuccessResult
import app.bt.TunnelService
import app.proxy.bridge.ButtonContent
import app.proxy.bridge.Error
import app.proxy.bridge.ErrorMessageMapper
import app.proxy.bridge.Idle
import app.proxy.bridge.MediaTapViewModel
import app.proxy.bridge.PlayerViewBinder
import app.proxy.bridge.Ready
import app.proxy.bridge.Starting
import app.ui.common.observeLifecycleEvents
import com.github.braravex.aaproxycompanion.service.apis.models.MediaTapEndpoint
import com.github.braravex.aaproxycompanion.service.apis.models.MediaTapsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.safeApiCall

/** Opens a NavHost route with arguments; the destination reads them from its back stack entry. */
object MediaTapDispatcher {
    @JvmStatic
    fun navigate(nav: NavController, route: String, args: Bundle) {
        nav.navigate(nav.graph.findNode(route)!!.id, args)
    }

    suspend fun dispatch(nav: NavController, route: String, args: Bundle) = navigate(nav, route, args)

    /**
     * The media tap screen (route `mediatap`, nav kind 2): the device's media taps (GET media-taps)
     * on each start; the one tapped, or the `MEDIA_TAP` argument, is opened through the view
     * model's local bridge and played with ExoPlayer once Ready. Back clears the bridge.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    @Composable
    fun show(modifier: Modifier, navController: NavHostController, viewModel: MediaTapViewModel = viewModel()) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val taps = remember { mutableStateOf<MediaTapsResponse?>(null) }
        val playerError = remember { mutableStateOf("") }
        val state by viewModel.uiState.collectAsState()
        val open = { endpoint: MediaTapEndpoint ->
            viewModel.currentEndpoint = endpoint
            viewModel.open(context.applicationContext, endpoint)
        }
        viewModel.ConnectionCallback(navController)
        observeLifecycleEvents { event ->
            if (event == Lifecycle.Event.ON_START) {
                navController.currentBackStackEntry?.arguments?.getParcelable<MediaTapEndpoint>("MEDIA_TAP")?.let(open)
                scope.launch(Dispatchers.IO) {
                    val result = safeApiCall({ TunnelService.api().getMediaTaps() }, false)
                    if (result is BtSuccessResult<*>) taps.value = result.value as MediaTapsResponse
                }
            }
        }
        Column(modifier.fillMaxSize().padding(16.dp)) {
            taps.value?.reason?.let { Text(it) }
            taps.value?.endpoints?.forEach { endpoint ->
                TextButton(onClick = { open(endpoint) }) { Text(endpoint.displayTitle) }
            }
            when (val tap = state) {
                Idle -> {}
                is Starting -> Text(tap.message)
                is Error -> {
                    Text(tap.message)
                    // Retry (TaskRunner 17): the same endpoint again.
                    TextButton(onClick = { open(viewModel.currentEndpoint!!) }, content = ButtonContent)
                }
                is Ready -> {
                    val player = remember(tap.streamUrl) {
                        ExoPlayer.Builder(context).build().apply {
                            addListener(ErrorMessageMapper(playerError))
                            setMediaItem(MediaItem.fromUri(tap.streamUrl))
                            prepare()
                            playWhenReady = true
                        }
                    }
                    DisposableEffect(player, effect = PlayerViewBinder(player, 0) as DisposableEffectScope.() -> DisposableEffectResult)
                    AndroidView(
                        PlayerViewBinder(player, 1) as (Context) -> PlayerView,
                        Modifier.fillMaxWidth().aspectRatio(16f / 9f),
                        update = PlayerViewBinder(player, 2) as (PlayerView) -> Unit
                    )
                    Text(playerError.value)
                }
            }
        }
    }
}
