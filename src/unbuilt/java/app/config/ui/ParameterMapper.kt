/*
 * Applies one of many single-argument mappings picked by kind. Some kinds convert the argument to
 * a value such as a string, an id or a packed pair of floats, and others only run calls on it and
 * return Unit or a Boolean. Each kind casts o to its own type, so an argument of the wrong type
 * throws ClassCastException. Any other kind formats a Byte as two lowercase hex digits, so 10
 * gives "0a".
 */
package app.config.ui

import H.O_2
import androidx.compose.remote.creation.compose.layout.RemoteSize
import androidx.compose.remote.creation.compose.shaders.RemoteLinearGradient
import androidx.compose.remote.creation.compose.shaders.RemoteLinearGradientKt
import com.github.braravex.aaproxycompanion.displayinjection.InjectDisplayProfile
import com.github.braravex.aaproxycompanion.service.apis.models.CrashFileDto
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinVehicleProfileDto
import g0.S_2
import k1.E0_2
import k1.L_2
import l0.K2_2
import l0.k0_2
import m0.j0

class ParameterMapper(val kind: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? = when (kind) {
        // A null argument yields an empty string rather than "null".
        0 -> o?.toString() ?: ""
        1 -> {
            val bits = (o as R0.b_2).a
            // Both halves set to the "unspecified" NaN pattern map to the fallback value
            if ((0x7fffffff7fffffffL and bits) != 9205357640488583168L)
                H.q(
                    Float.fromBits((bits shr 32).toInt()),
                    Float.fromBits((bits and 0xffffffffL).toInt())
                )
            else S_2.a
        }
        2 -> {
            val q = o as H.q
            // This is the inverse of kind 1: the first float goes in the high 32 bits and the
            // second in the low 32. Raw bits keep any NaN payload, and the mask stops the second
            // float's sign extension from overwriting the first.
            R0.b_2((java.lang.Float.floatToRawIntBits(q.a).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(q.b).toLong() and 0xffffffffL))
        }
        3 -> o as h4.c_2
        4 -> (o as CrashFileDto).filename
        5 -> (o as InjectDisplayProfile).id
        6 -> {
            val scope = o as L_2
            scope.c(l0.r_2.b, (scope.a().R() shr 32).toInt())
            scope.c(l0.r_2.a, 0.0f)
            Unit
        }
        7 -> { s1.x_2.d(o as s1.z_2, 0); Unit }
        8 -> { s1.x_2.d(o as s1.z_2, 0); Unit }
        9 -> { s1.x_2.d(o as s1.z_2, 1); Unit }
        10 -> { s1.x_2.g(o as s1.z_2); Unit }
        11 -> { o as K2_2; true }
        12 -> { s1.x_2.g(o as s1.z_2); Unit }
        13 -> {
            (o as s1.z_2).b(s1.v_2.y, Unit)
            Unit
        }
        14 -> {
            o as s1.z_2
            Unit
        }
        15 -> {
            val config = o as O_2
            config.a = 6000
            // Only the first call's result gets b set. The values step 90, 180, 270, 360, each
            // given twice with times 1200 apart, ending at the 6000 set above.
            config.a(90.0f, 300).b = o0.A_2.a
            config.a(90.0f, 1500)
            config.a(180.0f, 1800)
            config.a(180.0f, 3000)
            config.a(270.0f, 3300)
            config.a(270.0f, 4500)
            config.a(360.0f, 4800)
            config.a(360.0f, 6000)
            Unit
        }
        16 -> {
            (o as s1.z_2).b(s1.v_2.m, true)
            Unit
        }
        17 -> {
            o as s1.z_2
            Unit
        }
        18 -> {
            val node = (o as E0_2) as j0
            node.G = false
            k1.l_2.n(node)
            false
        }
        19 -> {
            o as m8.a_2
            Unit
        }
        20 -> o.toString()
        21 -> (o as MelneLinVehicleProfileDto).id
        22 -> {
            val builder = o as m8.a_2
            m8.a_2.a(builder, "JsonPrimitive", p8.m_2(k0_2(14)))
            m8.a_2.a(builder, "JsonNull", p8.m_2(k0_2(15)))
            m8.a_2.a(builder, "JsonLiteral", p8.m_2(k0_2(16)))
            m8.a_2.a(builder, "JsonObject", p8.m_2(k0_2(17)))
            m8.a_2.a(builder, "JsonArray", p8.m_2(k0_2(18)))
            Unit
        }
        23 -> {
            val entry = o as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value as p8.j
            val builder = StringBuilder()
            q8.h_2.a(key, builder)
            // The key is written into the builder through q8.h_2.a, followed by ':' and the
            // value's string form.
            builder.append(':').append(value).toString()
        }
        24 -> {
            o as RemoteSize
            RemoteLinearGradient.a(o)
        }
        25 -> {
            o as RemoteSize
            RemoteLinearGradientKt.d(o)
        }
        26 -> {
            o as RemoteSize
            RemoteLinearGradientKt.a(o)
        }
        27 -> {
            o as RemoteSize
            RemoteLinearGradientKt.b(o)
        }
        28 -> {
            o as RemoteSize
            RemoteLinearGradientKt.c(o)
        }
        else -> "%02x".format(o as Byte)
    }
}
