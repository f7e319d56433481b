package app.bt

import com.github.braravex.aaproxycompanion.service.apis.models.CP
import com.github.braravex.aaproxycompanion.service.apis.models.ConfigEntryUpdate
import com.github.braravex.aaproxycompanion.service.apis.models.Version
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DeviceLinkTest {
    private fun <T> success(result: BtResult): T {
        // Asserting first makes a failure name the actual result instead of a ClassCastException.
        // The cast to T is unchecked and only fails where the value is used.
        assertTrue("expected success, got $result", result is BtSuccessResult<*>)
        @Suppress("UNCHECKED_CAST")
        return (result as BtSuccessResult<T>).value
    }

    @Test
    fun callsThroughTheTunnelReachTheDeviceAndTheVehicleDataServer() {
        // The app started the link in its Application; the device connects back into it.
        val device = DeviceLink.device()
        // Waits for pendingTunnel to be set before checking hasLiveTunnel.
        DeviceLink.await("no vehicle-data tunnel") { TunnelService.pendingTunnel.get() != null }
        assertTrue(TunnelService.hasLiveTunnel())

        assertEquals("0.9.0", success<Version>(DeviceLink.call { TunnelService.webApi.getVersion() }).version)
        success<Any?>(DeviceLink.call { TunnelService.webApi.setConfigEntry(ConfigEntryUpdate("ssid", "car-wifi")) })
        assertEquals("car-wifi", success<Map<*, *>>(DeviceLink.call { TunnelService.webApi.getConfig() })["ssid"])
        assertEquals("car-wifi", device.config["ssid"])

        // A topic the app subscribes to over the WebSocket reaches its callback.
        val events = LinkedBlockingQueue<String>()
        TunnelService.addTopicCallback("speed") { _, payload -> events.add(payload) }
        // Publishing only after the device has recorded the subscription keeps the event from
        // going out before the app is subscribed.
        DeviceLink.await("never subscribed") { device.subscribed("speed") }
        device.publish("speed", "27500")
        // poll waits up to 10 s and returns null on timeout, so a lost event fails the assertion
        // instead of hanging.
        assertEquals("27500", events.poll(10, TimeUnit.SECONDS))

        val app = success<com.github.braravex.aaproxycompanion.service.apis.models.AppVersionInfo>(DeviceLink.call { TunnelService.vemApi.getAppVersion() })
        assertEquals("1.0", app.version)
        // The unsigned certificate request is refused.
        val refused = DeviceLink.call { TunnelService.vemApi.submitCp("", CP("", "", "")) }
        assertEquals(403, (refused as BtErrorResult).code)

        // With the device gone the call comes back as the network error, not a throw.
        DeviceLink.stop()
        // assertSame checks for the BtNetworkErrorResult singleton itself. After stop, the next
        // device() in any test starts a new device.
        assertSame(BtNetworkErrorResult, DeviceLink.call { TunnelService.webApi.getVersion() })
    }

    @Test
    fun safeCallMapsEachFailureToTheResultCallersCheck() {
        val server = MockWebServer().apply { start() }
        // The scalars converter is registered before Moshi, so it is tried first for each type.
        val api = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(MoshiHolder.moshi))
            .build().create(api.WebApi::class.java)

        server.enqueue(MockResponse().setResponseCode(500).setBody("boom"))
        val error = DeviceLink.call { api.getVersion() } as BtErrorResult
        assertEquals(500, error.code)
        // The error body "boom" is expected in the value of TunnelService.sharedFlow.
        assertTrue(TunnelService.sharedFlow.value.contains("boom"))

        // A no-content reply that carries a body is a success without a value.
        server.enqueue(MockResponse().setResponseCode(204).setBody("x"))
        assertNull(success<Any?>(DeviceLink.call { api.restart() }))

        // DISCONNECT_AT_START drops the connection before any reply, which must map to the network
        // error, not an error code.
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        assertSame(BtNetworkErrorResult, DeviceLink.call { api.getVersion() })

        // A 200 reply whose JSON lacks what Version needs must still give BtErrorResult, with a
        // null code.
        server.enqueue(MockResponse().setBody("{\"board\":\"rpi\"}"))
        assertEquals(null, (DeviceLink.call { api.getVersion() } as BtErrorResult).code)
        server.shutdown()
    }
}
