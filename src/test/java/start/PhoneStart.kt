/*
 * Launches MainActivity under Robolectric with native graphics, prints every text in its Compose
 * semantics tree and writes the drawn window to a PNG. Its companion gives tests semantics access
 * to any window's Compose content. semantics() finds the first Compose view depth-first under a
 * root and reads the semantics owner of that view's first child.
 */
package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.github.braravex.aaproxycompanion.MainActivity
import org.junit.Test
import app.bt.DeviceLink
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * Starts the phone app as its users do (the launcher opens MainActivity), prints the texts on
 * screen and saves the window as target/phone.png. Not a test: the host's part, run with
 * `mvn -q -o test -Dtest=PhoneStart -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneStart {
    @Test
    fun start() {
        // The device and the vehicle-data server it relays to, as the app meets them in the car.
        DeviceLink.device()
        // setup() takes the activity through create, start and resume and makes it visible; idling
        // the main looper then runs the work that was posted.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        println("SCREEN " + texts(semantics(activity)))
        val root = activity.window.decorView
        // Clamped to at least 1 by 1, since createBitmap rejects a zero width or height.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/phone.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        fun semantics(activity: Activity): SemanticsOwner = semantics(activity.window.decorView)

        /**
         * The semantics of the first composition under [root] (a window's decor view: activity or
         * dialog). It also asks for a layout pass, which the next run of the main looper makes.
         */
        fun semantics(root: View): SemanticsOwner =
            (find(root)!!.getChildAt(0) as ViewRootForTest).also { it.view.requestLayout() }.semanticsOwner

        /**
         * Texts of the merged tree, flattened in node order; nodes without text add nothing.
         */
        fun texts(owner: SemanticsOwner): List<String> = owner.getAllSemanticsNodes(true)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

        /**
         * Searches depth-first with children in index order. Returns null when no Compose view is
         * under v, which makes semantics() throw on its !!.
         */
        private fun find(v: View): AbstractComposeView? = when (v) {
            is AbstractComposeView -> v
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
    }
}
