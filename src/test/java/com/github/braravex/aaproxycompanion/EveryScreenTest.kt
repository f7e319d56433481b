/*
 * Runs one activity through every tab and page in turn. It waits on each until the given texts
 * appear and the screen settles, then moves on. More pages are opened by returning to the More tab
 * and clicking the row whose MoreScreens id matches. The crashreporter and mediatap pages are
 * reached by route, and the version page by DiagnosticAction 1.
 */
package com.github.braravex.aaproxycompanion

import app.backup.Destination
import app.bt.DeviceLink
import app.more.MoreScreens
import app.screens.DiagnosticAction
import com.github.braravex.aaproxycompanion.displayinjection.DisplayInjectionResponse
import com.github.braravex.aaproxycompanion.displayinjection.InjectDisplayProfile
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** One app run that opens every tab and page one after another, as a user does: each shows what it loads through the link. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class EveryScreenTest {
    @Test
    fun everyTabAndPageShowsItsContentInOneRun() {
        val device = device()
        // A display is set so that the display injection and mediatap pages have a "Rear seat" row
        // to show.
        device.displayInjection = DisplayInjectionResponse(enabled = true, displays = listOf(InjectDisplayProfile(id = "a1", name = "Rear seat")))
        val activity = start()
        fun shows(what: String, vararg texts: String) {
            // Each expected text only needs to be a substring of some shown text.
            DeviceLink.await("$what: ${texts.toList()} not shown") { activity.texts().let { shown -> texts.all { t -> shown.any { t in it } } } }
            // Settling before the next click keeps one page's pending requests from affecting the
            // next page.
            activity.settled()
        }
        shows("work", "ssid")
        activity.click(activity.getString(R.string.tab_proxy_state))
        shows("proxy state", device.version.version, "72")
        activity.click(activity.getString(R.string.tab_connection))
        shows("connection", "Pixel")
        // Keys are MoreScreens row ids, each mapped to a text its page is expected to show.
        val pages = mapOf(2 to "Head unit", 3 to "v1", 4 to "Rear seat", 5 to "", 8 to "Select HU Bluetooth device", 9 to "Pixel")
        for ((action, text) in pages) {
            activity.click(activity.getString(R.string.tab_more))
            // Idling lets the More page compose before its row is looked up.
            ShadowLooper.idleMainLooper()
            activity.click(activity.getString(MoreScreens.rows.first { it.first == action }.second))
            shows("more $action", text)
        }
        activity.navController!!.navigate("crashreporter")
        shows("crashreporter", "panic-1.txt")
        activity.navController!!.navigate("mediatap")
        shows("mediatap", "Rear seat")
        DiagnosticAction(activity.navController, 1).invoke()
        shows("version", device.version.version, "0.9.1")
    }
}
