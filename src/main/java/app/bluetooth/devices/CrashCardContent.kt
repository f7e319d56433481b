package app.bluetooth.devices

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bluetooth
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import v0.E
import v0.V

/**
 * Card bodies: a Bluetooth device card when built from a [BluetoothDeviceItem],
 * the crash-list card when built from a [CrashListResponseDto] (mode 1 waits in src/unbuilt:
 * CrashCardContentCrashList.kt).
 */
internal class CrashCardContent : (ColumnScope, v0.m_2, Int) -> Unit {
    /**
     * 0 renders a Bluetooth device card and 1 renders the crash-list card; only the constructors
     * set it.
     */
    private val mode: Int
    /**
     * Holds a BluetoothDeviceItem in mode 0 and a possibly null CrashListResponseDto in mode 1;
     * invoke casts it by mode.
     */
    private val item: Any?
    private val clickHandler: () -> Unit
    private val showExtra: Boolean
    private val secondaryClick: () -> Unit

    constructor(
        item: BluetoothDeviceItem,
        showExtra: Boolean,
        clickHandler: () -> Unit,
        secondaryClick: () -> Unit,
    ) {
        this.mode = 0
        this.item = item
        this.showExtra = showExtra
        this.clickHandler = clickHandler
        this.secondaryClick = secondaryClick
    }

    /**
     * Mode 0 draws the device card; every other mode draws the crash card.
     */
    override fun invoke(scope: ColumnScope, composer: v0.m_2, changed: Int) {
        when (mode) {
            0 -> {
                // When both masked bits of changed show nothing new and the composer allows
                // skipping, the whole body is skipped.
                if (changed and 0x11 == 16) {
                    if (composer.E()) {
                        composer.V()
                        return
                    }
                }
                // Mode 0 is only set by the device constructor, so this cast matches what that
                // constructor stored.
                val device = item as BluetoothDeviceItem
                // The compiled layout-node blocks, rewritten with the public composables: the
                // header row (Bluetooth icon, name, address), the chip row and the button row.
                l0.run(composer) {
                    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                                Icon(Icons.Filled.Bluetooth, null)
                                Column {
                                    Text(device.displayName, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                                    Text(device.address, style = MaterialTheme.typography.bodySmall)
                                }
                            }
                        }
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // Each chip keeps one no-op click lambda across recompositions.
                            AssistChip(remember { {} }, { BluetoothLabelComposable(device, 0)(currentComposer, 0) })
                            AssistChip(remember { {} }, { BluetoothLabelComposable(device, 1)(currentComposer, 0) })
                            // The RSSI chip shows only when the device has a reading.
                            val rssi = device.rssi
                            if (rssi != null) {
                                AssistChip(remember { {} }, { RssiChipLabel(rssi.toShort())(currentComposer, 0) })
                            }
                            AssistChip(remember { {} }, { BluetoothLabelComposable(device, 2)(currentComposer, 0) })
                            if (showExtra) {
                                AssistChip(remember { {} }, BluetoothComposables.extraChipLabel)
                            }
                        }
                        Spacer(Modifier.height(4.dp))
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            Button(clickHandler, content = BluetoothComposables.primaryButtonContent)
                            // The secondary label is MelneLinLambda kind 3's: it follows the bond
                            // state (12 = bonded).
                            TextButton(secondaryClick) {
                                Text(stringResource(if (device.bondState == 12) 2131886826 else 2131886714))
                            }
                        }
                    }
                }
            }
        }
    }

}
