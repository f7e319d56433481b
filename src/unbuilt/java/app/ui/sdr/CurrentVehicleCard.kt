/*
 * Renders the current vehicle card from a nullable current-vehicle record and an optional profiles
 * file, in one content object whose b method switches on kind. Kind 0 opens a padded column and
 * writes a title. It then shows either one placeholder line when current is null, or the vehicle
 * name, phone, detection time, a chip row and a profile-file line. Other kinds pass both records
 * to CurrentVehicleCard. Every c0 group is closed by a matching p(false), and the column opened by
 * g0 is closed by p(true) at the end, so nesting stays balanced on each branch.
 */
package app.ui.sdr

import com.github.braravex.aaproxycompanion.service.apis.models.PhoneIdentityDto
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinCurrentDto
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinProfilesFileDto
import l0.R3_2
import l0.S3_2
import l0.t3_2
import v0.H_2
import v0.U0_2
import v0.X0_2
import v0.m0_2

/**
 * Kind 0 draws the body of the current vehicle card; any other kind draws the whole card as a list item.
 */
class CurrentVehicleCardContent(
    @JvmField val current: MelneLinCurrentDto?,
    @JvmField val profiles: MelneLinProfilesFileDto?,
    @JvmField val kind: Int,
) : J6.o_2 {
    /**
     * b returns w6.z_2.a on every path and never reads scope; changed must be a Number or the cast
     * throws.
     */
    override fun b(scope: Any?, composerParam: Any?, changed: Any?): Any {
        when (kind) {
            0 -> {
                val composer = composerParam as v0.m_2
                val changedFlags = (changed as Number).toInt()
                // The body is replaced by V() only when bits 0x11 of changedFlags are exactly 16
                // and E() is true; for example changed 16 gives 16 and may skip, while 17 gives 17
                // and always draws.
                if ((changedFlags and 0x11) == 16 && (composer as H_2).E()) {
                    (composer as H_2).V()
                } else {
                    val paddedModifier = O.e_2.t(L0.p_2.a, 16f)
                    val spacing = 8f
                    val columnPolicy = O.v_2.a(O.l_2.g(spacing), L0.c_2.D, composer, 6)
                    val composerImpl = composer as H_2
                    val compositeKeyHash = java.lang.Long.hashCode(composerImpl.T)
                    val localMap: m0_2 = composerImpl.l()
                    val materializedModifier = L0.a_2.d(paddedModifier, composer)
                    val nodeConstructor = k1.g_2.b
                    // g0 opens the column; when S is true k(nodeConstructor) runs, otherwise q0(),
                    // and the X0_2 calls then apply columnPolicy, localMap, compositeKeyHash and
                    // materializedModifier in that order.
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeConstructor)
                    } else {
                        composerImpl.q0()
                    }
                    X0_2.c(k1.g_2.f, columnPolicy, composer)
                    X0_2.c(k1.g_2.e, localMap, composer)
                    X0_2.a(composer, compositeKeyHash, k1.g_2.g)
                    X0_2.b(composer, k1.g_2.h)
                    X0_2.c(k1.g_2.d, materializedModifier, composer)
                    val title = n2.a_2.p(composer, 2131886350)
                    val typography: U0_2 = S3_2.a
                    t3_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composerImpl.j(typography) as R3_2).h, composer, 0, 0, 131070)
                    // Copying current into a local lets the null check smart-cast it; a null
                    // record shows only one fixed placeholder line under the title.
                    val currentDto = current
                    if (currentDto == null) {
                        composerImpl.c0(-259370861)
                        t3_2.b(n2.a_2.p(composer, 2131886702), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 0, 0, 262142)
                        composerImpl.p(false)
                    } else {
                        composerImpl.c0(-259239886)
                        val vehicleName = currentDto.vehicleName
                        // The heading line shows vehicleName, or vehicleId when
                        // Y7.j.t0(vehicleName) holds; z1.o_2.w goes in the sixth slot, with flag
                        // 1572864 to match.
                        t3_2.b(if (Y7.j.t0(vehicleName)) currentDto.vehicleId else vehicleName, null, 0L, 0L, null,
                            z1.o_2.w, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572864, 0,
                            262078)
                        // A null phone and a phone whose name is null both lead to the same
                        // fallback string 2131886824, which the profile line below also uses.
                        val phone: PhoneIdentityDto? = currentDto.phone
                        var profileCountText: String? = null
                        val name: String?
                        if (phone != null) {
                            name = phone.name
                        } else {
                            name = null
                        }
                        composerImpl.c0(1100020332)
                        val phoneName = if (name == null) n2.a_2.p(composer, 2131886824) else name
                        composerImpl.p(false)
                        // The phone and detection lines each format one argument into their own
                        // string; detectedAt is passed as it is, without conversion.
                        t3_2.b(n2.a_2.o(2131886726, arrayOf<Any?>(phoneName), composer), null, 0L, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                        t3_2.b(n2.a_2.o(2131886365, arrayOf<Any?>(currentDto.detectedAt), composer), null, 0L, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                        // Chip row with 8f gaps in both directions; its content is a0.k(7,
                        // currentDto) wrapped under a fixed key, so that call decides what the
                        // chips show.
                        O.e_2.a(null, O.l_2.g(spacing), O.l_2.g(spacing), null, 0, 0,
                            F0.j.e(437810444, a0.k(7, currentDto), composer), composer, 1573296, 57)
                        composerImpl.c0(1100047726)
                        // profileFile is reassigned only when Y7.j.t0 holds for it; otherwise the
                        // file name is shown unchanged.
                        var profileFile = currentDto.profileFile
                        if (Y7.j.t0(profileFile)) {
                            // Without a profile file name, show how many vehicle profiles are known instead
                            val count: Int? = profiles?.vehicles?.size
                            composerImpl.c0(1100048804)
                            // count is null when profiles or its vehicles list is null; an empty
                            // list still gives 0 and is formatted, for example three vehicles
                            // format 2131886848 with 3.
                            if (count != null) {
                                profileCountText = n2.a_2.o(2131886848, arrayOf<Any?>(count), composer)
                            }
                            composerImpl.p(false)
                            composerImpl.c0(1100048034)
                            // With no count available, the profile line falls back to the same
                            // string used for a missing phone name.
                            if (profileCountText == null) {
                                profileFile = n2.a_2.p(composer, 2131886824)
                            } else {
                                profileFile = profileCountText
                            }
                            composerImpl.p(false)
                        }
                        composerImpl.p(false)
                        // The profile line uses style l from typography, unlike the title, which
                        // uses h.
                        t3_2.b(n2.a_2.o(2131886731, arrayOf<Any?>(profileFile), composer), null, 0L, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.j(typography) as R3_2).l,
                            composer, 0, 0, 131070)
                        composerImpl.p(false)
                    }
                    // Closes the column opened by g0, after each branch has closed its own groups.
                    composerImpl.p(true)
                }
                return w6.z_2.a
            }
            else -> {
                val composer = composerParam as v0.m_2
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && (composer as H_2).E()) {
                    (composer as H_2).V()
                } else {
                    // The stability flags of the two record types form the changed mask: current's
                    // bits stay low and profiles' bits move up three places.
                    val cardChanged = MelneLinCurrentDto.`$stable` or (MelneLinProfilesFileDto.`$stable` shl 3)
                    CurrentVehicleCard(current, profiles, composer, cardChanged)
                }
                return w6.z_2.a
            }
        }
    }
}
