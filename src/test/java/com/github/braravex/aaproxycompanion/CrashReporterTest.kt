package com.github.braravex.aaproxycompanion

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.bt.BtSuccessResult
import app.bt.DeviceLink
import app.bt.TunnelService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import start.PhoneStart

/** The crashreporter route against the device stand-in (its own class: a fresh app and link). */
@RunWith(RobolectricTestRunner::class)
class CrashReporterTest {
    private fun start(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { ShadowLooper.idleMainLooper() }

    private fun device() = DeviceLink.device().also {
        DeviceLink.await("device not linked") { DeviceLink.call { TunnelService.webApi.getVersion() } is BtSuccessResult<*> }
    }

    private fun MainActivity.nodes(): List<SemanticsNode> = PhoneStart.semantics(this).getAllSemanticsNodes(true)

    private fun MainActivity.texts() = PhoneStart.texts(PhoneStart.semantics(this))

    private fun MainActivity.click(text: String) = nodes().first {
        it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true &&
            it.config.getOrNull(SemanticsActions.OnClick) != null
    }.config[SemanticsActions.OnClick].action!!.invoke()

    private fun MainActivity.settled() =
        DeviceLink.await("still loading") { nodes().none { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null } }

    @Test
    fun crashReporterOpensACrashFilesTextAndDeletesIt() {
        val device = device()
        device.crashes["panic-2.txt"] = "thread 'io' panicked"
        val activity = start()
        activity.navController!!.navigate("crashreporter")
        DeviceLink.await("no crash files") { "panic-2.txt" in activity.texts() }
        activity.click("panic-2.txt")
        DeviceLink.await("crash text not shown") { "thread 'io' panicked" in activity.texts() }
        activity.nodes().filter { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(activity.getString(R.string.crash_delete)) }
            .last().config[SemanticsActions.OnClick].action!!.invoke()
        DeviceLink.await("crash file not deleted") { "panic-2.txt" !in device.crashes && "panic-2.txt" !in activity.texts() }
        activity.settled()
    }
}
