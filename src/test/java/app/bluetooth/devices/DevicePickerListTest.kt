package app.bluetooth.devices

import android.Manifest
import android.bluetooth.BluetoothManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.bt.DeviceLink
import app.screens.DiagnosticAction
import com.github.braravex.aaproxycompanion.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import start.PhoneStart

@RunWith(RobolectricTestRunner::class)
class DevicePickerListTest {
    @Test
    fun bondedDeviceShowsInTheListAndAClickSendsItsMacAsConfigEntry() {
        val device = DeviceLink.device()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        val bonded = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(bonded).setName("Head unit")
        shadowOf(adapter).setBondedDevices(setOf(bonded))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        DiagnosticAction(activity.navController, 8).invoke()
        ShadowLooper.idleMainLooper()
        val owner = PhoneStart.semantics(activity)
        val texts = PhoneStart.texts(owner)
        assertTrue(texts.toString(), listOf("Select HU Bluetooth device", "Head unit", "00:11:22:33:44:55").all { it in texts })
        owner.getAllSemanticsNodes(true).first { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Head unit" } == true &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action!!.invoke()
        val deadline = System.currentTimeMillis() + 20_000
        while (device.config["bt_wireless_proxy_hu_mac"] != "00:11:22:33:44:55") {
            check(System.currentTimeMillis() < deadline) { "MAC not sent" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
