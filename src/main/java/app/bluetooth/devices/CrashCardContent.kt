/*
 * Draws a card body inside a ColumnScope, in one of two layouts set by the constructor that built
 * it. The device layout shows a header with an icon, the name and the address. Below it comes a
 * row of chips for bond state, source, an optional RSSI reading, type and an optional extra chip,
 * then a row with a primary and a secondary button. The crash layout opens nested layout nodes by
 * hand: a header row holding the title and crash directory beside a header action, then a row of
 * two info chips, then an optional files button and an optional status line. Both layouts skip
 * their body when the composer allows it.
 */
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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.crash.CrashComposables
import app.crash.CrashInfoChipLabel
import com.github.braravex.aaproxycompanion.service.apis.models.CrashListResponseDto
import com.github.braravex.aaproxycompanion.R
import O.k0_2
import O.v0_2
import l0.S3_2
import l0.g0_2
import l0.t3_2
import v0.T
import v0.X0_2
import v0.j

/**
 * Card bodies: a Bluetooth device card when built from a [BluetoothDeviceItem],
 * the crash-list card when built from a [CrashListResponseDto].
 */
internal class CrashCardContent : (ColumnScope, Composer, Int) -> Unit {
    /**
     * This is 0 for a device card and 1 for a crash card. invoke treats any value other than 0 as
     * the crash layout.
     */
    private val mode: Int
    /**
     * Holds either a BluetoothDeviceItem or a CrashListResponseDto, and invoke casts it back
     * according to mode. Only the crash constructor allows null.
     */
    private val item: Any?
    private val clickHandler: () -> Unit
    /**
     * In the device layout this adds the extra chip. In the crash layout it adds the status error
     * line.
     */
    private val showExtra: Boolean
    /**
     * In the device layout this drives the TextButton. In the crash layout it drives the header
     * action beside the title.
     */
    private val secondaryClick: () -> Unit

    /**
     * Builds a crash card. Here clickHandler drives the files button, which appears only when the
     * DTO lists files.
     */
    constructor(
        item: CrashListResponseDto?,
        clickHandler: () -> Unit,
        showExtra: Boolean,
        secondaryClick: () -> Unit,
    ) {
        this.mode = 1
        this.item = item
        this.clickHandler = clickHandler
        this.showExtra = showExtra
        this.secondaryClick = secondaryClick
    }

    /**
     * Builds a device card. Here clickHandler drives the primary Button.
     */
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

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val emptySlot = Composer.Empty
        val baseModifier = Modifier
        when (mode) {
            0 -> {
                // The body is skipped only when bit 4 of changed is set, bit 0 is clear and the
                // composer reports skipping. For example, changed = 16 gives 16 and 0x11 = 16, so
                // skipping is possible; changed = 17 gives 17, so the body always runs.
                if (changed and 0x11 == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // This cast holds because only the device constructor sets mode to 0.
                val device = item as BluetoothDeviceItem
                // The compiled layout-node blocks, rewritten with the public composables: the
                // header row (Bluetooth icon, name, address), the chip row and the button row.
                l0.run(composer) {
                    // The whole card is padded by 16 dp, with 8 dp between the header, chip and
                    // button rows.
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
                            // The chip order is bond state, source, the RSSI chip when present,
                            // device type, and then the optional extra chip. Kinds 0, 1 and 2 of
                            // BluetoothLabelComposable select the bond, source and type labels.
                            AssistChip(remember { {} }, { BluetoothLabelComposable(device, 2)(currentComposer, 0) })
                            if (showExtra) {
                                AssistChip(remember { {} }, BluetoothComposables.extraChipLabel)
                            }
                        }
                        Spacer(Modifier.height(4.dp))
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // The primary button's content is shared through BluetoothComposables,
                            // and clicking it runs clickHandler.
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
            else -> {
                // The crash layout applies the same skip rule as the device layout.
                if (changed and 0x11 == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // The outer column is padded by 16 dp and spaced by 10 dp, with its children
                // aligned to the start edge.
                val cardModifier = baseModifier.padding(16.dp)
                val columnArrangement = Arrangement.spacedBy(10.dp)
                val startAlignment = Alignment.Start
                val columnPolicy = O.v_2.a(columnArrangement, startAlignment, composer, 6)
                val columnHash = composer.T.hashCode()
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = L0.a_2.d(cardModifier, composer)
                val nodeFactory = k1.g_2.b
                // Every node follows the same order. First the node starts, then it is created on
                // first insertion or reused on later compositions. Next the measure policy, the
                // composition locals and the key hash are written, and last the modifier. Each
                // node opened this way must be closed by endNode; the outer column closes at the
                // very end.
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                val setMeasurePolicy = k1.g_2.f
                X0_2.c(setMeasurePolicy, columnPolicy, composer)
                val setLocals = k1.g_2.e
                X0_2.c(setLocals, columnLocals, composer)
                val setKeyHash = k1.g_2.g
                X0_2.a(composer, columnHash, setKeyHash)
                val applyKeyHash = k1.g_2.h
                X0_2.b(composer, applyKeyHash)
                val setModifier = k1.g_2.d
                X0_2.c(setModifier, columnModifier, composer)
                val fillMaxWidth = Modifier.fillMaxWidth()
                val rowArrangement = Arrangement.Start
                val topAlignment = Alignment.Top
                val rowPolicy = v0_2.a(rowArrangement, topAlignment, composer, 0)
                val rowHash = composer.T.hashCode()
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = L0.a_2.d(fillMaxWidth, composer)
                // The header row fills the card's width and holds the text column and the header
                // action.
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                X0_2.c(setMeasurePolicy, rowPolicy, composer)
                X0_2.c(setLocals, rowLocals, composer)
                X0_2.a(composer, rowHash, setKeyHash)
                X0_2.b(composer, applyKeyHash)
                X0_2.c(setModifier, rowModifier, composer)
                if (1.0f <= 0.0) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                val weightModifier = k0_2(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                val textColumnPolicy = O.v_2.a(Arrangement.Top, startAlignment, composer, 0)
                val textColumnHash = composer.T.hashCode()
                val textColumnLocals = composer.currentCompositionLocalMap
                // The text column gets weightModifier, so the title and directory share the row
                // with the header action added after this column closes.
                val textColumnModifier = L0.a_2.d(weightModifier, composer)
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                X0_2.c(setMeasurePolicy, textColumnPolicy, composer)
                X0_2.c(setLocals, textColumnLocals, composer)
                X0_2.a(composer, textColumnHash, setKeyHash)
                X0_2.b(composer, applyKeyHash)
                X0_2.c(setModifier, textColumnModifier, composer)
                // The title is styled with titleLarge from the typography read through
                // typographyLocal.
                val title = n2.a_2.p(composer, R.string.bluetooth_title)
                val typographyLocal = S3_2.a
                t3_2.b(
                    title,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer.j(typographyLocal).titleLarge,
                    composer,
                    0,
                    0,
                    0x1fffe,
                )
                // The DTO may be null. In that case the directory falls back to the unknown text,
                // both chips still receive null, and the files button stays hidden.
                val dto = item as CrashListResponseDto?
                val crashDir = dto?.crashDir
                // The fallback string lookup runs only when crashDir is null. Wrapping it in a
                // replace group keeps the surrounding slot layout the same in both cases.
                composer.startReplaceGroup(-1911043522)
                val dirText = crashDir ?: n2.a_2.p(composer, R.string.bluetooth_crash_dir_unknown)
                composer.endReplaceGroup()
                t3_2.b(
                    dirText,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer.j(typographyLocal).bodySmall,
                    composer,
                    0,
                    0,
                    0x1fffe,
                )
                // This closes the text column, so the header action below becomes its sibling
                // inside the header row.
                composer.endNode()
                val headerContent = CrashComposables.headerActionContent
                // The header action runs secondaryClick and draws the shared header content from
                // CrashComposables.
                l0.r_2.i(0x180000, secondaryClick, headerContent, null, null, null, null, composer, false)
                // This closes the header row. The chip row that follows is a direct child of the
                // outer column.
                composer.endNode()
                val chipRowPolicy = v0_2.a(Arrangement.spacedBy(8.dp), topAlignment, composer, 6)
                val chipRowHash = composer.T.hashCode()
                val chipRowLocals = composer.currentCompositionLocalMap
                val chipRowModifier = L0.a_2.d(baseModifier, composer)
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                X0_2.c(setMeasurePolicy, chipRowPolicy, composer)
                X0_2.c(setLocals, chipRowLocals, composer)
                X0_2.a(composer, chipRowHash, setKeyHash)
                X0_2.b(composer, applyKeyHash)
                X0_2.c(setModifier, chipRowModifier, composer)
                // On first composition rememberedValue returns Composer.Empty, so a new no-op
                // lambda is stored. Later compositions get the same instance back, and the chip
                // keeps a stable onClick.
                composer.startReplaceGroup(1849434622)
                var firstChipClick = composer.rememberedValue()
                if (firstChipClick === emptySlot) {
                    firstChipClick = {}
                    composer.updateRememberedValue(firstChipClick)
                }
                val firstOnClick = firstChipClick as () -> Unit
                composer.endReplaceGroup()
                // Each chip label wraps CrashInfoChipLabel with kind 0 or 1 under its own key, so
                // the two labels stay apart across recompositions.
                val firstLabel = F0.j.e(-964366019, CrashInfoChipLabel(dto, 0), composer)
                g0_2.b(firstOnClick, firstLabel, null, false, null, null, null, null, null, null, null, composer, 54, 0, 2044)
                composer.startReplaceGroup(1849434622)
                var secondChipClick = composer.rememberedValue()
                if (secondChipClick === emptySlot) {
                    secondChipClick = {}
                    composer.updateRememberedValue(secondChipClick)
                }
                val secondOnClick = secondChipClick as () -> Unit
                composer.endReplaceGroup()
                val secondLabel = F0.j.e(-219992652, CrashInfoChipLabel(dto, 1), composer)
                g0_2.b(secondOnClick, secondLabel, null, false, null, null, null, null, null, null, null, composer, 54, 0, 2044)
                composer.endNode()
                // The group is opened whether or not the button shows, so the slot structure stays
                // the same. The button appears only for a non-null, non-empty file list; for
                // example, an empty list hides it.
                composer.startReplaceGroup(951113616)
                val files = dto?.files
                if (files != null && !files.isEmpty()) {
                    val filesContent = CrashComposables.filesButtonContent
                    l0.r_2.l(
                        clickHandler,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        filesContent,
                        composer,
                        0x30000000,
                        0x1fe,
                    )
                }
                composer.endReplaceGroup()
                // The status error line is drawn only when showExtra is true, in bodySmall style.
                composer.startReplaceGroup(951123646)
                if (showExtra) {
                    val statusText = n2.a_2.p(composer, R.string.bluetooth_status_error)
                    t3_2.b(
                        statusText,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer.j(typographyLocal).bodySmall,
                        composer,
                        0,
                        0,
                        0x1fffe,
                    )
                }
                composer.endReplaceGroup()
                // This closes the outer column opened at the start of the crash layout, which
                // balances the three nodes opened for the header and the one for the chip row.
                composer.endNode()
            }
        }
    }

}
