/*
 * Helpers that drive the Work tab's overflow menu through Compose semantics across every attached
 * window, plus a test that opens the crash reporter and then confirms a restart command. menu()
 * clicks the more button and steps the main looper until the item shows in some window. It then
 * clicks the item and steps until no popup view remains. workTab() starts the activity and waits
 * for the config to appear. The test checks that the restart request reaches the device only after
 * the dialog's OK.
 */
package com.github.braravex.aaproxycompanion

import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.bt.DeviceLink
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import start.PhoneStart

/**
 * Reads the window manager's private list of root views, copied so later window changes do not
 * alter the returned list.
 */
private fun views() = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").toList()

/** The nodes of every window: the activity, a dialog, a popup such as the menu. */
private fun windows(): List<SemanticsNode> =
    views().mapNotNull { runCatching { PhoneStart.semantics(it) }.getOrNull() }.flatMap { it.getAllSemanticsNodes(true) }

/**
 * Takes the first node that has an exact text match and also a click action; when there is none,
 * first throws NoSuchElementException.
 */
private fun List<SemanticsNode>.click(text: String) = first {
    it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true && it.config.getOrNull(SemanticsActions.OnClick) != null
}.config[SemanticsActions.OnClick].action!!.invoke()

/**
 * Runs the main looper a task at a time until [condition] holds: a Compose popup (the menu) asks
 * for a frame on every frame while it shows, so the looper is never idle then.
 */
private fun step(what: String, condition: () -> Boolean) {
    // Past this 20 s wall-clock limit, check throws IllegalStateException carrying what.
    val deadline = System.currentTimeMillis() + 20_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { what }
        shadowOf(Looper.getMainLooper()).runOneTask()
    }
}

/**
 * Opens the Work tab's menu and clicks [item]. The menu's popup appears only in a test class's
 * first test (in a later one it never showed), so each menu test has a class of its own.
 */
internal fun MainActivity.menu(item: String) {
    nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(getString(R.string.menu_more)) }
        .config[SemanticsActions.OnClick].action!!.invoke()
    step("no menu item $item") { windows().any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == item } == true } }
    windows().click(item)
    // Returns only once no root view's class name contains Popup, so the click has closed the menu
    // before the caller goes on.
    step("menu still open") { views().none { "Popup" in it.javaClass.name } }
}

internal fun workTab(): MainActivity = start().also { activity ->
    DeviceLink.await("no config") { "ssid" in activity.texts() }
    activity.settled()
}

/** The Work tab's overflow menu (SettingsMenuContent kind 0): crash reports and the device commands. */
@RunWith(RobolectricTestRunner::class)
class WorkMenuTest {
    @Test
    fun crashReportsOpensTheCrashReporterAndADeviceCommandIsSentOnlyOnceConfirmed() {
        val device = device()
        val activity = workTab()
        activity.menu(activity.getString(R.string.menu_crash_reports))
        DeviceLink.await("crash reporter not opened") { activity.navController!!.currentBackStackEntry?.destination?.route == "crashreporter" }
        // Once the Work tab has stopped (its actions leave the top bar), back to it.
        val save = activity.getString(R.string.config_save)
        DeviceLink.await("Work tab not stopped") { save !in activity.texts() }
        activity.settled()
        activity.navController!!.popBackStack()
        DeviceLink.await("not back on the Work tab") { "ssid" in activity.texts() && save in activity.texts() }
        activity.settled()

        activity.menu(activity.getString(R.string.menu_restart))
        // Reads the nodes of the newest dialog, or an empty list when none has been shown, so the
        // wait below simply polls again.
        fun dialog() = ShadowDialog.getLatestDialog()?.let { PhoneStart.semantics(it.window!!.decorView).getAllSemanticsNodes(true) }.orEmpty()
        DeviceLink.await("no confirmation asked") { dialog().any { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        // Checked while the dialog is still open: the command must not be sent before it is
        // confirmed.
        assertFalse("POST restart" in device.requests)
        dialog().click(activity.getString(android.R.string.ok))
        DeviceLink.await("restart not sent") { "POST restart" in device.requests }
        activity.settled()
    }
}
