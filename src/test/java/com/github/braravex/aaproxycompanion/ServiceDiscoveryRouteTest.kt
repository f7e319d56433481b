/*
 * Checks that the SDR page, opened with DiagnosticAction 2, shows the head unit model and the
 * services from the device's service discovery. The device's value is changed with copy, so its
 * other fields keep their values. The test waits until the texts appear, because the page loads
 * them over the link.
 */
package com.github.braravex.aaproxycompanion

import app.bt.DeviceLink
import app.screens.DiagnosticAction
import com.github.braravex.aaproxycompanion.service.apis.models.MediaSinkServiceDto
import com.github.braravex.aaproxycompanion.service.apis.models.ServiceDto
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import start.PhoneStart

@RunWith(RobolectricTestRunner::class)
class ServiceDiscoveryRouteTest {
    @Test
    fun sdrRouteShowsTheDevicesServiceDiscovery() {
        val device = DeviceLink.device()
        device.serviceDiscovery = device.serviceDiscovery.copy(
            headUnitModel = "HU-42",
            services = listOf(ServiceDto(id = 7, mediaSinkService = MediaSinkServiceDto(audioType = "MEDIA"))),
        )
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        DiagnosticAction(activity.navController, 2).invoke()
        // The service is labelled #1 although its id is 7, and its audio type is shown next to it.
        val shown = listOf("HU-42", "#1  Media Sink", "MEDIA")
        DeviceLink.await("service discovery not shown") {
            PhoneStart.texts(PhoneStart.semantics(activity)).containsAll(shown)
        }
    }
}
