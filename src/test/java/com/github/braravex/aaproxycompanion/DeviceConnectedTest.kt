/*
 * Checks what the app does when the device connects: it sets the device's time, runs a certificate
 * check that fails without touching the device's certificates, and reloads the Work tab's config.
 * After the first connection, the test clears the device time, changes the ssid and waits out the
 * 5 s window on WifiReceiverRegistry.lastConnectedMillis. It then calls reconnect() so a second
 * connection is handled and every effect can be seen again.
 */
package com.github.braravex.aaproxycompanion

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.bt.DeviceLink
import app.bt.TunnelService
import app.screens.WifiReceiverRegistry
import app.settings2.SettingsStore
import com.github.braravex.aaproxycompanion.service.apis.models.SETTINGS_KEYS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.OffsetDateTime

/** What runs when the device connects (its own class: the app's first connection to the stand-in). */
@RunWith(RobolectricTestRunner::class)
class DeviceConnectedTest {
    private fun MainActivity.shows(value: String) = nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == value }

    @Test
    fun aConnectionSetsTheTimeFailsTheCertificateCheckClosedAndReloadsTheWorkTab() {
        val app = RuntimeEnvironment.getApplication()
        // ACU is stored as "true" before the device links; at the end, ACU_LC is still expected to
        // be unset.
        SettingsStore.put(app, SETTINGS_KEYS.ACU, "true")
        val device = device()
        val certs = device.certs
        DeviceLink.await("time not set") { device.time != null }
        val activity = start()
        DeviceLink.await("no config") { activity.shows("aa-proxy") }
        activity.settled()
        device.config["ssid"] = "car-proxy"
        // Clearing the time lets the next await prove that the reconnect set it again.
        device.time = null
        // Connections closer than 5 s to the last one handled are dropped; the device reconnects later.
        DeviceLink.await("debounce") { System.currentTimeMillis() - WifiReceiverRegistry.lastConnectedMillis > 5_000 }
        device.reconnect()
        DeviceLink.await("time not set again") { device.time != null }
        // parse throws unless the device received an ISO-8601 date-time with an offset.
        OffsetDateTime.parse(device.time)
        // The check asks for the signed request's key parts, which this build does not hold.
        DeviceLink.await("certificate check did not fail") { "not in this build" in TunnelService.sharedFlow.value }
        // The failed check leaves the certificates as they were and sends neither a certs request
        // to the device nor a c.php request to DeviceLink.server.
        assertEquals(certs, device.certs)
        assertTrue(device.requests.none { "certs" in it })
        assertTrue(DeviceLink.server!!.requests.none { "c.php" in it })
        assertNull(SettingsStore.get(app, SETTINGS_KEYS.ACU_LC))
        // The changed ssid appearing shows the Work tab reloaded its config after the reconnect.
        DeviceLink.await("config not reloaded") { activity.shows("car-proxy") }
        activity.settled()
    }
}
