package app.bt

import android.os.Looper
import com.github.braravex.aaproxycompanion.service.apis.models.CP
import com.github.braravex.aaproxycompanion.service.apis.models.ConfigEntryUpdate
import com.github.braravex.aaproxycompanion.service.apis.models.Version
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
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
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import stubs.ProxyDeviceStandIn
import stubs.VehicleDataServerStandIn
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DeviceLinkTest {
    /** Runs a safe call off the main thread, as a screen's coroutine does, while the main looper runs its handlers. */
    private fun call(block: suspend () -> Response<*>): BtResult {
        val result = GlobalScope.async(Dispatchers.IO) { WifiRepository.runCall(block, false) }
        val deadline = System.currentTimeMillis() + 20_000
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            check(System.currentTimeMillis() < deadline) { "call timed out" }
        }
        return runBlocking { result.await() }
    }

    private fun <T> success(result: BtResult): T {
        assertTrue("expected success, got $result", result is BtSuccessResult<*>)
        @Suppress("UNCHECKED_CAST")
        return (result as BtSuccessResult<T>).value
    }

    @Test
    fun callsThroughTheTunnelReachTheDeviceAndTheVehicleDataServer() {
        val server = VehicleDataServerStandIn().apply { start() }
        val device = ProxyDeviceStandIn(server.address).apply { start() }
        // The app started the link in its Application; the device connects back into it.
        val deadline = System.currentTimeMillis() + 20_000
        while (TunnelService.currentTunnel.get() == null || TunnelService.pendingTunnel.get() == null) {
            check(System.currentTimeMillis() < deadline) { "device never connected" }
            Thread.sleep(20)
        }
        assertTrue(TunnelService.hasLiveTunnel())

        assertEquals("0.9.0", success<Version>(call { TunnelService.webApi.getVersion() }).version)
        success<Any?>(call { TunnelService.webApi.setConfigEntry(ConfigEntryUpdate("ssid", "car-wifi")) })
        assertEquals("car-wifi", success<Map<*, *>>(call { TunnelService.webApi.getConfig() })["ssid"])
        assertEquals("car-wifi", device.config["ssid"])

        // A topic the app subscribes to over the WebSocket reaches its callback.
        val events = LinkedBlockingQueue<String>()
        TunnelService.addTopicCallback("speed") { _, payload -> events.add(payload) }
        while (!device.subscribed("speed")) {
            check(System.currentTimeMillis() < deadline + 20_000) { "never subscribed" }
            Thread.sleep(20)
        }
        device.publish("speed", "27500")
        assertEquals("27500", events.poll(10, TimeUnit.SECONDS))

        val makers = success<com.github.braravex.aaproxycompanion.service.apis.models.Makers>(call { TunnelService.vemApi.getMakers() })
        assertEquals(listOf("Skoda", "Kia"), makers.list.map { it.name })
        // The unsigned certificate request is refused.
        val refused = call { TunnelService.vemApi.submitCp("", CP("", "", "")) }
        assertEquals(403, (refused as BtErrorResult).code)

        // With the device gone the call comes back as the network error, not a throw.
        device.stop()
        server.stop()
        assertSame(BtNetworkErrorResult, call { TunnelService.webApi.getVersion() })
    }

    @Test
    fun safeCallMapsEachFailureToTheResultCallersCheck() {
        val server = MockWebServer().apply { start() }
        val api = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(MoshiHolder.moshi))
            .build().create(api.WebApi::class.java)

        server.enqueue(MockResponse().setResponseCode(500).setBody("boom"))
        val error = call { api.getVersion() } as BtErrorResult
        assertEquals(500, error.code)
        assertTrue(TunnelService.sharedFlow.value.contains("boom"))

        // A no-content reply that carries a body is a success without a value.
        server.enqueue(MockResponse().setResponseCode(204).setBody("x"))
        assertNull(success<Any?>(call { api.restart() }))

        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        assertSame(BtNetworkErrorResult, call { api.getVersion() })

        server.enqueue(MockResponse().setBody("{\"board\":\"rpi\"}"))
        assertEquals(null, (call { api.getVersion() } as BtErrorResult).code)
        server.shutdown()
    }
}
