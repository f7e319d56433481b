/*
 * Renders one block of content picked by an integer variant, taking the composer as the first
 * argument of invoke and an integer change mask as the second. Each branch casts the captured
 * subject to one type and turns it into output. Some branches emit a text label or a click target.
 * Some build a layout node through the same fixed sequence of g0, k or q0, X0_2.c setters and
 * p(true). The rest turn service data objects into labelled rows through InfoRows, formatting
 * nullable numbers with units and dropping absent parts. Most branches test the low two bits of
 * the mask first and may call V() and return without emitting anything.
 */
package app.config.ui

import J.n0_2
import J.q0

import O.B0_2
import O.v0_2
import O.z0_2

import android.content.Context

import com.github.braravex.aaproxycompanion.service.apis.models.BluetoothServiceDto
import com.github.braravex.aaproxycompanion.service.apis.models.ConnectionConfigurationDto
import com.github.braravex.aaproxycompanion.service.apis.models.HeadUnitInfoDto
import com.github.braravex.aaproxycompanion.service.apis.models.InputSourceServiceDto
import com.github.braravex.aaproxycompanion.service.apis.models.Maker
import com.github.braravex.aaproxycompanion.service.apis.models.MakerModel
import com.github.braravex.aaproxycompanion.service.apis.models.MakerModelVariant
import com.github.braravex.aaproxycompanion.service.apis.models.MediaSinkServiceDto
import com.github.braravex.aaproxycompanion.service.apis.models.MediaSourceServiceDto
import com.github.braravex.aaproxycompanion.service.apis.models.NavigationStatusServiceDto
import com.github.braravex.aaproxycompanion.service.apis.models.RadioServiceDto
import com.github.braravex.aaproxycompanion.service.apis.models.SETTINGS_KEYS
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinPhoneProfileDto
import com.github.braravex.aaproxycompanion.service.apis.models.SensorSourceServiceDto
import com.github.braravex.aaproxycompanion.service.apis.models.VendorExtensionServiceDto
import com.github.braravex.aaproxycompanion.service.apis.models.WifiProjectionServiceDto

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

import l0.B2_2
import l0.L2_2
import l0.Q1_2
import l0.R1_2
import l0.n2_2
import l0.t3_2

import m0.f0_2

import v0.X0_2

import info.InfoRows
import settings.SettingsStore

/**
 * Composable content blocks for the settings and info screens; [variant] selects the block
 * and [subject] is the object it shows.
 */
class InfoPageContent(
    @JvmField val variant: Int,
    @JvmField val subject: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Each variant casts subject to one fixed type, so passing an object of another type for a
     * variant throws ClassCastException on the first use of it. Any variant outside 0 to 19 falls
     * to the last branch, which expects an MelneLinPhoneProfileDto.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Read once per call and compared by identity against the value from P() in variants 1 and
        // 5. When the two match, or the input was reported changed, a fresh value is built and
        // passed to n0. Otherwise the value from P() is reused.
        val empty = v0.l_2.a
        // Passed as the scope argument when variants 6 and 7 call their content's f.b.
        val rowScope = z0_2.a
        // Variant 5 passes it to s1.p_2.a, variant 7 uses it bare for its node, and variant 8 tags
        // it with "indicatorRipple".
        val baseModifier = L0.p_2.a
        // Read once so every branch casts the same reference. The cast in each branch is the only
        // check on the subject's type.
        val captured = subject
        // Variant 0 (the backup item's label) is built as app.config.ui.BackupItemLabel.
        when (variant) {
            // Variant 1 expects a c.i_2 and emits one click target. Its callback comes from e5.p_2
            // and is kept between calls.
            1 -> {
                val composer = p1 as v0.m_2
                // The early exit runs only when bits 0 and 1 of p2 equal binary 10 and E() also
                // returns true. For example, p2 = 6 gives 6 and 3 = 2, so E() is checked. p2 = 7
                // gives 3, so content is always emitted. Every branch from 9 onward repeats this
                // test.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as v0.H_2
                    if (composerImpl.E()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                val composerImpl = composer as v0.H_2
                // The c0 call here is closed by the p(false) below once the callback is read.
                // Variants 10, 12, 13 and 16 use the same pairing, so keep each c0 and its
                // p(false) together when moving code.
                composerImpl.c0(5004770)
                val launcher = captured as c.i_2
                val launcherChanged = composerImpl.h(launcher)
                var remembered = composerImpl.P()
                // e5.p_2 is called only when h reports the launcher changed or P() returned the
                // sentinel. Otherwise the object from P() is cast and reused as the callback.
                if (launcherChanged || remembered === empty) {
                    remembered = e5.p_2(launcher, 1)
                    composerImpl.n0(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = remembered as () -> Unit
                composerImpl.p(false)
                // Apart from composerImpl, onClick is the only argument here that varies between
                // calls.
                l0.r_2.i(1572864, onClick, g5.d_2.a, null, null, null, null, composerImpl, false)
                return Unit
            }

            2 -> {
                val composer = p1 as v0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as v0.H_2
                    if (composerImpl.E()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // Only the Maker's name varies; every other argument is a constant. A Maker passed
                // where variant 3 or 4 expects another type throws at the cast.
                t3_2.b(
                    (captured as Maker).name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 262142
                )
                return Unit
            }

            3 -> {
                val composer = p1 as v0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as v0.H_2
                    if (composerImpl.E()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // Same call as variant 2, but the text comes from a MakerModel's name.
                t3_2.b(
                    (captured as MakerModel).name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 262142
                )
                return Unit
            }

            4 -> {
                val composer = p1 as v0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as v0.H_2
                    if (composerImpl.E()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // Same call again, with the text taken from a MakerModelVariant's name.
                t3_2.b(
                    (captured as MakerModelVariant).name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 262142
                )
                return Unit
            }

            // Variant 5 takes an s4.g_2 field. It pads field.l on both sides and appends a
            // modifier built from the label and kept between calls. It then builds one node with
            // that modifier and invokes field.v inside it.
            5 -> {
                val composer = p1 as v0.m_2
                val changed = (p2 as Number).toInt()
                // notSkipping is false only when the low two bits are 2; for example, changed = 10
                // gives 10 and 3 = 2. S receives it with bit 0 of changed. When S returns false,
                // the else branch calls V() and nothing is emitted.
                val notSkipping = (changed and 3) != 2
                val composerImpl = composer as v0.H_2
                if (composerImpl.S(changed and 1, notSkipping)) {
                    val label = m0.l_2.k(composer, 2131886562)
                    val field = captured as s4.g_2
                    val startPadding = l0.i_2.a
                    val endPadding = l0.i_2.b
                    // field.l is cast to L0.s_2, so a field whose l holds another type throws here
                    // before any node is started.
                    val padded = B0_2.n(field.l as L0.s_2, startPadding, 0.0f, endPadding, 10)
                    val labelChanged = composerImpl.f(label)
                    var remembered = composerImpl.P()
                    // n0_2 is rebuilt only when f reports the label changed or P() returned the
                    // sentinel. A new label therefore yields a new object for the modifier, while
                    // an unchanged label reuses the stored one.
                    if (labelChanged || remembered === empty) {
                        remembered = n0_2(label, 3)
                        composerImpl.n0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val modifier = padded.a(s1.p_2.a(baseModifier, false, remembered as (Any?) -> Unit))
                    val measurePolicy = O.q.d(L0.c_2.a, true)
                    val keyHash = v0.s_2.q(composer)
                    val locals = composerImpl.l()
                    val materialized = L0.a_2.d(modifier, composer)
                    val nodeFactory = k1.g_2.b
                    // Variants 5, 6 and 7 share this order: g0, then k(nodeFactory) when S is true
                    // or q0() otherwise, then the three X0_2.c setters with the key-hash step,
                    // then the content, then p(true). Moving the content call outside g0 and
                    // p(true) changes which node it is emitted under.
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    X0_2.c(k1.g_2.f, measurePolicy, composer)
                    X0_2.c(k1.g_2.e, locals, composer)
                    val setKeyHash = k1.g_2.g
                    // f0.l_2.l runs when S is true or when P() differs from keyHash. When S is
                    // false and the hash from P() is unchanged, the call is skipped.
                    if (composerImpl.S || composerImpl.P() != keyHash) {
                        f0.l_2.l(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    X0_2.c(k1.g_2.d, materialized, composer)
                    (field.v as F0.i_2).invoke(composer, 0)
                    composerImpl.p(true)
                } else {
                    composerImpl.V()
                }
                return Unit
            }

            // Variant 6 expects an R1_2. content.e is combined with B0_2.a through O.e_2.C, then
            // B0_2.b with Q1_2.a, then s1.p_2.a with false and L.e_2(6). The node's policy comes
            // from v0_2.a with O.l_2.g(Q1_2.b) and L0.c_2.B.
            6 -> {
                val composer = p1 as v0.m_2
                val changed = (p2 as Number).toInt()
                val notSkipping = (3 and changed) != 2
                val composerImpl = composer as v0.H_2
                if (composerImpl.S(changed and 1, notSkipping)) {
                    val fillMaxWidth = B0_2.a
                    val content = captured as R1_2
                    val modifier = s1.p_2.a(
                        B0_2.b(O.e_2.C(fillMaxWidth, content.e), 0.0f, Q1_2.a, 1),
                        false,
                        L.e_2(6)
                    )
                    val arrangement = O.l_2.a
                    val rowPolicy = v0_2.a(O.l_2.g(Q1_2.b), L0.c_2.B, composer, 54)
                    val keyHash = v0.s_2.q(composer)
                    val locals = composerImpl.l()
                    val materialized = L0.a_2.d(modifier, composer)
                    val nodeFactory = k1.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    X0_2.c(k1.g_2.f, rowPolicy, composer)
                    X0_2.c(k1.g_2.e, locals, composer)
                    val setKeyHash = k1.g_2.g
                    if (composerImpl.S || composerImpl.P() != keyHash) {
                        f0.l_2.l(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    X0_2.c(k1.g_2.d, materialized, composer)
                    // content.f.b receives rowScope, the composer and 6 between the setters and
                    // p(true), matching variant 7.
                    content.f.b(rowScope, composer, 6)
                    composerImpl.p(true)
                } else {
                    composerImpl.V()
                }
                return Unit
            }

            // Variant 7 follows the same node sequence as variant 6. It uses O.l_2.b and L0.c_2.B
            // for the policy and the bare baseModifier, so it adds no padding or click modifier
            // from content.
            7 -> {
                val composer = p1 as v0.m_2
                val changed = (p2 as Number).toInt()
                val notSkipping = (3 and changed) != 2
                val composerImpl = composer as v0.H_2
                if (composerImpl.S(changed and 1, notSkipping)) {
                    val arrangement = O.l_2.b
                    val alignment = L0.c_2.B
                    val content = captured as L2_2
                    val rowPolicy = v0_2.a(arrangement, alignment, composer, 54)
                    val keyHash = v0.s_2.q(composer)
                    val locals = composerImpl.l()
                    val materialized = L0.a_2.d(baseModifier, composer)
                    val nodeFactory = k1.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    X0_2.c(k1.g_2.f, rowPolicy, composer)
                    X0_2.c(k1.g_2.e, locals, composer)
                    val setKeyHash = k1.g_2.g
                    if (composerImpl.S || composerImpl.P() != keyHash) {
                        f0.l_2.l(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    X0_2.c(k1.g_2.d, materialized, composer)
                    content.f.b(rowScope, composer, 6)
                    composerImpl.p(true)
                } else {
                    composerImpl.V()
                }
                return Unit
            }

            // Variant 8 expects an f0_2 and emits one element through O.q.a. Its modifier is
            // baseModifier tagged "indicatorRipple" with a value from B2_2.a. q0 then joins that
            // modifier with the subject and the n2_2.a result.
            8 -> {
                val composer = p1 as v0.m_2
                val changed = (p2 as Number).toInt()
                val notSkipping = (changed and 3) != 2
                val composerImpl = composer as v0.H_2
                if (composerImpl.S(changed and 1, notSkipping)) {
                    val modifier = P0.g_2.a(i1.A_2.m(baseModifier, "indicatorRipple"), B2_2.a(o0.B_2.d, composer))
                    val ripple = n2_2.a(false, 0.0f, 7)
                    O.q.a(q0.a(modifier, captured as f0_2, ripple), composer, 0)
                } else {
                    composerImpl.V()
                }
                return Unit
            }

            9 -> {
                val composer = p1 as v0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as v0.H_2
                    if (composerImpl.E()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // carAddress is passed unchanged, while the pairing method list goes through
                // formatList with 24 as its first argument.
                val dto = captured as BluetoothServiceDto
                InfoRows.InfoRow("Car address", dto.carAddress, composer, 6)
                InfoRows.InfoRow(
                    "Supported pairing methods",
                    InfoRows.formatList(24, dto.supportedPairingMethods),
                    composer,
                    6
                )
                return Unit
            }

            10 -> {
                val composer = p1 as v0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as v0.H_2
                    if (composerImpl.E()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // Both sections are optional and each is emitted only when its configuration
                // object is non-null. A DTO with both null renders no rows at all.
                val dto = captured as ConnectionConfigurationDto
                val pingConfiguration = dto.pingConfiguration
                val composerImpl = composer as v0.H_2
                // This c0 and the p(false) after the ping block enclose only the ping section. The
                // Wireless TCP section comes after p(false) and is outside that pair.
                composerImpl.c0(1456709019)
                if (pingConfiguration != null) {
                    InfoRows.SectionTitle("Ping", composerImpl, 6)
                    val timeoutMs = pingConfiguration.timeoutMs
                    // Each nullable number goes through toLong() and gets a unit suffix, so 1500
                    // becomes "1500 ms". For a floating value such as 2.9, toLong drops the
                    // fraction and gives "2 ms". A null value passes null to InfoRow.
                    InfoRows.InfoRow(
                        "Timeout",
                        if (timeoutMs != null) "${timeoutMs.toLong()} ms" else null,
                        composerImpl,
                        6
                    )
                    val intervalMs = pingConfiguration.intervalMs
                    InfoRows.InfoRow(
                        "Interval",
                        if (intervalMs != null) "${intervalMs.toLong()} ms" else null,
                        composerImpl,
                        6
                    )
                    val highLatencyThresholdMs = pingConfiguration.highLatencyThresholdMs
                    InfoRows.InfoRow(
                        "High latency threshold",
                        if (highLatencyThresholdMs != null) "${highLatencyThresholdMs.toLong()} ms" else null,
                        composerImpl,
                        6
                    )
                    // trackedPingCount is passed as is, with no unit and no conversion.
                    InfoRows.InfoRow("Tracked ping count", pingConfiguration.trackedPingCount, composerImpl, 6)
                }
                composerImpl.p(false)
                val wirelessTcpConfiguration = dto.wirelessTcpConfiguration
                if (wirelessTcpConfiguration != null) {
                    InfoRows.SectionTitle("Wireless TCP", composerImpl, 6)
                    val socketReceiveBufferSizeKb = wirelessTcpConfiguration.socketReceiveBufferSizeKb
                    // Buffer sizes use the " KB" suffix, so 256 becomes "256 KB". The read timeout
                    // below uses " ms", like the ping values.
                    InfoRows.InfoRow(
                        "Receive buffer",
                        if (socketReceiveBufferSizeKb != null) "${socketReceiveBufferSizeKb.toLong()} KB" else null,
                        composerImpl,
                        6
                    )
                    val socketSendBufferSizeKb = wirelessTcpConfiguration.socketSendBufferSizeKb
                    InfoRows.InfoRow(
                        "Send buffer",
                        if (socketSendBufferSizeKb != null) "${socketSendBufferSizeKb.toLong()} KB" else null,
                        composerImpl,
                        6
                    )
                    val socketReadTimeoutMs = wirelessTcpConfiguration.socketReadTimeoutMs
                    InfoRows.InfoRow(
                        "Read timeout",
                        if (socketReadTimeoutMs != null) "${socketReadTimeoutMs.toLong()} ms" else null,
                        composerImpl,
                        6
                    )
                }
                return Unit
            }

            11 -> {
                val composer = p1 as v0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as v0.H_2
                    if (composerImpl.E()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // Eight rows are emitted in a fixed order, each passing its field unchanged, so a
                // null field reaches InfoRow as null.
                val dto = captured as HeadUnitInfoDto
                InfoRows.InfoRow("Make", dto.make, composer, 6)
                InfoRows.InfoRow("Model", dto.model, composer, 6)
                InfoRows.InfoRow("Year", dto.year, composer, 6)
                InfoRows.InfoRow("Vehicle id", dto.vehicleId, composer, 6)
                InfoRows.InfoRow("Head unit make", dto.headUnitMake, composer, 6)
                InfoRows.InfoRow("Head unit model", dto.headUnitModel, composer, 6)
                InfoRows.InfoRow("HU software build", dto.headUnitSoftwareBuild, composer, 6)
                InfoRows.InfoRow("HU software version", dto.headUnitSoftwareVersion, composer, 6)
                return Unit
            }

            12 -> {
                val composer = p1 as v0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as v0.H_2
                    if (composerImpl.E()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                val dto = captured as InputSourceServiceDto
                InfoRows.InfoRow("Display id", dto.displayId, composer, 6)
                // Keycodes pass 40 to formatList, while every other list in this file passes 24.
                InfoRows.InfoRow("Keycodes supported", InfoRows.formatList(40, dto.keycodesSupported), composer, 6)
                InfoRows.InfoRow(
                    "Feedback events supported",
                    InfoRows.formatList(24, dto.feedbackEventsSupported),
                    composer,
                    6
                )
                val composerImpl = composer as v0.H_2
                // This c0 is closed by the p(false) after the touchscreen block. The touchpad
                // section is outside that pair.
                composerImpl.c0(-1125475964)
                // The title and rows appear only for a non-empty list. Rows are numbered from 1,
                // so index 0 is labelled "Touchscreen #1".
                if (!dto.touchscreen.isEmpty()) {
                    InfoRows.SectionTitle("Touchscreens", composerImpl, 6)
                    dto.touchscreen.forEachIndexed { index, touchScreen ->
                        val label = "Touchscreen #${index + 1}"
                        val width = touchScreen.width
                        val widthText = if (width != null) "width=${width.toInt()}" else null
                        val height = touchScreen.height
                        val heightText = if (height != null) "height=${height.toInt()}" else null
                        val type = touchScreen.type
                        val typeText = if (type != null) "type=$type" else null
                        val secondary = touchScreen.isSecondary
                        // listOfNotNull drops absent parts before joinParts. For example, width
                        // 800, height null, type 3 and isSecondary false give the parts width=800,
                        // type=3 and secondary=false. Rows inside the loop pass 0 where the
                        // top-level rows pass 6.
                        InfoRows.InfoRow(
                            label,
                            InfoRows.joinParts(
                                listOfNotNull(
                                    widthText, heightText, typeText,
                                    if (secondary != null) "secondary=$secondary" else null
                                )
                            ),
                            composerImpl,
                            0
                        )
                    }
                }
                composerImpl.p(false)
                // Touchpads follow the same pattern as touchscreens but with up to eight parts in
                // a fixed order.
                if (!dto.touchpad.isEmpty()) {
                    InfoRows.SectionTitle("Touchpads", composerImpl, 6)
                    dto.touchpad.forEachIndexed { index, touchPad ->
                        val label = "Touchpad #${index + 1}"
                        val width = touchPad.width
                        val widthText = if (width != null) "width=${width.toInt()}" else null
                        val height = touchPad.height
                        val heightText = if (height != null) "height=${height.toInt()}" else null
                        val physicalWidth = touchPad.physicalWidth
                        val physicalWidthText =
                            if (physicalWidth != null) "physicalWidth=${physicalWidth.toInt()}" else null
                        val physicalHeight = touchPad.physicalHeight
                        val physicalHeightText =
                            if (physicalHeight != null) "physicalHeight=${physicalHeight.toInt()}" else null
                        val uiNavigation = touchPad.uiNavigation
                        val uiNavigationText = if (uiNavigation != null) "uiNavigation=$uiNavigation" else null
                        val uiAbsolute = touchPad.uiAbsolute
                        val uiAbsoluteText = if (uiAbsolute != null) "uiAbsolute=$uiAbsolute" else null
                        val tapAsSelect = touchPad.tapAsSelect
                        val tapAsSelectText = if (tapAsSelect != null) "tapAsSelect=$tapAsSelect" else null
                        val sensitivity = touchPad.sensitivity
                        // Width, height, the two physical sizes and sensitivity go through
                        // toInt(). The three flags print through their string form, for example
                        // "tapAsSelect=true".
                        InfoRows.InfoRow(
                            label,
                            InfoRows.joinParts(
                                listOfNotNull(
                                    widthText, heightText, physicalWidthText, physicalHeightText,
                                    uiNavigationText, uiAbsoluteText, tapAsSelectText,
                                    if (sensitivity != null) "sensitivity=${sensitivity.toInt()}" else null
                                )
                            ),
                            composerImpl,
                            0
                        )
                    }
                }
                return Unit
            }

            13 -> {
                val composer = p1 as v0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as v0.H_2
                    if (composerImpl.E()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                val dto = captured as MediaSinkServiceDto
                // Six scalar rows come first and always appear, holding null where a field is
                // absent.
                InfoRows.InfoRow("Available type", dto.availableType, composer, 6)
                InfoRows.InfoRow("Audio type", dto.audioType, composer, 6)
                InfoRows.InfoRow("Available while in call", dto.availableWhileInCall, composer, 6)
                InfoRows.InfoRow("Display id", dto.displayId, composer, 6)
                InfoRows.InfoRow("Display type", dto.displayType, composer, 6)
                InfoRows.InfoRow("Initial content keycode", dto.initialContentKeycode, composer, 6)
                val composerImpl = composer as v0.H_2
                // This c0 and the p(false) after the audio loop enclose only the audio configs.
                // Video configs follow outside the pair.
                composerImpl.c0(2036013423)
                if (!dto.audioConfigs.isEmpty()) {
                    InfoRows.SectionTitle("Audio configs", composerImpl, 6)
                    // Each audio entry becomes one row text through describeAudio. Video entries
                    // go to VideoConfigRow with the 1-based number instead.
                    dto.audioConfigs.forEachIndexed { index, audioConfig ->
                        InfoRows.InfoRow(
                            "Audio #${index + 1}",
                            InfoRows.describeAudio(audioConfig),
                            composerImpl,
                            0
                        )
                    }
                }
                composerImpl.p(false)
                if (!dto.videoConfigs.isEmpty()) {
                    InfoRows.SectionTitle("Video configs", composerImpl, 6)
                    dto.videoConfigs.forEachIndexed { index, videoConfig ->
                        InfoRows.VideoConfigRow(index + 1, videoConfig, composerImpl, 0)
                    }
                }
                return Unit
            }

            14 -> {
                val composer = p1 as v0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as v0.H_2
                    if (composerImpl.E()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                val dto = captured as MediaSourceServiceDto
                InfoRows.InfoRow("Available type", dto.availableType, composer, 6)
                InfoRows.InfoRow("Available while in call", dto.availableWhileInCall, composer, 6)
                // describeAudio is called only for a non-null audioConfig. A null audioConfig
                // gives the row a null value.
                val audioConfig = dto.audioConfig
                InfoRows.InfoRow(
                    "Audio config",
                    if (audioConfig != null) InfoRows.describeAudio(audioConfig) else null,
                    composer,
                    6
                )
                return Unit
            }

            15 -> {
                val composer = p1 as v0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as v0.H_2
                    if (composerImpl.E()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                val dto = captured as NavigationStatusServiceDto
                // The minimum interval goes through toInt() before the " ms" suffix, unlike
                // variant 10, which uses toLong(). Both drop any fraction.
                val minimumIntervalMs = dto.minimumIntervalMs
                InfoRows.InfoRow(
                    "Minimum interval",
                    if (minimumIntervalMs != null) "${minimumIntervalMs.toInt()} ms" else null,
                    composer,
                    6
                )
                InfoRows.InfoRow("Type", dto.type, composer, 6)
                val imageOptions = dto.imageOptions
                // The Image options row appears only when imageOptions is non-null. If all three
                // of its fields are null, joinParts receives an empty list.
                if (imageOptions != null) {
                    val width = imageOptions.width
                    val widthText = if (width != null) "width=${width.toInt()}" else null
                    val height = imageOptions.height
                    val heightText = if (height != null) "height=${height.toInt()}" else null
                    val colourDepthBits = imageOptions.colourDepthBits
                    InfoRows.InfoRow(
                        "Image options",
                        InfoRows.joinParts(
                            listOfNotNull(
                                widthText, heightText,
                                if (colourDepthBits != null) "colourDepthBits=${colourDepthBits.toInt()}" else null
                            )
                        ),
                        composer,
                        6
                    )
                }
                return Unit
            }

            16 -> {
                val composer = p1 as v0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as v0.H_2
                    if (composerImpl.E()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                val dto = captured as RadioServiceDto
                // An empty list yields one note and nothing else. Otherwise each radio gets a
                // section title and fourteen rows.
                if (dto.radioProperties.isEmpty()) {
                    val composerImpl = composer as v0.H_2
                    // Each branch opens c0 with its own number and closes it with its own
                    // p(false), keeping the empty path and the list path apart.
                    composerImpl.c0(-839691480)
                    InfoRows.EmptyNote("No radio properties.", composerImpl, 6)
                    composerImpl.p(false)
                } else {
                    val composerImpl = composer as v0.H_2
                    composerImpl.c0(-839584964)
                    dto.radioProperties.forEachIndexed { index, radio ->
                        InfoRows.SectionTitle("Radio #${index + 1}", composerImpl, 0)
                        InfoRows.InfoRow("Radio id", radio.radioId, composerImpl, 6)
                        InfoRows.InfoRow("Type", radio.type, composerImpl, 6)
                        // A range with both ends becomes "min-max", and one with a single end
                        // becomes "min=…" or "max=…". A range with neither end is dropped. For
                        // example, ends (5, 9), (null, 12) and (null, null) give "5-9" and
                        // "max=12".
                        val ranges = radio.channelRange.mapNotNull { range ->
                            val min = range.min
                            val max = range.max
                            if (min != null && max != null) {
                                "$min-$max"
                            } else if (min != null) {
                                "min=$min"
                            } else if (max != null) {
                                "max=$max"
                            } else {
                                null
                            }
                        }
                        InfoRows.InfoRow("Channel range", InfoRows.formatList(24, ranges), composerImpl, 6)
                        InfoRows.InfoRow(
                            "Channel spacings",
                            InfoRows.formatList(24, radio.channelSpacings),
                            composerImpl,
                            6
                        )
                        InfoRows.InfoRow("Channel spacing", radio.channelSpacing, composerImpl, 6)
                        InfoRows.InfoRow("Background tuner", radio.backgroundTuner, composerImpl, 6)
                        InfoRows.InfoRow("Region", radio.region, composerImpl, 6)
                        InfoRows.InfoRow("RDS", radio.rds, composerImpl, 6)
                        InfoRows.InfoRow("AF switch", radio.afSwitch, composerImpl, 6)
                        InfoRows.InfoRow("TA", radio.ta, composerImpl, 6)
                        InfoRows.InfoRow("Traffic service", radio.trafficService, composerImpl, 6)
                        InfoRows.InfoRow("Audio loopback", radio.audioLoopback, composerImpl, 6)
                        InfoRows.InfoRow("Mute capability", radio.muteCapability, composerImpl, 6)
                        InfoRows.InfoRow("Station presets access", radio.stationPresetsAccess, composerImpl, 6)
                    }
                    composerImpl.p(false)
                }
                return Unit
            }

            17 -> {
                val composer = p1 as v0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as v0.H_2
                    if (composerImpl.E()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                val dto = captured as SensorSourceServiceDto
                InfoRows.InfoRow("Location characterization", dto.locationCharacterization, composer, 6)
                InfoRows.InfoRow(
                    "Supported fuel types",
                    InfoRows.formatList(24, dto.supportedFuelTypes),
                    composer,
                    6
                )
                InfoRows.InfoRow(
                    "Supported EV connector types",
                    InfoRows.formatList(24, dto.supportedEvConnectorTypes),
                    composer,
                    6
                )
                // mapNotNull keeps only non-null sensorType values, so sensors without a type are
                // left out of the Sensors row.
                val sensorTypes = dto.sensors.mapNotNull { sensor -> sensor.sensorType }
                InfoRows.InfoRow("Sensors", InfoRows.formatList(24, sensorTypes), composer, 6)
                return Unit
            }

            18 -> {
                val composer = p1 as v0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as v0.H_2
                    if (composerImpl.E()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                val dto = captured as VendorExtensionServiceDto
                InfoRows.InfoRow("Service name", dto.serviceName, composer, 6)
                InfoRows.InfoRow("Package whitelist", InfoRows.formatList(24, dto.packageWhiteList), composer, 6)
                // The data text itself is never shown; only its length appears. For example, a
                // 120-character value shows "base64, 120 chars", and a null value gives a null
                // row.
                val data = dto.data
                InfoRows.InfoRow(
                    "Data",
                    if (data != null) "base64, ${data.length} chars" else null,
                    composer,
                    6
                )
                return Unit
            }

            19 -> {
                val composer = p1 as v0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as v0.H_2
                    if (composerImpl.E()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // The only row here passes carWifiBssid unchanged.
                InfoRows.InfoRow("Car Wi-Fi BSSID", (captured as WifiProjectionServiceDto).carWifiBssid, composer, 6)
                return Unit
            }

            else -> {
                // Every variant not matched above lands here and casts the subject to
                // MelneLinPhoneProfileDto.
                val composer = p1 as v0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as v0.H_2
                    if (composerImpl.E()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                val dto = captured as MelneLinPhoneProfileDto
                // isBlank also treats a whitespace-only name such as "  " as blank, so the id is
                // shown in that case too.
                val name = dto.name
                // A blank profile name falls back to the profile id.
                t3_2.b(
                    if (name.isBlank()) dto.id else name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 262142
                )
                return Unit
            }
        }
    }
}
