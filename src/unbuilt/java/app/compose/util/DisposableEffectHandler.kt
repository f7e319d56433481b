package app.compose.util

import android.content.Context
import android.content.pm.ActivityInfo
import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectScope
import app.compose.effect.DisposableEffectResult

class DisposableEffectHandler(
    val context: Context,
    val mode: Int,
) : (DisposableEffectScope) -> Any? {

    override operator fun invoke(args: DisposableEffectScope): Any? {
        return when (mode) {
            0 -> {
                val activity = this@DisposableEffectHandler.context.requireActivity()
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
                DisposableEffectResult(16, this@DisposableEffectHandler.context)
            }

            else -> {
                val window: Window? = this@DisposableEffectHandler.context.findActivity().window
                window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                DisposableEffectResult(15, window)
            }
        }
    }
}
