package app.proxy.bridge

import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.bt.DeviceLink
import app.work.impl.MediaTapDispatcher
import com.github.braravex.aaproxycompanion.MainActivity
import com.github.braravex.aaproxycompanion.displayinjection.InjectDisplayProfile
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.PhoneStart

@RunWith(RobolectricTestRunner::class)
class MediaTapRouteTest {
    /**
     * The node must both show the exact text and have a click action.
     */
    private fun SemanticsOwner.click(text: String) = getAllSemanticsNodes(true).first {
        it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true &&
            it.config.getOrNull(SemanticsActions.OnClick) != null
    }.config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun mediaTapListsTheDevicesTapsAndOpensTheOneTapped() {
        val device = DeviceLink.device()
        val before = device.displayInjection
        // The write is made under the device's monitor, and the copy changes only displays. The
        // label expected below is the name followed by the id in parentheses.
        synchronized(device) { device.displayInjection = before.copy(displays = listOf(InjectDisplayProfile(id = "d1", name = "Cluster"))) }
        try {
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val activity = controller.get()
            MediaTapDispatcher.navigate(activity.navController!!, "mediatap", Bundle())
            val owner = PhoneStart.semantics(activity)
            // The app's new link drops a call now and then; the screen loads again on each start
            // and its Retry opens again, as a user would do.
            var polls = 0
            // Every 100th failed poll cycles the activity through pause, stop, start and resume.
            // At 20 ms of sleep per poll that is at least 2 s between cycles.
            DeviceLink.await("no media tap shown") {
                ("Cluster (d1)" in PhoneStart.texts(owner)).also { if (!it && ++polls % 100 == 0) controller.pause().stop().start().resume() }
            }
            owner.click("Cluster (d1)")
            // Taken from the current back stack entry, so this is the same ViewModel instance the
            // screen uses.
            val vm = ViewModelProvider(activity.navController!!.currentBackStackEntry!!)[MediaTapViewModel::class.java]
            // On Error the Retry button is clicked and polling goes on until Ready.
            DeviceLink.await("bridge not ready") {
                (vm.uiState.value is Ready).also { if (vm.uiState.value is Error) owner.click("Retry") }
            }
            // The device must have recorded opening the tap for display d1.
            check("tap-d1" in device.openedTaps)
        } finally {
            synchronized(device) { device.displayInjection = before }
        }
    }
}
