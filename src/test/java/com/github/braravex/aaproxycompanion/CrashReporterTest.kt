package com.github.braravex.aaproxycompanion

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.bt.DeviceLink
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The crashreporter route against the device stand-in (its own class: a fresh app and link). */
@RunWith(RobolectricTestRunner::class)
class CrashReporterTest {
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
