/*
 * Checks that an ACL disconnect broadcast given to BluetoothReceiver starts BluetoothService, and
 * that the service removes a bond only when REMOVE_BT is on and the disconnected device's name
 * equals REMOVE_BT_NAME. setUp bonds two devices on the shadow adapter and switches SettingsCache
 * caching off. Each test then stores its settings through SettingsCache and calls disconnect(),
 * which delivers the broadcast and builds the started service with Robolectric so its
 * onStartCommand runs. Results are read from the shadow devices' bond states and from the shadow
 * service's last foreground notification.
 */
package com.github.braravex.aaproxycompanion

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import com.github.braravex.aaproxycompanion.process.BluetoothService
import com.github.braravex.aaproxycompanion.service.BluetoothReceiver
import com.github.braravex.aaproxycompanion.service.apis.models.SETTINGS_KEYS
import com.github.braravex.aaproxycompanion.service.apis.models.SettingsCache
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice

@RunWith(RobolectricTestRunner::class)
class BluetoothBondRemovalTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var car: BluetoothDevice
    private lateinit var phone: BluetoothDevice

    @Before
    fun setUp() {
        // With BLUETOOTH_CONNECT granted, neither the receiver nor the service is checked on the
        // permission-denied path.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        SettingsCache.setCached(false)
        car = bonded("00:11:22:33:44:55", "Car")
        phone = bonded("66:77:88:99:AA:BB", "Phone")
        // Both devices are bonded, so a test can show that only the named one loses its bond.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(setOf(phone, car))
    }

    private fun bonded(address: String, name: String): BluetoothDevice =
        ShadowBluetoothDevice.newInstance(address).also {
            val shadow: ShadowBluetoothDevice = shadowOf(it)
            shadow.setName(name)
            shadow.setBondState(BluetoothDevice.BOND_BONDED)
            shadow.setCreatedBond(true)
        }

    /** Sends the broadcast to the receiver and runs the service it starts, as the system would. */
    private fun disconnect(device: BluetoothDevice): BluetoothService {
        val broadcast = Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
        BluetoothReceiver().onReceive(app, broadcast)
        // The intent the receiver passed to startService is reused below to build the service, so
        // its EXTRA_DEVICE reaches onStartCommand.
        val started = shadowOf(app).nextStartedService
        assertEquals(BluetoothService::class.java.name, started.component!!.className)
        // create() runs onCreate, and startCommand(0, 1) runs onStartCommand with flags 0 and
        // start id 1 on the main thread, so bond removal and the notification are done when get()
        // returns.
        return Robolectric.buildService(BluetoothService::class.java, started).create().startCommand(0, 1).get()
    }

    @Test
    fun disconnectOfTheNamedDeviceRemovesItsBondAndPostsTheNotification() {
        // Removal is on and the target name matches the car's shadow name "Car", so the car's
        // disconnect is the case that removes a bond.
        SettingsCache.setSetting(app, SETTINGS_KEYS.REMOVE_BT, "true")
        SettingsCache.setSetting(app, SETTINGS_KEYS.REMOVE_BT_NAME, "Car")

        val service = disconnect(car)

        assertEquals(BluetoothDevice.BOND_NONE, car.bondState)
        assertEquals(BluetoothDevice.BOND_BONDED, phone.bondState)
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("Bluetooth Service", shadowOf(notification).contentTitle)
        assertEquals("Handling Bluetooth event: Car", shadowOf(notification).contentText)
        // After handling its single event, the service stops itself.
        assertEquals(true, shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun bondStaysWhenRemovalIsOffOrAnotherDeviceDisconnects() {
        // With removal off, even the named device keeps its bond.
        SettingsCache.setSetting(app, SETTINGS_KEYS.REMOVE_BT, "false")
        SettingsCache.setSetting(app, SETTINGS_KEYS.REMOVE_BT_NAME, "Car")
        disconnect(car)
        assertEquals(BluetoothDevice.BOND_BONDED, car.bondState)

        SettingsCache.setSetting(app, SETTINGS_KEYS.REMOVE_BT, "true")
        // Removal is now on, but the phone's name "Phone" differs from "Car", so neither bond
        // changes.
        val service = disconnect(phone)
        assertEquals(BluetoothDevice.BOND_BONDED, car.bondState)
        assertEquals(BluetoothDevice.BOND_BONDED, phone.bondState)
        // The notification is posted whether or not a bond was removed.
        assertEquals("Handling Bluetooth event: Phone",
            shadowOf(shadowOf(service).lastForegroundNotification).contentText)
    }
}
