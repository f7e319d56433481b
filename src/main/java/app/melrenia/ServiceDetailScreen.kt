/*
 * Builds an Android Auto list screen that shows the details of one ServiceDto. onGetTemplate turns
 * each known field into a titled row through the local addRow helper, which leaves out rows whose
 * value is missing. A block of rows is added only for each sub-service object that is non-null,
 * always in the same fixed order. The rows are then placed in a ListTemplate whose header shows
 * the index and service title, with a back action.
 */
package app.melrenia

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.Header
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template

import app.proxy.ui.formatList
import app.proxy.ui.serviceTitle

import com.github.braravex.aaproxycompanion.service.apis.models.ServiceDto

/**
 * index is only used in the header title; service supplies every row.
 */
class ServiceDetailScreen(
    carContext: CarContext,
    val index: Int,
    val service: ServiceDto,
) : Screen(carContext) {
    override fun onGetTemplate(): Template {
        val rows = ItemList.Builder()
        val s = service

        // Turns the value into row text, or returns without adding a row when the value is null, a
        // blank string, or something whose toString is blank; a Boolean shows as "Yes" or "No",
        // and a Number is never dropped, so 0 still gives a row.
        fun addRow(title: String, value: Any?) {
            val text = when (value) {
                null -> null
                is String -> value.takeUnless { it.isBlank() }
                is Boolean -> if (value) "Yes" else "No"
                is Number -> value.toString()
                else -> value.toString().takeUnless { it.isBlank() }
            } ?: return
            rows.addItem(Row.Builder().setTitle(title).addText(text).build())
        }

        addRow("Service type", serviceTitle(s))
        addRow("Service id", s.id)

        // If several sub-services are non-null, their blocks all appear one after another in this
        // order in the same list.
        s.sensorSourceService?.let { sensor ->
            addRow("Location characterization", sensor.locationCharacterization)
            addRow("Supported fuel types", formatList(18, sensor.supportedFuelTypes))
            addRow("Supported EV connectors", formatList(18, sensor.supportedEvConnectorTypes))
            // Sensors with a null sensorType are skipped before formatting, and a null or blank
            // formatList result drops the row through addRow.
            addRow("Sensors", formatList(20, sensor.sensors.mapNotNull { it.sensorType }))
        }

        s.mediaSinkService?.let { sink ->
            addRow("Available type", sink.availableType)
            addRow("Audio type", sink.audioType)
            addRow("Available while in call", sink.availableWhileInCall)
            addRow("Display id", sink.displayId)
            addRow("Display type", sink.displayType)
            // Configs are numbered from 1, and each present field is converted with toLong so it
            // prints as a whole number; if every field is null the joined text is empty and addRow
            // skips the row.
            sink.audioConfigs.forEachIndexed { i, cfg ->
                addRow(
                    "Audio config #${i + 1}",
                    listOfNotNull(
                        cfg.samplingRate?.toLong()?.let { "rate=$it" },
                        cfg.numberOfChannels?.toLong()?.let { "channels=$it" },
                        cfg.numberOfBits?.toLong()?.let { "bits=$it" },
                    ).joinToString(", "),
                )
            }
            // Resolution, frame rate and codec print as they are, while the density and margin
            // values go through toLong like the audio fields.
            sink.videoConfigs.forEachIndexed { i, cfg ->
                addRow(
                    "Video config #${i + 1}",
                    listOfNotNull(
                        cfg.codecResolution?.let { "resolution=$it" },
                        cfg.frameRate?.let { "fps=$it" },
                        cfg.videoCodecType?.let { "codec=$it" },
                        cfg.density?.toLong()?.let { "density=$it" },
                        cfg.realDensity?.toLong()?.let { "realDensity=$it" },
                        cfg.widthMargin?.toLong()?.let { "widthMargin=$it" },
                        cfg.heightMargin?.toLong()?.let { "heightMargin=$it" },
                    ).joinToString(", "),
                )
            }
        }

        s.mediaSourceService?.let { media ->
            addRow("Available type", media.availableType)
            addRow("Available while in call", media.availableWhileInCall)
            media.audioConfig?.let { cfg ->
                addRow(
                    "Audio config",
                    listOfNotNull(
                        cfg.samplingRate?.toLong()?.let { "rate=$it" },
                        cfg.numberOfChannels?.toLong()?.let { "channels=$it" },
                        cfg.numberOfBits?.toLong()?.let { "bits=$it" },
                    ).joinToString(", "),
                )
            }
        }

        s.inputSourceService?.let { input ->
            addRow("Display id", input.displayId)
            addRow("Keycodes", formatList(25, input.keycodesSupported))
            addRow("Feedback events", formatList(18, input.feedbackEventsSupported))
            // Counts are always added when inputSourceService exists, even when a list is empty
            // and the count is 0.
            addRow("Touchscreens", input.touchscreen.size)
            addRow("Touchpads", input.touchpad.size)
        }

        s.bluetoothService?.let { bt ->
            addRow("Car address", bt.carAddress)
            addRow("Pairing methods", formatList(18, bt.supportedPairingMethods))
        }

        s.radioService?.let { radioService ->
            addRow("Radio count", radioService.radioProperties.size)
            radioService.radioProperties.forEachIndexed { idx, p ->
                addRow("Radio #${idx + 1}", p.type)
                addRow("Region #${idx + 1}", p.region)
                addRow("RDS #${idx + 1}", p.rds)
            }
        }

        s.navigationStatusService?.let { nav ->
            addRow("Navigation type", nav.type)
            // The interval is truncated with toInt before the " ms" suffix is added.
            addRow("Minimum interval", nav.minimumIntervalMs?.let { "${it.toInt()} ms" })
        }

        s.vendorExtensionService?.let { vx ->
            addRow("Service name", vx.serviceName)
            addRow("Package whitelist", formatList(18, vx.packageWhiteList))
            // Only the length of the data string is shown, never its content; for example, 12
            // characters become "base64, 12 chars".
            addRow("Data", vx.data?.let { data -> "base64, ${data.length} chars" })
        }

        s.wifiProjectionService?.let { wifi ->
            addRow("Car Wi-Fi BSSID", wifi.carWifiBssid)
        }

        val list = rows.build()
        // The title joins the index and the service title, so index 3 gives "#3 " followed by
        // serviceTitle(service).
        val template = ListTemplate.Builder()
            .setHeader(
                Header.Builder()
                    .setTitle("#$index ${serviceTitle(service)}")
                    .setStartHeaderAction(Action.BACK)
                    .build(),
            )
            .setSingleList(list)
            .build()
        return template
    }
}
