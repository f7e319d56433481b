package com.github.braravex.aaproxycompanion.car

import android.content.Intent
import android.os.Looper
import androidx.car.app.HostInfo
import androidx.car.app.OnDoneCallback
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.LongMessageTemplate
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Row
import androidx.car.app.testing.ScreenController
import androidx.car.app.testing.SessionController
import androidx.car.app.testing.TestCarContext
import androidx.car.app.testing.TestScreenManager
import androidx.lifecycle.Lifecycle
import app.bt.DeviceLink
import androidx.car.app.hardware.CarHardwareManager
import androidx.car.app.hardware.common.CarValue
import androidx.car.app.hardware.common.OnCarDataAvailableListener
import androidx.car.app.hardware.info.CarInfo
import androidx.car.app.hardware.info.Speed
import androidx.car.app.model.GridItem
import androidx.car.app.model.GridTemplate
import androidx.car.app.model.TabTemplate
import app.melrenia.LogScreen
import app.melrenia.MainScreen
import app.melrenia.ProxyMenuScreen
import app.melrenia.ServiceDetailScreen
import app.melrenia.ServiceDiscoveryScreen
import app.melrenia.TripScreen
import app.melrenia.TripSpeedScreen
import app.tracking.LogTab
import app.tracking.TrackingStore
import com.github.braravex.aaproxycompanion.car.model.WsOdometer
import com.github.braravex.aaproxycompanion.service.apis.models.MediaSinkServiceDto
import com.github.braravex.aaproxycompanion.service.apis.models.ServiceDto
import java.lang.reflect.Proxy
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CarSessionTest {
    private lateinit var carContext: TestCarContext

    private fun startSession(): TestScreenManager {
        val service = Robolectric.setupService(PluginCarAppService::class.java)
        carContext = TestCarContext.createCarContext(service.applicationContext)
        SessionController(service.onCreateSession(), carContext, Intent()).moveToState(Lifecycle.State.STARTED)
        return carContext.getCarService(TestScreenManager::class.java)
    }

    private fun TestScreenManager.texts() = (top.onGetTemplate() as ListTemplate).singleList!!.items
        .associate { (it as Row).title.toString() to it.texts.single().toString() }

    private fun TestScreenManager.rows() = (top.onGetTemplate() as ListTemplate).singleList!!.items.map { it as Row }

    private fun Row.click() = onClickDelegate!!.sendClick(object : OnDoneCallback {})

    @Test
    fun eachRootMenuRowPushesItsScreen() {
        val screens = startSession()
        assertEquals(
            listOf("AA Proxy", "Messages", "Proxy logs", "Trip computer", "Vehicle speed"),
            screens.rows().map { it.title.toString() },
        )
        val root = (screens.top.onGetTemplate() as ListTemplate).singleList!!.items.map { it as Row }
        val pushed = root.map { row ->
            row.click()
            screens.top.also { it.onGetTemplate() }
        }
        assertEquals(
            listOf(MainScreen::class, LogScreen::class, ProxyMenuScreen::class, TripScreen::class, TripSpeedScreen::class),
            pushed.map { it::class },
        )
        assertEquals(LogTab.MESSAGES, (pushed[1] as LogScreen).tab)
        assertEquals(listOf("AA Proxy", "Messages"), (pushed[2].onGetTemplate() as ListTemplate).singleList!!.items.map { (it as Row).title.toString() })
    }

    @Test
    fun vehicleSpeedScreenAsksForTheSpeedPermissionThenAveragesTheCarsSpeed() {
        val screens = startSession()
        val speedListeners = ArrayList<OnCarDataAvailableListener<Speed>>()
        val carInfo = Proxy.newProxyInstance(CarInfo::class.java.classLoader, arrayOf(CarInfo::class.java)) { _, method, args ->
            @Suppress("UNCHECKED_CAST")
            when (method.name) {
                "addSpeedListener" -> speedListeners += args[1] as OnCarDataAvailableListener<Speed>
                "removeSpeedListener" -> speedListeners -= args[0] as OnCarDataAvailableListener<Speed>
            }
            null
        } as CarInfo
        carContext.overrideCarService(CarHardwareManager::class.java, object : CarHardwareManager {
            override fun getCarInfo() = carInfo
        })
        screens.rows()[4].click()
        val screen = ScreenController(screens.top).moveToState(Lifecycle.State.STARTED)
        assertEquals(listOf("Speed permission required"), screens.rows().map { it.title.toString() })
        assertEquals(listOf("com.google.android.gms.permission.CAR_SPEED"), carContext.lastPermissionRequestInfo!!.permissionsRequested)

        carContext.lastPermissionRequestInfo!!.listener.onRequestPermissionsResult(listOf("com.google.android.gms.permission.CAR_SPEED"), emptyList())
        fun reading(mps: Float) = speedListeners.single().onCarDataAvailable(
            Speed.Builder().setRawSpeedMetersPerSecond(CarValue(mps, 0L, CarValue.STATUS_SUCCESS)).build()
        )
        reading(12.5f)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(120))
        // 120 s at the first reading's 12.5 m/s: 1500 m, 45 km/h on average.
        reading(20f)
        assertEquals(
            mapOf("Current speed" to "72 km/h", "Trip average" to "45.0 km/h", "Elapsed" to "02:00"),
            screens.texts(),
        )
        // Reset starts a new trip with the next reading; a stopped screen stops listening.
        (screens.top.onGetTemplate() as ListTemplate).header!!.endHeaderActions.single().onClickDelegate!!.sendClick(object : OnDoneCallback {})
        assertEquals("Not started", screens.texts()["Trip average"])
        screen.moveToState(Lifecycle.State.CREATED)
        assertTrue(speedListeners.isEmpty())
    }

    @Test
    fun tripComputerStartsTrackingAndShowsTheDevicesSpeed() {
        val device = DeviceLink.device()
        val screens = startSession()
        screens.rows()[3].click()
        val trip = screens.top as TripScreen
        fun template() = trip.onGetTemplate() as TabTemplate
        template().tabCallbackDelegate!!.sendTabSelected("trip_actions", object : OnDoneCallback {})
        val start = (template().tabContents.template as GridTemplate).singleList!!.items[0] as GridItem
        start.onClickDelegate!!.sendClick(object : OnDoneCallback {})
        assertEquals("trip_values", template().activeTabContentId)

        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        Robolectric.buildService(TrackingService::class.java, intent).create().startCommand(0, 1)
        DeviceLink.await("speed never subscribed") { device.subscribed("speed") }
        device.publish("speed", "12500")
        DeviceLink.await("speed never recorded") { TrackingStore(trip.carContext).snapshot().currentSpeedKmh != null }
        val rows = (template().tabContents.template as ListTemplate).singleList!!.items.map { it as Row }
        assertEquals("On \u00b7 tap to go back", rows[0].texts.single().toString())
        assertEquals("45.0 km/h", rows[2].texts.single().toString())
    }

    @Test
    fun aStoppedTripCountsNoDistanceOverThePause() {
        val store = TrackingStore(RuntimeEnvironment.getApplication())
        store.setTracking(true)
        store.recordSample(12500, null, null)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(60))
        // 60 s at 45 km/h: 750 m.
        store.recordSample(12500, null, null)
        store.setTracking(false)
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10))
        assertEquals(0.75, store.snapshot().totalDistanceKm, 1e-9)
        // Resumed while moving: the last speed does not count the pause.
        store.setTracking(true)
        store.recordSample(12500, null, null)
        assertEquals(0.75, store.snapshot().totalDistanceKm, 1e-9)
        // Nor does the odometer, 7 km further on after another pause.
        store.recordSample(null, WsOdometer(kms = 100), null)
        store.setTracking(false)
        store.setTracking(true)
        store.recordSample(null, WsOdometer(kms = 107), null)
        assertEquals(0.75, store.snapshot().totalDistanceKm, 1e-9)
    }

    @Test
    fun anAppThatIsNoKnownCarHostMayNotBindTheCarApp() {
        val service = Robolectric.setupService(PluginCarAppService::class.java)
        assertFalse(service.createHostValidator().isValidHost(HostInfo("com.example.other", 12345)))
    }

    @Test
    fun downloadedProxyLogLinesReachTheLogScreen() {
        val lines = listOf(
            "2025-01-10 12:00:01.100 INFO usb: link up",
            "\u001B[32m2025-01-10 12:00:02.200 INFO\u001B[0m  proxy: \uD83D\uDEF0 connected",
        )
        val device = DeviceLink.device()
        synchronized(device) {
            device.log.clear()
            device.log += lines
        }
        val screens = startSession()
        screens.rows()[2].click()
        screens.rows()[0].click()
        assertTrue(screens.top is LogScreen)
        // The host starts the shown screen; its start begins the polling.
        ScreenController(screens.top).moveToState(Lifecycle.State.STARTED)
        for (i in 0 until 100) {
            if (screens.rows().isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // Newest first, ANSI codes and emoji dropped, the module moved into the title.
        val rows = screens.rows()
        assertEquals(listOf("proxy \u2022 12:00:02", "usb \u2022 12:00:01"), rows.map { it.title.toString() })
        assertEquals(listOf("connected", "link up"), rows.map { it.texts.single().toString() })
        rows[0].click()
        assertEquals(lines[1], (screens.top.onGetTemplate() as LongMessageTemplate).message.toString())
    }

    @Test
    fun serviceDiscoveryScreenListsTheDevicesServicesAndARowOpensItsDetails() {
        val device = DeviceLink.device()
        device.serviceDiscovery = device.serviceDiscovery.copy(
            services = listOf(ServiceDto(id = 7, mediaSinkService = MediaSinkServiceDto(audioType = "MEDIA"))),
        )
        val screens = startSession()
        // No menu row opens the screen; pushed as a caller would, it loads on Retry.
        screens.push(ServiceDiscoveryScreen(carContext))
        (screens.top.onGetTemplate() as MessageTemplate).actions.single().onClickDelegate!!.sendClick(object : OnDoneCallback {})
        DeviceLink.await("service discovery not shown") { screens.top.onGetTemplate() is ListTemplate }
        val service = screens.rows()[2]
        assertEquals("#1  Media Sink", service.title.toString())
        assertEquals(listOf("Service id: 7", "MEDIA"), service.texts.map { it.toString() })
        service.click()
        assertTrue(screens.top is ServiceDetailScreen)
        assertEquals(mapOf("Service type" to "Media Sink", "Service id" to "7", "Audio type" to "MEDIA"), screens.texts())
    }
}
