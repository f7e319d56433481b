/*
 * Draws a vehicle profile as a card, as the chip row under that card, or as a single chip, with
 * kind choosing which. Kind 1 nests a padded column, a row and a weighted text column that holds
 * the title and a details line. A status badge follows in the row, then a chip row whose content
 * is a new kind-0 instance built from the same onSelect, profile and showAddButton. Kind 0 always
 * emits two label chips, adds a phones chip only when the profile lists phones, and an add chip
 * only when showAddButton is set. The generic fields item and onSelect are cast per kind, so each
 * kind needs the matching types.
 */
package app.ui.sdr

import O.k0_2
import O.v0_2
import O.x0_2
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinVehicleProfileDto
import l0.M2_2
import l0.R3_2
import l0.S3_2
import l0.T2_2
import l0.g0_2
import l0.t3_2
import v0.H_2
import v0.U0_2
import v0.X0_2
import v0.m0_2

/**
 * Kind 0 draws the chip row of a vehicle profile, kind 1 the profile card, any other kind a chip with
 * the given colors.
 */
class VehicleProfileContent(
    @JvmField val kind: Int,
    @JvmField val onSelect: Any?,
    @JvmField val item: Any?,
    @JvmField val showAddButton: Boolean,
) : J6.o_2 {

    /**
     * Card constructor: fixes kind to 1 and types its arguments so that the casts in kind 1, and
     * in the kind-0 instance it creates, succeed.
     */
    constructor(item: MelneLinVehicleProfileDto, onSelect: J6.a_2, showAddButton: Boolean) :
        this(1, onSelect, item, showAddButton)

    override fun b(scope: Any?, composerParam: Any?, changed: Any?): Any {
        when (kind) {
            0 -> {
                val composer = composerParam as v0.m_2
                val changedFlags = (changed as Number).toInt()
                // Same skip test as the other kinds: bits 0x11 equal to 16 plus E() true means
                // only V() runs.
                if ((changedFlags and 0x11) == 16 && (composer as H_2).E()) {
                    (composer as H_2).V()
                } else {
                    // item must be a MelneLinVehicleProfileDto here; any other type throws
                    // ClassCastException.
                    val profile = item as MelneLinVehicleProfileDto
                    // The first two chips use VehicleProfileChipLabel parts 0 and 1 under fixed
                    // keys, and every chip shares onSelect, so all chips trigger the same action.
                    val firstLabel = F0.j.e(-785422467, VehicleProfileChipLabel(profile, 0), composer)
                    g0_2.b(onSelect as J6.a_2, firstLabel, null, false, null, null, null, null, null, null, null,
                        composer, 48, 0, 2044)
                    val secondLabel = F0.j.e(815315430, VehicleProfileChipLabel(profile, 1), composer)
                    g0_2.b(onSelect as J6.a_2, secondLabel, null, false, null, null, null, null, null, null, null,
                        composer, 48, 0, 2044)
                    val composerImpl = composer as H_2
                    // Only the phones chip sits inside a c0/p(false) group; the add chip's
                    // condition has no group of its own.
                    composerImpl.c0(925878238)
                    if (!profile.phones.isEmpty()) {
                        val phonesLabel = F0.j.e(216825154, VehicleProfileChipLabel(profile, 2), composer)
                        g0_2.b(onSelect as J6.a_2, phonesLabel, null, false, null, null, null, null, null, null,
                            null, composer, 48, 0, 2044)
                    }
                    composerImpl.p(false)
                    if (showAddButton) {
                        // The add chip takes a shared label from MelneLinComposableLambdas rather
                        // than one built from the profile.
                        val addLabel = MelneLinComposableLambdas.addButtonLabel
                        g0_2.b(onSelect as J6.a_2, addLabel, null, false, null, null, null, null, null, null, null,
                            composer, 48, 0, 2044)
                    }
                }
                return w6.z_2.a
            }
            1 -> {
                val composer = composerParam as v0.m_2
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && (composer as H_2).E()) {
                    (composer as H_2).V()
                } else {
                    val modifierCompanion = L0.p_2.a
                    // Outer column with 16f padding and 8f spacing; modifierCompanion is reused
                    // unpadded for the inner row.
                    val paddedModifier = O.e_2.t(modifierCompanion, 16f)
                    val spacing = 8f
                    val spacedArrangement = O.l_2.g(spacing)
                    val startAlignment = L0.c_2.D
                    val columnPolicy = O.v_2.a(spacedArrangement, startAlignment, composer, 6)
                    val composerImpl = composer as H_2
                    val compositeKeyHash = java.lang.Long.hashCode(composerImpl.T)
                    val localMap: m0_2 = composerImpl.l()
                    val materializedModifier = L0.a_2.d(paddedModifier, composer)
                    val nodeConstructor = k1.g_2.b
                    // First of three g0 openings in this branch (column, row, text column), closed
                    // by p(true) in reverse: the text column after the details line, the row after
                    // the badge, the column at the end.
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeConstructor)
                    } else {
                        composerImpl.q0()
                    }
                    val setMeasurePolicy = k1.g_2.f
                    X0_2.c(setMeasurePolicy, columnPolicy, composer)
                    val setLocalMap = k1.g_2.e
                    X0_2.c(setLocalMap, localMap, composer)
                    val keyHash: Int? = compositeKeyHash
                    val setCompositeKeyHash = k1.g_2.g
                    X0_2.a(composer, keyHash, setCompositeKeyHash)
                    val applyUpdate = k1.g_2.h
                    X0_2.b(composer, applyUpdate)
                    val setModifier = k1.g_2.d
                    X0_2.c(setModifier, materializedModifier, composer)
                    val rowAlignment = L0.c_2.B
                    // The row uses alignment B and passes 48 as flags; Y6.c_2.y receives the same
                    // key-hash and update setters that the outer column passed to X0_2.a and
                    // X0_2.b.
                    val rowPolicy: x0_2 = v0_2.a(O.l_2.a, rowAlignment, composer, 48)
                    val rowKeyHash = java.lang.Long.hashCode(composerImpl.T)
                    val rowLocalMap: m0_2 = composerImpl.l()
                    val rowModifier = L0.a_2.d(modifierCompanion, composer)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeConstructor)
                    } else {
                        composerImpl.q0()
                    }
                    X0_2.c(setMeasurePolicy, rowPolicy, composer)
                    X0_2.c(setLocalMap, rowLocalMap, composer)
                    Y6.c_2.y(rowKeyHash, composer, setCompositeKeyHash, composer, applyUpdate)
                    X0_2.c(setModifier, rowModifier, composer)
                    if (!(1.0f > 0.0)) {
                        P.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The text column's modifier is weightModifier, built from weight 1.0 after
                    // Y7.k.q with Float.MAX_VALUE.
                    val weightModifier = k0_2(Y7.k.q(1.0f, Float.MAX_VALUE), true)
                    val textColumnPolicy = O.v_2.a(O.l_2.c, startAlignment, composer, 0)
                    val textColumnKeyHash = java.lang.Long.hashCode(composerImpl.T)
                    val textColumnLocalMap: m0_2 = composerImpl.l()
                    val textColumnModifier = L0.a_2.d(weightModifier, composer)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeConstructor)
                    } else {
                        composerImpl.q0()
                    }
                    X0_2.c(setMeasurePolicy, textColumnPolicy, composer)
                    X0_2.c(setLocalMap, textColumnLocalMap, composer)
                    Y6.c_2.y(textColumnKeyHash, composer, setCompositeKeyHash, composer, applyUpdate)
                    X0_2.c(setModifier, textColumnModifier, composer)
                    val profile = item as MelneLinVehicleProfileDto
                    val name = profile.name
                    // The title falls back to profile.id when Y7.j.t0 holds for the name.
                    val title = if (Y7.j.t0(name)) profile.id else name
                    val typography: U0_2 = S3_2.a
                    t3_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composerImpl.j(typography) as R3_2).h, composer, 0, 0, 131070)
                    // Details take make, model, year, display name, head unit make and head unit
                    // model in that order, passed through x6.k.G and joined by Z with a middle-dot
                    // separator; when the result satisfies t0, profile.id is shown instead.
                    val details = x6.m_2.Z(x6.k.G(arrayOf(profile.info.make, profile.info.model,
                        profile.info.year, profile.info.displayName, profile.info.headUnitMake,
                        profile.info.headUnitModel)), " \u00b7 ", null, null, null, 62)
                    t3_2.b(if (Y7.j.t0(details)) profile.id else details, null, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, (composerImpl.j(typography) as R3_2).k, composer, 0, 0, 131070)
                    composerImpl.p(true)
                    val statusText: String
                    // The status text and the badge both follow enabled; each branch opens its own
                    // keyed group, and the shared p(false) closes whichever one was opened.
                    if (profile.enabled) {
                        composerImpl.c0(1161557025)
                        statusText = n2.a_2.p(composer, 2131886394)
                    } else {
                        composerImpl.c0(1161558242)
                        statusText = n2.a_2.p(composer, 2131886368)
                    }
                    composerImpl.p(false)
                    StatusBadge(statusText, profile.enabled, composer, 0)
                    composerImpl.p(true)
                    // The chip row is filled by a kind-0 instance, so onSelect and showAddButton
                    // pass unchanged from the card to its chips.
                    O.e_2.a(null, O.l_2.g(spacing), O.l_2.g(spacing), null, 0, 0,
                        F0.j.e(-365516608, VehicleProfileContent(0, onSelect as J6.a_2, profile, showAddButton),
                            composer), composer, 1573296, 57)
                    composerImpl.p(true)
                }
                return w6.z_2.a
            }
            else -> {
                val composer = composerParam as v0.m_2
                // Here item must be chip colors (M2_2) and onSelect an M.l_2; showAddButton is
                // forwarded as the Boolean argument of chipDefaults.a instead of adding a chip,
                // and changed is never read, so no skip test runs.
                val chipDefaults = T2_2.a
                val chipColors = item as M2_2
                chipDefaults.a(onSelect as M.l_2, null, chipColors, showAddButton, 0L, composer, 196608)
                return w6.z_2.a
            }
        }
    }
}
