/*
 * Drives the crash reporter route through its Compose semantics tree against the device from
 * device(). It checks that the route shows the crash folder and the files, opens a file's text and
 * shares it through a chooser. It also checks that one file or all files are deleted only after a
 * dialog is confirmed. page() puts a crash file on the device, opens the route and waits for the
 * file's name. confirm() waits for the dialog's buttons, fails if the device already lost the
 * file, then presses the confirm button. Each test ends with settled() so that no pending request
 * changes state seen by the next test.
 */
package com.github.braravex.aaproxycompanion

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.bt.DeviceLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.PhoneStart

/** The crashreporter route against the device stand-in (its own class: a fresh app and link). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class CrashReporterTest {
    /** Waits for the page's confirmation and presses its confirm button; nothing is deleted before. */
    private fun MainActivity.confirm(deletedEarly: () -> Boolean) {
        // Only a showing dialog counts, so a dismissed dialog left from an earlier step yields an
        // empty list instead of old nodes.
        fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            ?.let { PhoneStart.semantics(it.window!!.decorView).getAllSemanticsNodes(true) }.orEmpty()
        // A clickable node inside the dialog means its buttons are composed.
        DeviceLink.await("no confirmation asked") { dialog().any { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        check(!deletedEarly()) { "deleted before the confirmation" }
        // The button is chosen by its crash_confirm_delete label, so the dismiss button is never
        // pressed.
        dialog().first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == getString(R.string.crash_confirm_delete) } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The route opened on a device that holds the crash file [name]. */
    private fun page(name: String, text: String) = device().also { it.crashes[name] = text } to start().also { activity ->
        activity.navController!!.navigate("crashreporter")
        // The file's name appearing means the list has loaded from the device before any click.
        DeviceLink.await("no crash files") { name in activity.texts() }
    }

    @Test
    fun crashReporterShowsTheFolderOpensAFilesTextSharesItAndDeletesIt() {
        val (device, activity) = page("panic-2.txt", "thread 'io' panicked")
        assertTrue("/var/crash" in activity.texts())
        // crash_files_count is formatted with the size of the device's crash map, so the expected
        // text follows whatever files the device holds.
        assertTrue(activity.getString(R.string.crash_files_count, device.crashes.size) in activity.texts())
        activity.click("panic-2.txt")
        DeviceLink.await("crash text not shown") { "thread 'io' panicked" in activity.texts() }
        activity.click(activity.getString(R.string.crash_share))
        // Sharing starts an ACTION_CHOOSER activity whose wrapped intent carries the crash text as
        // EXTRA_TEXT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("thread 'io' panicked", chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))
        // The delete control is matched by its content description rather than by text, and its
        // OnClick action is invoked directly.
        activity.nodes().filter { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(activity.getString(R.string.crash_delete)) }
            .last().config[SemanticsActions.OnClick].action!!.invoke()
        activity.confirm { "panic-2.txt" !in device.crashes }
        // The file must be gone both from the device map and from the screen, which shows the page
        // reloads after the delete.
        DeviceLink.await("crash file not deleted") { "panic-2.txt" !in device.crashes && "panic-2.txt" !in activity.texts() }
        activity.settled()
    }

    @Test
    fun deleteAllAsksThenClearsTheDevicesCrashFiles() {
        val (device, activity) = page("panic-3.txt", "thread 'net' panicked")
        activity.click(activity.getString(R.string.crash_delete_all))
        // Delete all must wait for the confirmation too; the device map being already empty counts
        // as an early delete.
        activity.confirm { device.crashes.isEmpty() }
        DeviceLink.await("crash files not cleared") { device.crashes.isEmpty() }
        // Once no files remain, the page shows crash_empty_title in place of the list.
        DeviceLink.await("no empty state") { activity.getString(R.string.crash_empty_title) in activity.texts() && "panic-3.txt" !in activity.texts() }
        activity.settled()
    }
}
