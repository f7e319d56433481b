/*
 * A test fixture that starts a VehicleDataServerStandIn and a ProxyDeviceStandIn on demand. It
 * keeps them in this object, so test classes in the same JVM share them. device() starts the
 * server once, then starts a device at the server's address. It blocks until a getVersion call
 * through TunnelService succeeds. stop drops only the device. call and await both pump the main
 * looper while they wait, so work the app posts there keeps running.
 */
package app.bt

import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import stubs.ProxyDeviceStandIn
import stubs.VehicleDataServerStandIn

/** The stand-ins the app's link reaches in the tests, shared by the test classes of one run. */
object DeviceLink {
    var server: VehicleDataServerStandIn? = null
        private set
    private var device: ProxyDeviceStandIn? = null

    /** The connected device stand-in; a new one after [stop], once a call through the tunnel answers. */
    fun device(): ProxyDeviceStandIn {
        device?.let { return it }
        // The server outlives stop(): a later device() reuses it and starts only a new device.
        val vehicleData = server ?: VehicleDataServerStandIn().apply { start() }.also { server = it }
        val started = ProxyDeviceStandIn(vehicleData.address).apply { start() }
        device = started
        // Returning only after a successful call means tests never get a device the tunnel cannot
        // yet reach.
        await("device never answered") { call { TunnelService.webApi.getVersion() } is BtSuccessResult<*> }
        return started
    }

    fun stop() {
        device?.stop()
        device = null
    }

    /** Runs a safe call off the main thread, as a screen's coroutine does, while the main looper runs its handlers. */
    fun call(block: suspend () -> Response<*>): BtResult {
        // The call runs on Dispatchers.IO. The test thread idles the main looper until the
        // Deferred completes, so runBlocking then only collects a finished value and never blocks
        // the looper.
        val result = GlobalScope.async(Dispatchers.IO) { WifiRepository.runCall(block, false) }
        await("call timed out") { result.isCompleted }
        return runBlocking { result.await() }
    }

    /** Runs the main looper until the condition holds. */
    fun await(what: String, condition: () -> Boolean) {
        // The deadline is checked before each idle, and check throws IllegalStateException with
        // what. At 20 ms per round that is at most about 1000 rounds.
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { what }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
