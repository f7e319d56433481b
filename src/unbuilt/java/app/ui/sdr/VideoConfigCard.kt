/*
 * Renders a video configuration card: a header, the codec resolution, two sets of insets, width
 * and height, and dpi with screen size when both are known. All values are fixed at construction
 * and read once in b, which builds a padded column and writes each line from a formatted string.
 * Nullable inputs change which string is used or whether a line appears, never the order of the
 * lines.
 */
package app.ui.sdr

import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinInsetsDto
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinVideoConfigProfileDto
import com.github.braravex.aaproxycompanion.service.apis.models.bottomOrZeroSafe
import com.github.braravex.aaproxycompanion.service.apis.models.leftOrZeroSafe
import com.github.braravex.aaproxycompanion.service.apis.models.rightOrZeroSafe
import com.github.braravex.aaproxycompanion.service.apis.models.topOrZeroSafe
import l0.t3_2
import v0.H_2
import v0.X0_2
import v0.m0_2

/**
 * Holds every value the card shows; resolution, insets, viewInsets, dpi and screenSize may be
 * null, while profile, width and height are required.
 */
class VideoConfigCardContent(
    @JvmField val resolution: w6.j?,
    @JvmField val profile: MelneLinVideoConfigProfileDto,
    @JvmField val insets: MelneLinInsetsDto?,
    @JvmField val viewInsets: MelneLinInsetsDto?,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val dpi: Int?,
    @JvmField val screenSize: Int?,
) : J6.o_2 {
    override fun b(scope: Any?, composerParam: Any?, changed: Any?): Any {
        val composer = composerParam as v0.m_2
        val changedFlags = (changed as Number).toInt()
        // The body is skipped via V() only when bits 0x11 of changedFlags equal 16 and E() is
        // true; changed 17, for example, always draws.
        if ((changedFlags and 0x11) == 16 && (composer as H_2).E()) {
            (composer as H_2).V()
        } else {
            val paddedModifier = O.e_2.t(L0.p_2.a, 16f)
            // 10f spacing here, wider than the 8f used by the vehicle cards.
            val columnPolicy = O.v_2.a(O.l_2.g(10f), L0.c_2.D, composer, 6)
            val composerImpl = composer as H_2
            val compositeKeyHash = java.lang.Long.hashCode(composerImpl.T)
            val localMap: m0_2 = composerImpl.l()
            val materializedModifier = L0.a_2.d(paddedModifier, composer)
            val nodeConstructor = k1.g_2.b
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
            // The header comes first, with null as its first argument and 0 as its flags.
            VideoConfigHeader(null, composer, 0)
            val profile = profile
            val resolution = resolution
            val resolutionText: String
            // With a resolution, its a and e follow codecResolution as format arguments; without
            // one, only codecResolution is formatted, using a different string.
            if (resolution != null) {
                composerImpl.c0(-222536427)
                resolutionText = n2.a_2.o(2131886840,
                    arrayOf<Any?>(profile.codecResolution, resolution.a, resolution.e), composer)
                composerImpl.p(false)
            } else {
                composerImpl.c0(-222403189)
                resolutionText = n2.a_2.o(2131886841, arrayOf<Any?>(profile.codecResolution), composer)
                composerImpl.p(false)
            }
            t3_2.b(resolutionText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 262142)
            // Arguments are placed in left, right, top, bottom order and the format string takes
            // them by position, so reordering these assignments would swap the shown values. Each
            // helper accepts the nullable insets, so a null object still yields four arguments.
            val insetValues = arrayOfNulls<Any>(4)
            val insets = insets
            insetValues[0] = leftOrZeroSafe(insets)
            insetValues[1] = rightOrZeroSafe(insets)
            insetValues[2] = topOrZeroSafe(insets)
            insetValues[3] = bottomOrZeroSafe(insets)
            t3_2.b(n2.a_2.o(2131886596, insetValues, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null, composer, 0, 0, 262142)
            // viewInsets goes through the same four helpers, in the same order, into its own
            // string.
            val viewInsetValues = arrayOfNulls<Any>(4)
            val viewInsets = viewInsets
            viewInsetValues[0] = leftOrZeroSafe(viewInsets)
            viewInsetValues[1] = rightOrZeroSafe(viewInsets)
            viewInsetValues[2] = topOrZeroSafe(viewInsets)
            viewInsetValues[3] = bottomOrZeroSafe(viewInsets)
            t3_2.b(n2.a_2.o(2131886340, viewInsetValues, composer), null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
            // width and height are plain Ints and are always shown, even when 0.
            t3_2.b(n2.a_2.o(2131886363, arrayOf<Any?>(width, height), composer), null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
            // The dpi line needs both dpi and screenSize; if either is null nothing is drawn, but
            // the group opened here is still closed by p(false).
            composerImpl.c0(-561335713)
            val dpi = dpi
            if (dpi != null) {
                val screenSize = screenSize
                if (screenSize != null) {
                    t3_2.b(n2.a_2.o(2131886386, arrayOf<Any?>(dpi, screenSize), composer), null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                }
            }
            composerImpl.p(false)
            // Closes the column opened by g0.
            composerImpl.p(true)
        }
        return w6.z_2.a
    }
}
