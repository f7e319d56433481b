package com.github.braravex.aaproxycompanion.car

import android.content.Intent
import android.os.Looper
import androidx.car.app.OnDoneCallback
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.LongMessageTemplate
import androidx.car.app.model.Row
import androidx.car.app.testing.ScreenController
import androidx.car.app.testing.SessionController
import androidx.car.app.testing.TestCarContext
import androidx.car.app.testing.TestScreenManager
import androidx.lifecycle.Lifecycle
import app.bt.DeviceLink
import app.melrenia.LogScreen
import app.melrenia.ProxyMenuScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CarSessionTest {
    private fun startSession(): TestScreenManager {
        val service = Robolectric.setupService(PluginCarAppService::class.java)
        val carContext = TestCarContext.createCarContext(service.applicationContext)
        SessionController(service.onCreateSession(), carContext, Intent()).moveToState(Lifecycle.State.STARTED)
        return carContext.getCarService(TestScreenManager::class.java)
    }

    private fun TestScreenManager.rows() = (top.onGetTemplate() as ListTemplate).singleList!!.items.map { it as Row }

    private fun Row.click() = onClickDelegate!!.sendClick(object : OnDoneCallback {})

    @Test
    fun sessionRootScreenListsTheMainMenuAndOpensTheProxyLogs() {
        val screens = startSession()
        assertEquals(
            listOf("AA Proxy", "Messages", "Proxy logs", "Trip computer", "Vehicle speed"),
            screens.rows().map { it.title.toString() },
        )
        screens.rows()[2].click()
        assertTrue(screens.top is ProxyMenuScreen)
        assertEquals(listOf("AA Proxy", "Messages"), screens.rows().map { it.title.toString() })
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
}
