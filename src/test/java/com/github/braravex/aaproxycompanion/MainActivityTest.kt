package com.github.braravex.aaproxycompanion

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.backup.Destination
import app.screens.DiagnosticAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import start.PhoneStart

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun start(intent: Intent? = null): MainActivity {
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        return controller.setup().get().also { ShadowLooper.idleMainLooper() }
    }

    private fun MainActivity.route() = navController!!.currentBackStackEntry!!.destination.route

    @Test
    fun startsOnFirstTabAndEachItemShowsItsTab() {
        val activity = start()
        assertEquals("work", activity.route())
        val owner = PhoneStart.semantics(activity)
        for (tab in Destination.entries.reversed()) {
            val label = activity.getString(tab.labelRes)
            val item = owner.getAllSemanticsNodes(true).first {
                it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true &&
                    it.config.getOrNull(SemanticsActions.OnClick) != null
            }
            item.config[SemanticsActions.OnClick].action!!.invoke()
            ShadowLooper.idleMainLooper()
            assertEquals(tab.route, activity.route())
            val selected = owner.getAllSemanticsNodes(true).filter { it.config.getOrNull(SemanticsProperties.Selected) == true }
            assertEquals(listOf(label), selected.flatMap { n -> n.config[SemanticsProperties.Text].map { it.text } })
        }
    }

    @Test
    fun diagnosticActionOpensBluetoothDevicesWithItsArguments() {
        val activity = start()
        DiagnosticAction(activity.navController, 8).invoke()
        ShadowLooper.idleMainLooper()
        val entry = activity.navController!!.currentBackStackEntry!!
        assertEquals("bluetoothdevices", entry.destination.route)
        assertEquals("CONFIG_ENTRY", entry.arguments!!.getString("MODE"))
        assertEquals("bt_wireless_proxy_hu_mac", entry.arguments!!.getString("CONFIG_KEY"))
        DiagnosticAction(activity.navController, 0).invoke()
        ShadowLooper.idleMainLooper()
        assertEquals("work", activity.route())
    }

    @Test
    fun openDestinationExtraOpensBluetoothDevicesOnce() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("open_destination", "bluetooth_devices")
        val activity = start(intent)
        assertEquals("bluetoothdevices", activity.route())
        assertEquals(null, activity.intent.getStringExtra("open_destination"))
    }
}
