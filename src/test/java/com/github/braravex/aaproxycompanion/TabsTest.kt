/*
 * Holds helpers used across the activity tests in this package, plus the tests of the Work,
 * Connection and Proxy state tabs. start() builds MainActivity and idles the looper. device()
 * returns the DeviceLink device only once a getVersion call through TunnelService succeeds.
 * nodes(), texts() and click() read and press Compose semantics nodes. settled() waits until no
 * progress indicator remains; tests call it last so that one test's pending requests don't change
 * what the next test sees. TabsTest edits config rows and saves them to the device, searches and
 * folds sections, selects a Bluetooth device, and sends a battery level.
 */
package com.github.braravex.aaproxycompanion

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.backup.Destination
import app.bt.BtSuccessResult
import app.bt.DeviceLink
import app.bt.TunnelService
import app.screens.WifiReceiverRegistry
import com.github.braravex.aaproxycompanion.service.apis.models.ConfigValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import start.PhoneStart

internal fun start(): MainActivity =
    Robolectric.buildActivity(MainActivity::class.java).setup().get().also { ShadowLooper.idleMainLooper() }

/** The device stand-in, once this test's app reaches it (the Work tab loads the config as it starts). */
internal fun device() = DeviceLink.device().also {
    // Polls until a version request succeeds, so the link is up before a test writes device state
    // or builds the activity.
    DeviceLink.await("device not linked") { DeviceLink.call { TunnelService.webApi.getVersion() } is BtSuccessResult<*> }
}

internal fun MainActivity.nodes(): List<SemanticsNode> = PhoneStart.semantics(this).getAllSemanticsNodes(true)

internal fun MainActivity.texts() = PhoneStart.texts(PhoneStart.semantics(this))

/**
 * Takes the first clickable node whose text equals the given string exactly; first throws
 * NoSuchElementException if there is none.
 */
internal fun MainActivity.click(text: String) = nodes().first {
    it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true &&
        it.config.getOrNull(SemanticsActions.OnClick) != null
}.config[SemanticsActions.OnClick].action!!.invoke()

/** Waits for the screen's requests to end (no progress bar; a slider has a range too), so none writes state into the next test. */
internal fun MainActivity.settled() = DeviceLink.await("still loading") {
    // A node with ProgressBarRangeInfo that also accepts SetProgress is a slider, so it does not
    // count as loading.
    nodes().none { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null && SemanticsActions.SetProgress !in it.config }
}

/** The main tabs' screens (SettingsItemLambda kind 0) against the device stand-in; a tall screen shows every config row. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class TabsTest {
    /**
     * Finds an editable field by its current text, such as the search box or the battery input
     * while they are empty.
     */
    private fun MainActivity.field(text: String) = nodes().first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == text }

    @Test
    fun workTabEditsTheDevicesConfigSavesItAndSearchesAndFoldsRows() {
        val device = device()
        device.config["ssid"] = "aa-proxy"
        device.config["developer_mode"] = false
        device.config["video_codec"] = "h264"
        device.config["audio_streams"] = "media"
        // A multi-select value is stored comma-joined, so adding guidance to "media" is expected
        // to give "media,guidance".
        device.configTypes["audio_streams"] = ConfigValue(typ = "multi-select", values = listOf("media", "guidance"))
        // No reconnect reload (a tunnel more than 5 s after the last handled one) may overwrite the
        // edits below; DeviceConnectedTest covers that reload.
        WifiReceiverRegistry.lastConnectedMillis = Long.MAX_VALUE
        val activity = start()
        assertEquals(Destination.WORK.route, activity.navController!!.currentBackStackEntry!!.destination.route)
        DeviceLink.await("no config rows") { "ssid" in activity.texts() && "developer_mode" in activity.texts() }
        // SetText replaces the ssid field's whole text in one step.
        activity.field("aa-proxy").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("car-proxy"))
        // The first toggle on the page is pressed, and the save is expected to turn developer_mode
        // from false to true.
        activity.nodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        activity.click("h265")
        activity.click("guidance")
        ShadowLooper.idleMainLooper()
        // A chosen multi-select option is shown with a check mark prefix.
        assertTrue("\u2713 guidance" in activity.texts())
        activity.click(activity.getString(R.string.config_save))
        // All four edits must reach the device from a single save.
        DeviceLink.await("edits not sent") {
            device.config["ssid"] == "car-proxy" && device.config["developer_mode"] == true &&
                device.config["video_codec"] == "h265" && device.config["audio_streams"] == "media,guidance"
        }
        activity.settled()
        // The search keeps the matching rows; without a search a header folds its section.
        activity.field("").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("codec"))
        ShadowLooper.idleMainLooper()
        assertFalse("ssid" in activity.texts())
        activity.field("codec").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(""))
        ShadowLooper.idleMainLooper()
        activity.click("\u25be General")
        ShadowLooper.idleMainLooper()
        // After the click, the General header shows only its folded marker, and its rows, such as
        // video_codec, are hidden.
        assertEquals(listOf("\u25b8 General"), activity.texts().filter { "General" in it })
        assertFalse("video_codec" in activity.texts())
    }

    @Test
    fun aSelectWithNoOptionsShowsItsRow() {
        val device = device()
        device.config["tap_mode"] = ""
        // A select type with an empty options list must still render its row.
        device.configTypes["tap_mode"] = ConfigValue(typ = "select", description = "tap_mode", values = emptyList())
        val activity = start()
        DeviceLink.await("no select row") { "tap_mode" in activity.texts() }
        activity.settled()
        // The added keys are removed from the device afterwards, so they are not left there for
        // later tests.
        device.config.remove("tap_mode")
        device.configTypes.remove("tap_mode")
    }

    @Test
    fun connectionTabListsTheDevicesBluetoothDevicesAndSelectsOne() {
        val device = device()
        val activity = start()
        activity.click(activity.getString(R.string.tab_connection))
        DeviceLink.await("no Bluetooth device") { device.btDevices.first().name in activity.texts() }
        // The first toggle on the Connection tab picks a Bluetooth row; bt_select then sends that
        // row's MAC.
        activity.nodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        activity.click(activity.getString(R.string.bt_select))
        DeviceLink.await("MAC not sent") { device.config["bt_wireless_proxy_hu_mac"] == device.btDevices.first().mac }
        activity.settled()
    }

    @Test
    fun proxyStateTabShowsTheDevicesVersionAndBatteryAndSetsTheLevel() {
        val device = device()
        val activity = start()
        activity.click(activity.getString(R.string.tab_proxy_state))
        // proxy_battery is formatted with the level as a float, matching the page's text.
        val battery = { level: Int -> activity.getString(R.string.proxy_battery, level.toFloat()) }
        // The device's initial level is expected to show as 72.
        DeviceLink.await("no proxy state") { activity.texts().any { device.version.version in it } && battery(72) in activity.texts() }
        activity.field("").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("55"))
        ShadowLooper.idleMainLooper()
        activity.click(activity.getString(R.string.battery_send))
        // The level is set on the device, the field clears and the page reloads the level.
        DeviceLink.await("level not set") { device.battery.batteryLevelPercentage == 55f && battery(55) in activity.texts() }
        activity.settled()
        // After a send, the battery field is empty again.
        assertTrue(activity.nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "" })
        // An empty field is sent as level 0.
        activity.click(activity.getString(R.string.battery_send))
        DeviceLink.await("empty level not sent") { device.battery.batteryLevelPercentage == 0f && battery(0) in activity.texts() }
        activity.settled()
    }
}
