/*
 * Reads and writes device JSON with the shared MoshiHolder adapters. It checks wire names,
 * defaults for absent keys, rejection of missing or null required fields, and round trips. read()
 * and write() look up the adapter from the reified class. read() fails with a NullPointerException
 * when the adapter returns null. There is no RunWith, so these tests run as plain JUnit.
 */
package com.github.braravex.aaproxycompanion

import app.bt.MoshiHolder
import com.github.braravex.aaproxycompanion.displayinjection.DisplayInjectionResponse
import com.github.braravex.aaproxycompanion.service.apis.models.BatteryData
import com.github.braravex.aaproxycompanion.service.apis.models.BtDevicesResponse
import com.github.braravex.aaproxycompanion.service.apis.models.ConfigJson
import com.github.braravex.aaproxycompanion.service.apis.models.CrashListResponseDto
import com.github.braravex.aaproxycompanion.service.apis.models.SETTINGS_KEYS
import com.github.braravex.aaproxycompanion.service.apis.models.ServiceDiscoveryResponseDto
import com.github.braravex.aaproxycompanion.service.apis.models.SettingsData
import com.github.braravex.aaproxycompanion.service.apis.models.Version
import com.squareup.moshi.JsonDataException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The device's JSON as the app's adapters read and write it. */
class DeviceJsonModelsTest {
    private val moshi = MoshiHolder.moshi
    /**
     * fromJson returns null for a JSON null literal; the !! turns that into a test failure.
     */
    private inline fun <reified T> read(json: String): T = moshi.adapter(T::class.java).fromJson(json)!!
    private inline fun <reified T> write(value: T): String = moshi.adapter(T::class.java).toJson(value)

    @Test
    fun serviceDiscoveryResponseReadsServicesAndHeadUnitWithDefaultsForAbsentKeys() {
        // The unknown key "extra" is skipped, and the explicit null year is read as null instead
        // of failing.
        val dto = read<ServiceDiscoveryResponseDto>(
            """{"services":[{"id":3,"mediaSinkService":{}},{"id":7}],"make":"Skoda","year":null,
               "canPlayNativeMediaDuringVr":true,"sessionConfiguration":2,
               "headunitInfo":{"make":"Skoda","headUnitModel":"MIB3"},"extra":{"x":1}}"""
        )
        assertEquals(listOf(3, 7), dto.services.map { it.id })
        // A service object without a mediaSinkService key gets null there.
        assertTrue(dto.services[0].mediaSinkService != null && dto.services[1].mediaSinkService == null)
        assertEquals("Skoda", dto.make)
        assertNull(dto.year)
        assertEquals(true, dto.canPlayNativeMediaDuringVr)
        assertEquals(2, dto.sessionConfiguration)
        assertEquals("MIB3", dto.headunitInfo?.headUnitModel)
        // An empty object yields an empty services list rather than an error.
        assertEquals(emptyList<Any>(), read<ServiceDiscoveryResponseDto>("{}").services)
        // Writing the DTO and reading it back gives an equal value.
        assertEquals(dto, read<ServiceDiscoveryResponseDto>(write(dto)))
    }

    @Test
    fun snakeCaseNamesAndDefaultsOfTheDeviceEndpoints() {
        // 77000 is read into a Long, and battery_level_wh, which is absent, stays null.
        val battery = read<BatteryData>("""{"battery_level_percentage":81.5,"battery_capacity_wh":77000}""")
        assertEquals(81.5f, battery.batteryLevelPercentage)
        assertEquals(77000L, battery.batteryCapacityWh)
        assertNull(battery.batteryLevelWh)
        // Writing keeps the snake_case wire name.
        assertTrue(write(battery).contains("\"battery_level_percentage\":81.5"))

        val crashes = read<CrashListResponseDto>("""{"files":[{"filename":"a.txt","size_bytes":12}]}""")
        // With no crash handler keys present, crashHandlerEnabled defaults to false and crashDir
        // to an empty value.
        assertEquals(false, crashes.crashHandlerEnabled)
        assertEquals("", crashes.crashDir)
        assertEquals(12L, crashes.files.single().sizeBytes)

        val injection = read<DisplayInjectionResponse>(
            """{"enabled":false,"displays":[{"id":"d1","display_type":"DISPLAY_TYPE_CLUSTER","width_margin":8}]}"""
        )
        assertEquals(false, injection.enabled)
        // displayIdMode is absent from the JSON, so its default "auto_max_plus_one" applies;
        // display density likewise defaults to 160.
        assertEquals("auto_max_plus_one", injection.displayIdMode)
        val display = injection.displays.single()
        assertEquals("DISPLAY_TYPE_CLUSTER", display.displayType)
        assertEquals(8, display.widthMargin)
        assertEquals(160, display.density)

        val devices = read<BtDevicesResponse>("""{"ok":true,"devices":[{"mac":"AA","name":"Pixel","paired":true}]}""")
        assertEquals("Pixel", devices.devices.single().name)

        val config = read<ConfigJson>(
            """{"titles":[{"title":"Wi-Fi","collapsed_by_default":true,"values":{"ssid":{"typ":"string","values":["a"]}}}]}"""
        )
        val section = config.titles!!.single()
        // collapsed_by_default maps to collapsedByDefault, and values is a map keyed by config
        // name.
        assertEquals(true, section.collapsedByDefault)
        assertEquals("string", section.values!!["ssid"]!!.typ)
    }

    @Test
    fun requiredFieldsAndNullsAreRejected() {
        assertEquals("1.2", read<Version>("""{"version":"1.2"}""").version)
        // A missing version is rejected, as is an explicit null version or a null files list.
        assertThrows { read<Version>("""{"board":"rpi"}""") }
        assertThrows { read<Version>("""{"version":null}""") }
        assertThrows { read<CrashListResponseDto>("""{"files":null}""") }
    }

    @Test
    fun settingsDataKeepsItsEnumKeyedMap() {
        val settings = SettingsData(mutableMapOf(SETTINGS_KEYS.REMOVE_BT to "true", SETTINGS_KEYS.BT_ALIAS to "aa-proxy-"))
        val json = write(settings)
        // Enum keys are written by their constant names under "map", and reading the JSON back
        // gives an equal SettingsData.
        assertEquals("""{"map":{"REMOVE_BT":"true","BT_ALIAS":"aa-proxy-"}}""", json)
        assertEquals(settings, read<SettingsData>(json))
    }

    /**
     * Passes only on JsonDataException; any other exception propagates, and a normal return fails
     * with an AssertionError.
     */
    private fun assertThrows(block: () -> Unit) {
        try {
            block()
        } catch (e: JsonDataException) {
            return
        }
        throw AssertionError("expected JsonDataException")
    }
}
