/*
 * Tests MainActivity's navigation: the starting tab, each tab item, the More page rows,
 * DiagnosticAction routes and arguments, and the open_destination extra. It also covers the
 * Bluetooth picker in config-entry mode and the SDR UI profiles page. Clicks invoke Compose
 * semantics OnClick actions found through PhoneStart.semantics. Each navigation is followed by
 * idling the main looper, so the back stack entry is current before route() reads it. Tests that
 * need the device take it from DeviceLink.device() and wait with the local await, which keeps
 * idling the looper while the screen's requests complete.
 */
package com.github.braravex.aaproxycompanion

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.backup.Destination
import app.bluetooth.devices.BluetoothController
import app.bt.DeviceLink
import app.more.MoreScreens
import app.selection.SelectionMode
import app.screens.DiagnosticAction
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinDisplayProfileDto
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinPhoneProfileDto
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinProfilesFileDto
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinVehicleProfileDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import start.PhoneStart
import stubs.ProxyDeviceStandIn

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun start(intent: Intent? = null): MainActivity {
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        // Work posted during setup runs before any test reads the route.
        return controller.setup().get().also { ShadowLooper.idleMainLooper() }
    }

    private fun device(): ProxyDeviceStandIn = DeviceLink.device()

    /** Runs the main looper (as the app's screens need) until the condition holds. */
    private fun await(what: String, condition: () -> Boolean) {
        // Gives up after 20 s with the given message; each pass idles the main looper, then sleeps
        // 20 ms so that background requests can finish.
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { what }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * Returns the route of the top back stack entry; either !! fails the test if there is no nav
     * controller or entry yet.
     */
    private fun MainActivity.route() = navController!!.currentBackStackEntry!!.destination.route

    @Test
    fun startsOnFirstTabAndEachItemShowsItsTab() {
        val activity = start()
        assertEquals("work", activity.route())
        val owner = PhoneStart.semantics(activity)
        // Visits the tabs from last to first, so the loop ends on the first tab.
        for (tab in Destination.entries.reversed()) {
            val label = activity.getString(tab.labelRes)
            // A node must both show the label and be clickable, which skips plain text with the
            // same wording.
            val item = owner.getAllSemanticsNodes(true).first {
                it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true &&
                    it.config.getOrNull(SemanticsActions.OnClick) != null
            }
            item.config[SemanticsActions.OnClick].action!!.invoke()
            ShadowLooper.idleMainLooper()
            assertEquals(tab.route, activity.route())
            // Exactly one node is selected, and its text is the clicked tab's label.
            val selected = owner.getAllSemanticsNodes(true).filter { it.config.getOrNull(SemanticsProperties.Selected) == true }
            assertEquals(listOf(label), selected.flatMap { n -> n.config[SemanticsProperties.Text].map { it.text } })
        }
    }

    @Test
    fun moreTabRowsOpenTheirRoutes() {
        val activity = start()
        // Routes expected for the More rows in order; two rows in a row lead to bluetoothdevices.
        // zip stops at the shorter list, so any row past these six is not clicked in the loop.
        val expected = listOf("sdr", "sdruiprofiles", "displayinjection", "bluetoothdevices", "bluetoothdevices",
            "pairedbluetoohdevices")
        for ((row, route) in MoreScreens.rows.zip(expected)) {
            // Every row is clicked from a freshly opened More page.
            activity.navController!!.navigate(Destination.MORE.route)
            ShadowLooper.idleMainLooper()
            val label = activity.getString(row.second)
            PhoneStart.semantics(activity).getAllSemanticsNodes(true).first {
                it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true &&
                    it.config.getOrNull(SemanticsActions.OnClick) != null
            }.config[SemanticsActions.OnClick].action!!.invoke()
            ShadowLooper.idleMainLooper()
            assertEquals(route, activity.route())
        }
        // The Android Auto settings row on a phone without Android Auto stays on the page.
        shadowOf(activity.application).checkActivities(true)
        DiagnosticAction(activity.navController, MoreScreens.rows.last().first).invoke()
        // The route is still the last one the loop reached.
        assertEquals("pairedbluetoohdevices", activity.route())
    }

    @Test
    fun diagnosticActionOpensBluetoothDevicesWithItsArguments() {
        val activity = start()
        // Action 8 opens bluetoothdevices with MODE and CONFIG_KEY arguments; action 0 below
        // returns to work.
        DiagnosticAction(activity.navController, 8).invoke()
        ShadowLooper.idleMainLooper()
        val entry = activity.navController!!.currentBackStackEntry!!
        assertEquals("bluetoothdevices", entry.destination.route)
        assertEquals("CONFIG_ENTRY", entry.arguments!!.getString("MODE"))
        assertEquals("bt_wireless_proxy_hu_mac", entry.arguments!!.getString("CONFIG_KEY"))
        DiagnosticAction(activity.navController, 0).invoke()
        ShadowLooper.idleMainLooper()
        assertEquals("work", activity.route())
    }

    @Test
    fun openDestinationExtraOpensBluetoothDevicesOnce() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("open_destination", "bluetooth_devices")
        val activity = start(intent)
        assertEquals("bluetoothdevices", activity.route())
        // After navigating, the activity removes the extra, so its intent no longer asks for the
        // page.
        assertEquals(null, activity.intent.getStringExtra("open_destination"))
    }

    @Test
    fun bluetoothDevicesPickerListsBondedDevicesAndSendsTheChosenMacAsConfigEntry() {
        val device = device()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        // Only one address is bonded on the shadow adapter, and the picker's list must hold
        // exactly that address.
        shadowOf(adapter).setBondedDevices(setOf(adapter.getRemoteDevice("00:11:22:33:44:55")))
        val activity = start()
        DiagnosticAction(activity.navController, 8).invoke()
        ShadowLooper.idleMainLooper()
        // ViewModelProvider on the picker's back stack entry returns the controller scoped to that
        // entry.
        val controller = ViewModelProvider(activity.navController!!.currentBackStackEntry!!)[BluetoothController::class.java]
        assertEquals("Select HU Bluetooth device", controller.title.value)
        assertEquals(SelectionMode.CONFIG_ENTRY, controller.connectionMode)
        assertEquals(listOf("00:11:22:33:44:55"), controller.devices.value.map { it.address })
        // In CONFIG_ENTRY mode, selecting a device writes its MAC to the device config under
        // bt_wireless_proxy_hu_mac, the CONFIG_KEY checked above.
        controller.selectDevice(activity, "00:11:22:33:44:55")
        await("MAC not sent") { device.config["bt_wireless_proxy_hu_mac"] == "00:11:22:33:44:55" }
    }

    @Test
    fun sdrUiProfilesShowsTheDevicesVehicleProfilesAndAChosenPhonesDisplays() {
        val device = device()
        // The vehicle has a main display and its phone a cluster display, so the phone's displays
        // can be told apart from the vehicle's.
        device.profiles = MelneLinProfilesFileDto(vehicles = listOf(MelneLinVehicleProfileDto(
            id = "v1", name = "Stand-in car", displays = listOf(MelneLinDisplayProfileDto(displayType = "DISPLAY_TYPE_MAIN")),
            phones = listOf(MelneLinPhoneProfileDto(id = "p1", name = "Pixel", displays = listOf(MelneLinDisplayProfileDto(displayType = "DISPLAY_TYPE_CLUSTER"))))
        )))
        val activity = start()
        DiagnosticAction(activity.navController, 3).invoke()
        fun texts() = PhoneStart.texts(PhoneStart.semantics(activity))
        await("no vehicle profile shown") { "v1" in texts() }
        activity.click("v1")
        await("vehicle's displays not shown") { texts().any { "DISPLAY_TYPE_MAIN" in it } }
        activity.click("Pixel")
        // After the phone is chosen, its cluster display replaces the vehicle's main display in
        // the list.
        await("phone's displays not shown") { texts().any { "DISPLAY_TYPE_CLUSTER" in it } && texts().none { "DISPLAY_TYPE_MAIN" in it } }
    }
}
