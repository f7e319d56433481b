/*
 * Turns the service discovery DTOs into Compose rows. Every field passes through ValueRow, which
 * decides whether it shows, and list fields are first shortened by formatList or packed into one
 * string by joinParts. Section draws a heading over its rows, and each service section calls it
 * with a fixed title and picks its fields by hand. Nested parts such as ping or image options show
 * only when non-null, and repeated parts are numbered from 1.
 */
package app.proxy.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.github.braravex.aaproxycompanion.service.apis.models.AudioConfigurationDto
import com.github.braravex.aaproxycompanion.service.apis.models.BluetoothServiceDto
import com.github.braravex.aaproxycompanion.service.apis.models.ConnectionConfigurationDto
import com.github.braravex.aaproxycompanion.service.apis.models.HeadUnitInfoDto
import com.github.braravex.aaproxycompanion.service.apis.models.InputSourceServiceDto
import com.github.braravex.aaproxycompanion.service.apis.models.MediaSinkServiceDto
import com.github.braravex.aaproxycompanion.service.apis.models.MediaSourceServiceDto
import com.github.braravex.aaproxycompanion.service.apis.models.NavigationStatusServiceDto
import com.github.braravex.aaproxycompanion.service.apis.models.RadioServiceDto
import com.github.braravex.aaproxycompanion.service.apis.models.SensorSourceServiceDto
import com.github.braravex.aaproxycompanion.service.apis.models.VendorExtensionServiceDto
import com.github.braravex.aaproxycompanion.service.apis.models.VideoConfigurationDto
import com.github.braravex.aaproxycompanion.service.apis.models.WifiProjectionServiceDto

// The service discovery viewer's rows and sections for the current DTOs (ServiceCard, ProxyScreen),
// with the rows of config/ui/InfoPageContent kinds 9-19; InfoRows (unbuilt) has them for an older DTO.

/** The first [max] items joined with ", " and "+n more" for the rest; null for an empty list. */
internal fun formatList(max: Int, items: List<*>): String? =
    if (items.isEmpty()) null
    else items.take(max).joinToString(", ") + if (items.size > max) ", +${items.size - max} more" else ""

/** The parts joined with ", "; null when there are none. */
internal fun joinParts(parts: List<String>): String? = parts.takeIf { it.isNotEmpty() }?.joinToString(", ")

/**
 * Lists each known audio field as key=value; e.g. rate 48000, bits 16 and channels null give
 * "samplingRate=48000, bits=16", while all three null give null, which hides the row.
 */
internal fun describeAudio(dto: AudioConfigurationDto): String? = joinParts(
    listOfNotNull(
        dto.samplingRate?.let { "samplingRate=$it" },
        dto.numberOfBits?.let { "bits=$it" },
        dto.numberOfChannels?.let { "channels=$it" },
    )
)

/** A label and its value side by side; null or blank values hide the row, Booleans read Yes / No. */
@Composable
internal fun ValueRow(label: String, value: Any?) {
    // Other values use toString, so 0 shows as "0" while a string of spaces is hidden; the elvis
    // return skips the whole row.
    val text = when (value) {
        null -> null
        is Boolean -> if (value) "Yes" else "No"
        else -> value.toString().takeIf { it.isNotBlank() }
    } ?: return
    // The label takes 42% and the value 58% of the row width, shared by weight.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(label, Modifier.weight(0.42f), style = MaterialTheme.typography.bodyMedium)
        Text(text, Modifier.weight(0.58f), style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * Bold titleSmall text in the primary colour, used both for a Section's title and for the
 * sub-headings inside one.
 */
@Composable
internal fun SectionHeading(text: String) {
    Text(text, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleSmall)
}

/** A heading over its rows. */
@Composable
internal fun Section(title: String, content: @Composable () -> Unit) {
    // The heading is always drawn, so a section whose rows are all hidden still shows its title.
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        SectionHeading(title)
        content()
    }
}

@Composable
internal fun BluetoothSection(dto: BluetoothServiceDto) = Section("Bluetooth Service") {
    ValueRow("Car address", dto.carAddress)
    // Capped at 24 entries; e.g. 30 methods show the first 24 followed by ", +6 more".
    ValueRow("Supported pairing methods", formatList(24, dto.supportedPairingMethods))
}

@Composable
internal fun ConnectionConfigSection(dto: ConnectionConfigurationDto) = Section("Connection Configuration") {
    // Each block's heading shows whenever its DTO is present, even if every field in it is null.
    dto.pingConfiguration?.let { ping ->
        SectionHeading("Ping")
        // The unit is added only to a non-null value, so a missing timeout hides the row instead
        // of reading "null ms".
        ValueRow("Timeout", ping.timeoutMs?.let { "$it ms" })
        ValueRow("Interval", ping.intervalMs?.let { "$it ms" })
        ValueRow("High latency threshold", ping.highLatencyThresholdMs?.let { "$it ms" })
        ValueRow("Tracked ping count", ping.trackedPingCount)
    }
    dto.wirelessTcpConfiguration?.let { tcp ->
        SectionHeading("Wireless TCP")
        // Buffer sizes are printed as given with a KB suffix, not converted.
        ValueRow("Receive buffer", tcp.socketReceiveBufferSizeKb?.let { "$it KB" })
        ValueRow("Send buffer", tcp.socketSendBufferSizeKb?.let { "$it KB" })
        ValueRow("Read timeout", tcp.socketReadTimeoutMs?.let { "$it ms" })
    }
}

/**
 * Shows the same vehicle and head unit fields as the top card, read from the nested headunitInfo
 * DTO.
 */
@Composable
internal fun HeadUnitInfoSection(dto: HeadUnitInfoDto) = Section("Head Unit Info") {
    ValueRow("Make", dto.make)
    ValueRow("Model", dto.model)
    ValueRow("Year", dto.year)
    ValueRow("Vehicle id", dto.vehicleId)
    ValueRow("Head unit make", dto.headUnitMake)
    ValueRow("Head unit model", dto.headUnitModel)
    ValueRow("HU software build", dto.headUnitSoftwareBuild)
    ValueRow("HU software version", dto.headUnitSoftwareVersion)
}

@Composable
internal fun InputSourceSection(dto: InputSourceServiceDto) = Section("Input Source Service") {
    ValueRow("Display id", dto.displayId)
    // Keycodes get a cap of 40 before "+n more", the other lists 24.
    ValueRow("Keycodes supported", formatList(40, dto.keycodesSupported))
    ValueRow("Feedback events supported", formatList(24, dto.feedbackEventsSupported))
    // Drawn only for a non-empty list, so no heading appears without rows under it.
    if (dto.touchscreen.isNotEmpty()) SectionHeading("Touchscreens")
    // An entry with every field null makes joinParts return null and its row is hidden, yet the
    // numbering still counts it: if #2 is empty, the rows read #1 and #3.
    dto.touchscreen.forEachIndexed { i, t ->
        ValueRow(
            "Touchscreen #${i + 1}",
            joinParts(
                listOfNotNull(
                    t.width?.let { "width=$it" }, t.height?.let { "height=$it" }, t.type?.let { "type=$it" },
                    t.isSecondary?.let { "secondary=$it" },
                )
            )
        )
    }
    if (dto.touchpad.isNotEmpty()) SectionHeading("Touchpads")
    // Works like the touchscreens, with eight optional fields per touchpad.
    dto.touchpad.forEachIndexed { i, t ->
        ValueRow(
            "Touchpad #${i + 1}",
            joinParts(
                listOfNotNull(
                    t.width?.let { "width=$it" }, t.height?.let { "height=$it" },
                    t.physicalWidth?.let { "physicalWidth=$it" }, t.physicalHeight?.let { "physicalHeight=$it" },
                    t.uiNavigation?.let { "uiNavigation=$it" }, t.uiAbsolute?.let { "uiAbsolute=$it" },
                    t.tapAsSelect?.let { "tapAsSelect=$it" }, t.sensitivity?.let { "sensitivity=$it" },
                )
            )
        )
    }
}

@Composable
internal fun MediaSinkSection(dto: MediaSinkServiceDto) = Section("Media Sink Service") {
    ValueRow("Available type", dto.availableType)
    ValueRow("Audio type", dto.audioType)
    ValueRow("Available while in call", dto.availableWhileInCall)
    ValueRow("Display id", dto.displayId)
    ValueRow("Display type", dto.displayType)
    ValueRow("Initial content keycode", dto.initialContentKeycode)
    if (dto.audioConfigs.isNotEmpty()) SectionHeading("Audio configs")
    // describeAudio returns null for a config with no known field, which hides that numbered row.
    dto.audioConfigs.forEachIndexed { i, audio -> ValueRow("Audio #${i + 1}", describeAudio(audio)) }
    if (dto.videoConfigs.isNotEmpty()) SectionHeading("Video configs")
    // Each video config becomes one row through VideoConfigRow, numbered from 1.
    dto.videoConfigs.forEachIndexed { i, video -> VideoConfigRow(i + 1, video) }
}

/**
 * codecResolution and videoCodecType go in without a key; e.g. resolution R, 60 fps and density
 * 160 give "R, 60 fps, density=160". The theme is skipped when uiConfig or its theme is null.
 */
@Composable
internal fun VideoConfigRow(index: Int, dto: VideoConfigurationDto) {
    ValueRow(
        "Video #$index",
        joinParts(
            listOfNotNull(
                dto.codecResolution, dto.frameRate?.let { "$it fps" }, dto.videoCodecType,
                dto.density?.let { "density=$it" }, dto.realDensity?.let { "realDensity=$it" },
                dto.widthMargin?.let { "widthMargin=$it" }, dto.heightMargin?.let { "heightMargin=$it" },
                dto.uiConfig?.uiTheme?.let { "theme=$it" },
            )
        )
    )
}

@Composable
internal fun MediaSourceSection(dto: MediaSourceServiceDto) = Section("Media Source Service") {
    ValueRow("Available type", dto.availableType)
    ValueRow("Available while in call", dto.availableWhileInCall)
    // A null audioConfig hides the row, as does a config with none of its three fields.
    ValueRow("Audio config", dto.audioConfig?.let { describeAudio(it) })
}

@Composable
internal fun NavigationStatusSection(dto: NavigationStatusServiceDto) = Section("Navigation Status Service") {
    ValueRow("Minimum interval", dto.minimumIntervalMs?.let { "$it ms" })
    ValueRow("Type", dto.type)
    // Image options make one row of up to three key=value parts, shown only when imageOptions is
    // non-null.
    dto.imageOptions?.let { o ->
        ValueRow(
            "Image options",
            joinParts(
                listOfNotNull(
                    o.width?.let { "width=$it" }, o.height?.let { "height=$it" },
                    o.colourDepthBits?.let { "colourDepthBits=$it" },
                )
            )
        )
    }
}

@Composable
internal fun RadioSection(dto: RadioServiceDto) = Section("Radio Service") {
    // An empty property list shows this notice instead of any radio rows.
    if (dto.radioProperties.isEmpty()) Text("No radio properties.", style = MaterialTheme.typography.bodyMedium)
    // Each radio gets a sub-heading numbered from 1, followed by its rows.
    dto.radioProperties.forEachIndexed { i, radio ->
        SectionHeading("Radio #${i + 1}")
        ValueRow("Radio id", radio.radioId)
        ValueRow("Type", radio.type)
        // Both ends give "min-max", e.g. 1 and 5 give "1-5"; one end alone gives "min=1" or
        // "max=5"; a range with neither end is dropped.
        val ranges = radio.channelRange.mapNotNull { r ->
            if (r.min != null && r.max != null) "${r.min}-${r.max}"
            else r.min?.let { "min=$it" } ?: r.max?.let { "max=$it" }
        }
        ValueRow("Channel range", formatList(24, ranges))
        // channelSpacings is the list and channelSpacing the single value; each gets its own row.
        ValueRow("Channel spacings", formatList(24, radio.channelSpacings))
        ValueRow("Channel spacing", radio.channelSpacing)
        ValueRow("Background tuner", radio.backgroundTuner)
        ValueRow("Region", radio.region)
        ValueRow("RDS", radio.rds)
        ValueRow("AF switch", radio.afSwitch)
        ValueRow("TA", radio.ta)
        ValueRow("Traffic service", radio.trafficService)
        ValueRow("Audio loopback", radio.audioLoopback)
        ValueRow("Mute capability", radio.muteCapability)
        ValueRow("Station presets access", radio.stationPresetsAccess)
    }
}

@Composable
internal fun SensorSourceSection(dto: SensorSourceServiceDto) = Section("Sensor Source Service") {
    ValueRow("Location characterization", dto.locationCharacterization)
    ValueRow("Supported fuel types", formatList(24, dto.supportedFuelTypes))
    ValueRow("Supported EV connector types", formatList(24, dto.supportedEvConnectorTypes))
    // Only sensorType is taken from each sensor, and sensors without one are dropped before the
    // 24-entry cap.
    ValueRow("Sensors", formatList(24, dto.sensors.mapNotNull { it.sensorType }))
}

@Composable
internal fun VendorExtensionSection(dto: VendorExtensionServiceDto) = Section("Vendor Extension Service") {
    ValueRow("Service name", dto.serviceName)
    ValueRow("Package whitelist", formatList(24, dto.packageWhiteList))
    // Only the data's length is shown, never its content.
    ValueRow("Data", dto.data?.let { "base64, ${it.length} chars" })
}

@Composable
internal fun WifiProjectionSection(dto: WifiProjectionServiceDto) = Section("Wi-Fi Projection Service") {
    // A single row, so a null BSSID leaves only the heading.
    ValueRow("Car Wi-Fi BSSID", dto.carWifiBssid)
}
