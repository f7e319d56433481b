package app.bluetooth.devices

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.bt.BtManager
import app.bt.ConnectedState
import app.bt.DeviceLink
import app.bt.SetupRequiredResult
import app.receivers.DispatchingReceiver
import app.screens.DiagnosticAction
import app.settings2.SettingsStore
import com.github.braravex.aaproxycompanion.MainActivity
import com.github.braravex.aaproxycompanion.click
import com.github.braravex.aaproxycompanion.service.apis.models.SETTINGS_KEYS
import com.github.braravex.aaproxycompanion.start
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import start.PhoneStart
import stubs.BtDeviceStandIn

@RunWith(RobolectricTestRunner::class)
class DevicePickerListTest {
    /** A bonded device named [name] at 00:11:22:33:44:55, with the Bluetooth permission granted. */
    private fun bonded(name: String): BluetoothDevice {
        val app = RuntimeEnvironment.getApplication()
        // The permission is granted first, because BLUETOOTH_CONNECT guards reading device names
        // and bonded devices on current Android.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        return adapter.getRemoteDevice("00:11:22:33:44:55").also {
            shadowOf(it).setName(name)
            // setBondedDevices replaces the whole set, so after each call exactly this one device
            // is bonded.
            shadowOf(adapter).setBondedDevices(setOf(it))
        }
    }

    /** The app, its More tab and there the proxy's device picker (DiagnosticAction 5). */
    private fun picker(): MainActivity = start().apply {
        click("More")
        // Idling between the clicks lets navigation and recomposition finish before the next text
        // lookup.
        ShadowLooper.idleMainLooper()
        click("Bluetooth devices")
        ShadowLooper.idleMainLooper()
    }

    /** BtManager is one object for the tests of this JVM: a link left up would keep the next select from linking. */
    @After
    fun unlink() = BtManager.disconnect()

    @Test
    fun bondedDeviceShowsInTheListAndAClickSendsItsMacAsConfigEntry() {
        val device = DeviceLink.device()
        bonded("Head unit")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // Goes straight to the screen by its DiagnosticAction number instead of clicking through
        // the tabs.
        DiagnosticAction(activity.navController, 8).invoke()
        ShadowLooper.idleMainLooper()
        val owner = PhoneStart.semantics(activity)
        val texts = PhoneStart.texts(owner)
        // The failure message is the full text list, so a failing run shows what was on screen.
        assertTrue(texts.toString(), listOf("Select HU Bluetooth device", "Head unit", "00:11:22:33:44:55").all { it in texts })
        // The node must both show "Head unit" and carry a click action; a text-only child node
        // would have no action to invoke.
        owner.getAllSemanticsNodes(true).first { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Head unit" } == true &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action!!.invoke()
        // The MAC reaches the device through a background call, so the test polls for up to 20 s
        // and idles the main looper every 20 ms so the app's handlers keep running.
        val deadline = System.currentTimeMillis() + 20_000
        while (device.config["bt_wireless_proxy_hu_mac"] != "00:11:22:33:44:55") {
            check(System.currentTimeMillis() < deadline) { "MAC not sent" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun thePickersDiscoveryReceiverIsDroppedWhileTheAppIsStoppedAndBackWhenItStarts() {
        val app = RuntimeEnvironment.getApplication()
        // A local function, so each call reads the currently registered receivers afresh.
        fun listening() = shadowOf(app).registeredReceivers.any { it.broadcastReceiver is DispatchingReceiver }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        DiagnosticAction(controller.get().navController, 5).invoke()
        ShadowLooper.idleMainLooper()
        assertTrue(listening())
        // Follows the lifecycle order: pause before stop, and start before resume on the way back.
        controller.pause().stop()
        ShadowLooper.idleMainLooper()
        assertFalse(listening())
        controller.start().resume()
        ShadowLooper.idleMainLooper()
        assertTrue(listening())
    }

    @Test
    fun selectingTheProxysBondedDeviceLinksOverClassicBluetoothAndPings() {
        val standIn = BtDeviceStandIn(bonded("aa-proxy"))
        picker().click("aa-proxy")
        // Waiting for both ConnectedState and a recorded 2 ensures the list is complete before the
        // exact comparison. assertEquals also checks the order: 10 then 2, with no 11 when auth is
        // not required.
        DeviceLink.await("not linked") { BtManager.state.value == ConnectedState && 2 in standIn.received }
        assertEquals(listOf(10, 2), standIn.received)
    }

    @Test
    fun aDeviceThatRequiresAuthAsksForSetupWithoutATokenAndAnswersTheChallengeWithOne() {
        val device = bonded("aa-proxy")
        BtDeviceStandIn(device, authRequired = true)
        val activity = picker()
        activity.click("aa-proxy")
        DeviceLink.await("no setup asked") {
            BtManager.state.value == SetupRequiredResult("aa-proxy", "00:11:22:33:44:55")
        }
        // A token provisioned on both sides (ClassicBtAuthProvision's job, another version): the next select answers op 11 with it.
        SettingsStore.put(activity, SETTINGS_KEYS.COMPANION_BT_AUTH_TOKEN, "c2PcofB6RUVzr9Nn")
        val standIn = BtDeviceStandIn(device, authRequired = true, token = "c2PcofB6RUVzr9Nn")
        activity.click("aa-proxy")
        DeviceLink.await("not linked") { BtManager.state.value == ConnectedState && 2 in standIn.received }
        assertEquals(listOf(10, 11, 2), standIn.received)
    }

    @Test
    fun aDeviceThatDoesNotKnowTheAuthOpLinksWithoutAuth() {
        // With knowsAuth false the device records the same 10, 2 sequence as a device that needs
        // no auth.
        val standIn = BtDeviceStandIn(bonded("aa-proxy"), knowsAuth = false)
        picker().click("aa-proxy")
        DeviceLink.await("not linked") { BtManager.state.value == ConnectedState && 2 in standIn.received }
        assertEquals(listOf(10, 2), standIn.received)
    }
}
