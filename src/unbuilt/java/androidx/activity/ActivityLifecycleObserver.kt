/*
 * A lifecycle observer whose behaviour is chosen by a. Case 0 tears down on ON_DESTROY. Case 1
 * cancels pending input on the decor view at ON_STOP. Case 2 calls ensureViewModelStore and then
 * e.lifecycle.b with itself, for any event. Any other value sets up back handling at ON_CREATE on
 * API 33 and above.
 */
package androidx.activity

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.Window

import androidx.lifecycle.o_2
import androidx.lifecycle.v_2
import androidx.lifecycle.x_2

class g_2(@JvmField val e: m_2, @JvmField val a: Int) : v_2 {
    override fun j(source: x_2, event: o_2) {
        when (a) {
            0 -> {
                if (event == o_2.ON_DESTROY) {
                    e.mContextAwareHelper.b = null
                    // The view model store is cleared only when isChangingConfigurations is false.
                    if (!e.isChangingConfigurations()) {
                        e.getViewModelStore().a()
                    }
                    val executor: l_2 = e.mReportFullyDrawnExecutor as l_2
                    val activity2: Activity = executor.r
                    activity2.getWindow().getDecorView().removeCallbacks(executor)
                    activity2.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(executor)
                }
            }
            1 -> {
                if (event == o_2.ON_STOP) {
                    val window: Window? = e.getWindow()
                    // peekDecorView returns null instead of creating a decor view, so stopping
                    // never creates one.
                    val decorView: View? = window?.peekDecorView()
                    decorView?.cancelPendingInputEvents()
                }
            }
            2 -> {
                e.ensureViewModelStore()
                e.lifecycle.b(this)
            }
            else -> {
                if (event != o_2.ON_CREATE || Build.VERSION.SDK_INT < 33) return
                val onBackPressedDispatcher: z_2 = e.mOnBackPressedDispatcher
                val activity3: m_2 = (source as m_2)
                onBackPressedDispatcher.e = i_2.a(activity3)
                onBackPressedDispatcher.c(onBackPressedDispatcher.g)
            }
        }
    }
}
