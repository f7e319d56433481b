// Cut from app/bluetooth/devices/CrashCardContent.kt (built: mode 0, the Bluetooth picker's device
// card, and mode 1, the crash list's header card): mode 0's compiled-form body (layout nodes on
// ComposerImpl, the inlined Filled.Bluetooth icon path, chips and buttons under obfuscated names).
// The built mode 0 draws the same card with the public composables (Column, Row, Icon, Text,
// AssistChip, Button, TextButton): a second copy of built code, stays out.
package app.bluetooth.devices

import O.B0_2
import O.k0_2
import O.v0_2
import S0.b0_2
import X0.G_2
import app.crash.CrashComposables
import app.crash.CrashInfoChipLabel
import app.melnelin.compose.MelneLinLambda
import com.github.braravex.aaproxycompanion.R
import com.github.braravex.aaproxycompanion.service.apis.models.CrashListResponseDto
import l0.L0_2
import l0.R3_2
import l0.S3_2
import l0.g0_2
import l0.t3_2
import v0.H_2
import v0.X0_2

    override fun invoke(scope: O.y_2, composer: v0.m_2, changed: Int) {
        val emptySlot = v0.l_2.a
        val baseModifier = L0.p_2.a
        when (mode) {
            0 -> {
                // When both masked bits of changed show nothing new and the composer allows
                // skipping, the whole body is skipped.
                if (changed and 0x11 == 16) {
                    val composerImpl = composer as H_2
                    if (composerImpl.E()) {
                        composerImpl.V()
                        return
                    }
                }
                val cardModifier = O.e_2.t(baseModifier, 16f)
                val spacing = 8f
                val columnArrangement = O.l_2.g(spacing)
                val startAlignment = L0.c_2.D
                val columnPolicy = O.v_2.a(columnArrangement, startAlignment, composer, 6)
                val composerImpl = composer as H_2
                val columnHash = composerImpl.T.hashCode()
                val columnLocals = composerImpl.l()
                val columnModifier = L0.a_2.d(cardModifier, composer)
                val nodeFactory = k1.g_2.b
                // Every layout node below follows one fixed order: start the node, create it or
                // reuse it, set its measure policy, locals, key hash and modifier. Each start is
                // matched by a p(true) further down.
                composerImpl.g0()
                if (composerImpl.S) composerImpl.k(nodeFactory) else composerImpl.q0()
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
                val fillMaxWidth = B0_2.a
                val centerVertically = L0.c_2.B
                val rowPolicy = v0_2.a(O.l_2.g, centerVertically, composer, 54)
                val rowHash = composerImpl.T.hashCode()
                val rowLocals = composerImpl.l()
                val rowModifier = L0.a_2.d(fillMaxWidth, composer)
                composerImpl.g0()
                if (composerImpl.S) composerImpl.k(nodeFactory) else composerImpl.q0()
                X0_2.c(setMeasurePolicy, rowPolicy, composer)
                X0_2.c(setLocals, rowLocals, composer)
                X0_2.a(composer, rowHash, setKeyHash)
                X0_2.b(composer, applyKeyHash)
                X0_2.c(setModifier, rowModifier, composer)
                val iconRowPolicy = v0_2.a(O.l_2.g(spacing), centerVertically, composer, 54)
                val iconRowHash = composerImpl.T.hashCode()
                val iconRowLocals = composerImpl.l()
                val iconRowModifier = L0.a_2.d(baseModifier, composer)
                composerImpl.g0()
                if (composerImpl.S) composerImpl.k(nodeFactory) else composerImpl.q0()
                X0_2.c(setMeasurePolicy, iconRowPolicy, composer)
                X0_2.c(setLocals, iconRowLocals, composer)
                X0_2.a(composer, iconRowHash, setKeyHash)
                X0_2.b(composer, applyKeyHash)
                X0_2.c(setModifier, iconRowModifier, composer)
                // Builds the Bluetooth icon once and caches it for later cards.
                var bluetoothIcon = k4.r_2.b
                if (bluetoothIcon == null) {
                    val iconBuilder = X0.e_2(
                        "Filled.Bluetooth",
                        24.0f,
                        24.0f,
                        24.0f,
                        24.0f,
                        0L,
                        0,
                        false,
                        96,
                    )
                    val fillType = G_2.a
                    val fill = b0_2(S0.v_2.b)
                    // Path commands for the 24 by 24 Bluetooth glyph; the three k() calls close
                    // its three sub-paths.
                    val pt = U2.c_2(1, false)
                    pt.s(17.71f, 7.71f)
                    pt.q(12.0f, 2.0f)
                    pt.p(-1.0f)
                    pt.x(7.59f)
                    pt.q(6.41f, 5.0f)
                    pt.q(5.0f, 6.41f)
                    pt.q(10.59f, 12.0f)
                    pt.q(5.0f, 17.59f)
                    pt.q(6.41f, 19.0f)
                    pt.q(11.0f, 14.41f)
                    pt.q(11.0f, 22.0f)
                    pt.p(1.0f)
                    pt.r(5.71f, -5.71f)
                    pt.r(-4.3f, -4.29f)
                    pt.r(4.3f, -4.29f)
                    pt.k()
                    pt.s(13.0f, 5.83f)
                    pt.r(1.88f, 1.88f)
                    pt.q(13.0f, 9.59f)
                    pt.q(13.0f, 5.83f)
                    pt.k()
                    pt.s(14.88f, 16.29f)
                    pt.q(13.0f, 18.17f)
                    pt.x(-3.76f)
                    pt.r(1.88f, 1.88f)
                    pt.k()
                    // The finished path is added to the builder with the fill, and only then is
                    // the icon built and cached.
                    X0.e_2.a(iconBuilder, pt.a, fill)
                    bluetoothIcon = iconBuilder.b()
                    k4.r_2.b = bluetoothIcon
                }
                L0_2.a(bluetoothIcon, null, null, 0L, composer, 48)
                val textColumnPolicy = O.v_2.a(O.l_2.c, startAlignment, composer, 0)
                val textColumnHash = composerImpl.T.hashCode()
                val textColumnLocals = composerImpl.l()
                val textColumnModifier = L0.a_2.d(baseModifier, composer)
                composerImpl.g0()
                if (composerImpl.S) composerImpl.k(nodeFactory) else composerImpl.q0()
                X0_2.c(setMeasurePolicy, textColumnPolicy, composer)
                X0_2.c(setLocals, textColumnLocals, composer)
                X0_2.a(composer, textColumnHash, setKeyHash)
                X0_2.b(composer, applyKeyHash)
                X0_2.c(setModifier, textColumnModifier, composer)
                // Mode 0 is only set by the device constructor, so this cast matches what that
                // constructor stored.
                val device = item as BluetoothDeviceItem
                val displayName = device.getDisplayName()
                val typographyLocal = S3_2.a
                val titleStyle = (composerImpl.j(typographyLocal) as R3_2).i
                t3_2.b(
                    displayName,
                    null,
                    0L,
                    0L,
                    null,
                    z1.o_2.x,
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
                    titleStyle,
                    composer,
                    0x180000,
                    0,
                    0x1ffbe,
                )
                val addressStyle = (composerImpl.j(typographyLocal) as R3_2).k
                t3_2.b(
                    device.address,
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
                    addressStyle,
                    composer,
                    0,
                    0,
                    0x1fffe,
                )
                // Closes, in order, the text column, the icon row and the header row opened above.
                composerImpl.p(true)
                composerImpl.p(true)
                composerImpl.p(true)
                val topAlignment = L0.c_2.A
                val chipRowPolicy = v0_2.a(O.l_2.g(spacing), topAlignment, composer, 6)
                val chipRowHash = composerImpl.T.hashCode()
                val chipRowLocals = composerImpl.l()
                val chipRowModifier = L0.a_2.d(baseModifier, composer)
                composerImpl.g0()
                if (composerImpl.S) composerImpl.k(nodeFactory) else composerImpl.q0()
                X0_2.c(setMeasurePolicy, chipRowPolicy, composer)
                X0_2.c(setLocals, chipRowLocals, composer)
                X0_2.a(composer, chipRowHash, setKeyHash)
                X0_2.b(composer, applyKeyHash)
                X0_2.c(setModifier, chipRowModifier, composer)
                // Each chip keeps one no-op click lambda in the composer's slot table: it is
                // created on the first composition and reused after that, so the chip keeps the
                // same onClick across recompositions.
                composerImpl.c0(1849434622)
                var bondChipClick = composerImpl.P()
                if (bondChipClick === emptySlot) {
                    bondChipClick = {}
                    composerImpl.n0(bondChipClick)
                }
                val bondOnClick = bondChipClick as () -> Unit
                composerImpl.p(false)
                val bondLabel = F0.j.e(1888447856, BluetoothLabelComposable(device, 0), composer)
                g0_2.b(bondOnClick, bondLabel, null, false, null, null, null, null, null, null, null, composer, 54, 0, 2044)
                composerImpl.c0(1849434622)
                var sourceChipClick = composerImpl.P()
                if (sourceChipClick === emptySlot) {
                    sourceChipClick = {}
                    composerImpl.n0(sourceChipClick)
                }
                val sourceOnClick = sourceChipClick as () -> Unit
                composerImpl.p(false)
                val sourceLabel = F0.j.e(-1695692391, BluetoothLabelComposable(device, 1), composer)
                g0_2.b(sourceOnClick, sourceLabel, null, false, null, null, null, null, null, null, null, composer, 54, 0, 2044)
                // Opens a group around the optional RSSI chip, so its presence or absence does not
                // shift the slots of the chips after it.
                composerImpl.c0(1603853307)
                val rssi = device.rssi
                if (rssi != null) {
                    // The RSSI is narrowed to Short for the label; a value outside the Short range
                    // would wrap.
                    val shortValue = rssi.toShort()
                    composerImpl.c0(1849434622)
                    var rssiChipClick = composerImpl.P()
                    if (rssiChipClick === emptySlot) {
                        rssiChipClick = {}
                        composerImpl.n0(rssiChipClick)
                    }
                    val rssiOnClick = rssiChipClick as () -> Unit
                    composerImpl.p(false)
                    val rssiLabel = F0.j.e(598196473, RssiChipLabel(shortValue), composer)
                    g0_2.b(rssiOnClick, rssiLabel, null, false, null, null, null, null, null, null, null, composer, 54, 0, 2044)
                }
                composerImpl.p(false)
                composerImpl.c0(1849434622)
                var typeChipClick = composerImpl.P()
                if (typeChipClick === emptySlot) {
                    typeChipClick = {}
                    composerImpl.n0(typeChipClick)
                }
                val typeOnClick = typeChipClick as () -> Unit
                composerImpl.p(false)
                val typeLabel = F0.j.e(727413176, BluetoothLabelComposable(device, 2), composer)
                g0_2.b(typeOnClick, typeLabel, null, false, null, null, null, null, null, null, null, composer, 54, 0, 2044)
                // Opens a group for the optional extra chip, matching the p(false) that follows
                // its if block.
                composerImpl.c0(1603859024)
                if (showExtra) {
                    composerImpl.c0(1849434622)
                    var extraChipClick = composerImpl.P()
                    if (extraChipClick === emptySlot) {
                        extraChipClick = {}
                        composerImpl.n0(extraChipClick)
                    }
                    val extraOnClick = extraChipClick as () -> Unit
                    composerImpl.p(false)
                    g0_2.b(extraOnClick, BluetoothComposables.extraChipLabel, null, false, null, null, null, null, null, null, null, composer, 54, 0, 2044)
                }
                composerImpl.p(false)
                // Closes the chip row; the spacer below uses a height of 4.
                composerImpl.p(true)
                O.e_2.f(B0_2.e(baseModifier, 4f), composer)
                val buttonRowPolicy = v0_2.a(O.l_2.g(spacing), topAlignment, composer, 6)
                val buttonRowHash = composerImpl.T.hashCode()
                val buttonRowLocals = composerImpl.l()
                val buttonRowModifier = L0.a_2.d(baseModifier, composer)
                composerImpl.g0()
                if (composerImpl.S) composerImpl.k(nodeFactory) else composerImpl.q0()
                X0_2.c(setMeasurePolicy, buttonRowPolicy, composer)
                X0_2.c(setLocals, buttonRowLocals, composer)
                X0_2.a(composer, buttonRowHash, setKeyHash)
                X0_2.b(composer, applyKeyHash)
                X0_2.c(setModifier, buttonRowModifier, composer)
                val primaryContent = BluetoothComposables.primaryButtonContent
                l0.r_2.l(clickHandler, null, false, null, null, null, null, null, null, primaryContent, composer, 0x30000000, 0x1fe)
                val secondaryContent = F0.j.e(110974498, MelneLinLambda(3, device), composer)
                l0.r_2.b(secondaryClick, null, false, null, null, null, null, null, null, secondaryContent, composer, 0x30000000, 0x1fe)
                // Closes the button row and then the outer card column.
                composerImpl.p(true)
                composerImpl.p(true)
            }
