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

/**
 * Card bodies: a Bluetooth device card when built from a [BluetoothDeviceItem],
 * the crash-list card when built from a [CrashListResponseDto].
 */
internal class CrashCardContent : (O.y_2, v0.m_2, Int) -> Unit {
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

    /**
     * The crash-card constructor puts clickHandler before showExtra, while the device constructor
     * takes showExtra first; callers must match each order.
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
            else -> {
                if (changed and 0x11 == 16) {
                    val composerImpl = composer as H_2
                    if (composerImpl.E()) {
                        composerImpl.V()
                        return
                    }
                }
                val cardModifier = O.e_2.t(baseModifier, 16f)
                val columnArrangement = O.l_2.g(10f)
                val startAlignment = L0.c_2.D
                val columnPolicy = O.v_2.a(columnArrangement, startAlignment, composer, 6)
                val composerImpl = composer as H_2
                val columnHash = composerImpl.T.hashCode()
                val columnLocals = composerImpl.l()
                val columnModifier = L0.a_2.d(cardModifier, composer)
                val nodeFactory = k1.g_2.b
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
                val rowArrangement = O.l_2.a
                val topAlignment = L0.c_2.A
                val rowPolicy = v0_2.a(rowArrangement, topAlignment, composer, 0)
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
                // This check can never fail because the weight is the constant 1.0; it stays as
                // the guard every weighted modifier goes through.
                if (1.0f <= 0.0) {
                    P.a_2.a("invalid weight; must be greater than zero")
                }
                // A weight of 1 with fill set to true lets the title column take the row's
                // leftover width, so the header action stays at the end of the row.
                val weightModifier = k0_2(Y7.k.q(1.0f, Float.MAX_VALUE), true)
                val textColumnPolicy = O.v_2.a(O.l_2.c, startAlignment, composer, 0)
                val textColumnHash = composerImpl.T.hashCode()
                val textColumnLocals = composerImpl.l()
                val textColumnModifier = L0.a_2.d(weightModifier, composer)
                composerImpl.g0()
                if (composerImpl.S) composerImpl.k(nodeFactory) else composerImpl.q0()
                X0_2.c(setMeasurePolicy, textColumnPolicy, composer)
                X0_2.c(setLocals, textColumnLocals, composer)
                X0_2.a(composer, textColumnHash, setKeyHash)
                X0_2.b(composer, applyKeyHash)
                X0_2.c(setModifier, textColumnModifier, composer)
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
                    (composerImpl.j(typographyLocal) as R3_2).g,
                    composer,
                    0,
                    0,
                    0x1fffe,
                )
                // The DTO may be null; a null DTO then gives a null directory and null files,
                // which fall back to the unknown text and to no files button.
                val dto = item as CrashListResponseDto?
                val crashDir = dto?.crashDir
                composerImpl.c0(-1911043522)
                val dirText = crashDir ?: n2.a_2.p(composer, R.string.bluetooth_crash_dir_unknown)
                composerImpl.p(false)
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
                    (composerImpl.j(typographyLocal) as R3_2).l,
                    composer,
                    0,
                    0,
                    0x1fffe,
                )
                // Closes the text column before the header action, so the action sits beside the
                // column inside the header row.
                composerImpl.p(true)
                val headerContent = CrashComposables.headerActionContent
                l0.r_2.i(0x180000, secondaryClick, headerContent, null, null, null, null, composer, false)
                // Closes the header row.
                composerImpl.p(true)
                val chipRowPolicy = v0_2.a(O.l_2.g(8f), topAlignment, composer, 6)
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
                composerImpl.c0(1849434622)
                var firstChipClick = composerImpl.P()
                if (firstChipClick === emptySlot) {
                    firstChipClick = {}
                    composerImpl.n0(firstChipClick)
                }
                val firstOnClick = firstChipClick as () -> Unit
                composerImpl.p(false)
                val firstLabel = F0.j.e(-964366019, CrashInfoChipLabel(dto, 0), composer)
                g0_2.b(firstOnClick, firstLabel, null, false, null, null, null, null, null, null, null, composer, 54, 0, 2044)
                composerImpl.c0(1849434622)
                var secondChipClick = composerImpl.P()
                if (secondChipClick === emptySlot) {
                    secondChipClick = {}
                    composerImpl.n0(secondChipClick)
                }
                val secondOnClick = secondChipClick as () -> Unit
                composerImpl.p(false)
                val secondLabel = F0.j.e(-219992652, CrashInfoChipLabel(dto, 1), composer)
                g0_2.b(secondOnClick, secondLabel, null, false, null, null, null, null, null, null, null, composer, 54, 0, 2044)
                // Closes the chip row.
                composerImpl.p(true)
                // Opens a group for the optional files button, which appears only when the file
                // list exists and is not empty.
                composerImpl.c0(951113616)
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
                composerImpl.p(false)
                // Opens a group for the optional status text, shown only when showExtra is set.
                composerImpl.c0(951123646)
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
                        (composerImpl.j(typographyLocal) as R3_2).l,
                        composer,
                        0,
                        0,
                        0x1fffe,
                    )
                }
                composerImpl.p(false)
                // Closes the outer card column.
                composerImpl.p(true)
            }
        }
    }

}
