/*
 * Wraps one ExoPlayer in a single-function object whose kind picks its role. Kind 0 registers an
 * onDispose on a DisposableEffectScope that releases the player, and kind 1 builds a full-size
 * PlayerView with controls from a Context. Any other kind rebinds the player to an existing
 * PlayerView. Each role casts its argument, so a wrong argument type throws ClassCastException.
 */
package app.proxy.bridge

import android.content.Context
import android.view.ViewGroup
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.compose.runtime.DisposableEffectScope

class PlayerViewBinder(
    val player: ExoPlayer,
    val kind: Int
) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                return (o as DisposableEffectScope).onDispose { player.release() }
            }
            1 -> {
                val context = o as Context
                val playerView = PlayerView(context)
                playerView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                playerView.useController = true
                playerView.player = player
                return playerView
            }
            else -> {
                val view = o as PlayerView
                view.player = player
                return Unit
            }
        }
    }
}
