/*
 * Builds the column content that describes one discovered service, for a caller to place inside
 * any ColumnScope such as a card. ServiceCard lays out a numbered title taken from serviceTitle,
 * then the service id, then one section for each non-null service kind. serviceTitle picks a
 * single label from a fixed priority order. Both only read the ServiceDto and keep no state of
 * their own.
 */
package app.proxy.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.github.braravex.aaproxycompanion.service.apis.models.ServiceDto

/**
 * Card content for one [ServiceDto]: a numbered title naming its type, its id and a section
 * for each service kind it carries.
 */
internal fun ServiceCard(
    index: Int,
    service: ServiceDto,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val title = serviceTitle(service)

        // With index 3 and a service whose first set kind is sensor source, this shows "#3  Sensor
        // Source" with two spaces. The index is shown exactly as the caller passes it.
        Text("#$index  $title", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)

        // The id is shown for every service, including one with no kind set, whose title is
        // "Unknown Service".
        ValueRow("Service id", service.id)
        // Each nullable kind is first copied to a local so Kotlin can smart-cast it to non-null
        // for the section call, which a direct property read may not allow.
        val sensorSource = service.sensorSourceService
        if (sensorSource != null) {
            SensorSourceSection(sensorSource)
        }
        val mediaSink = service.mediaSinkService
        if (mediaSink != null) {
            MediaSinkSection(mediaSink)
        }
        val inputSource = service.inputSourceService
        if (inputSource != null) {
            InputSourceSection(inputSource)
        }
        val mediaSource = service.mediaSourceService
        if (mediaSource != null) {
            MediaSourceSection(mediaSource)
        }
        val bluetooth = service.bluetoothService
        if (bluetooth != null) {
            BluetoothSection(bluetooth)
        }
        val radio = service.radioService
        if (radio != null) {
            RadioSection(radio)
        }
        val nav = service.navigationStatusService
        if (nav != null) {
            NavigationStatusSection(nav)
        }
        val vendor = service.vendorExtensionService
        if (vendor != null) {
            VendorExtensionSection(vendor)
        }
        val wifiProjection = service.wifiProjectionService
        if (wifiProjection != null) {
            WifiProjectionSection(wifiProjection)
        }
        // These four kinds get only a heading and no values. They render after the vendor
        // extension and Wi-Fi projection sections, even though serviceTitle ranks them earlier.
        // For example, a service with both vendor extension and phone status is titled "Phone
        // Status" but shows the vendor section first.
        if (service.mediaPlaybackService != null) {
            SectionHeading("Media Playback Status Service")
        }
        if (service.phoneStatusService != null) {
            SectionHeading("Phone Status Service")
        }
        if (service.mediaBrowserService != null) {
            SectionHeading("Media Browser Service")
        }
        if (service.genericNotificationService != null) {
            SectionHeading("Generic Notification Service")
        }
    }
}

// ServiceCard's title, also the type the car's ServiceDiscoveryScreen and ServiceDetailScreen show.
// The title names only the first non-null kind in this fixed order. A service carrying
// several kinds still gets every section below. For example, with both sensor source and
// media sink set, the title reads "Sensor Source" and both sections render.
internal fun serviceTitle(service: ServiceDto): String = if (service.sensorSourceService != null) {
    "Sensor Source"
} else if (service.mediaSinkService != null) {
    "Media Sink"
} else if (service.inputSourceService != null) {
    "Input Source"
} else if (service.mediaSourceService != null) {
    "Media Source"
} else if (service.bluetoothService != null) {
    "Bluetooth"
} else if (service.radioService != null) {
    "Radio"
} else if (service.navigationStatusService != null) {
    "Navigation Status"
} else if (service.mediaPlaybackService != null) {
    "Media Playback Status"
} else if (service.phoneStatusService != null) {
    "Phone Status"
} else if (service.mediaBrowserService != null) {
    "Media Browser"
} else if (service.vendorExtensionService != null) {
    "Vendor Extension"
} else if (service.genericNotificationService != null) {
    "Generic Notification"
} else if (service.wifiProjectionService != null) {
    "Wi-Fi Projection"
} else {
    "Unknown Service"
}
