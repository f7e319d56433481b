/*
 * Runs one of twenty-nine unrelated single-argument bodies, chosen by an integer fixed at
 * construction, behind a single Function1 implementation. Each branch casts p1 and captured to the
 * types it expects, so a mismatched arity and argument fails with a ClassCastException at the
 * first cast. The branches cover string rendering, identity and equality tests, type and class
 * resolution, navigation, binding a transaction overview to views, copying graphics layer
 * properties and drawing with an optional clip. No state is shared between branches except
 * captured; several branches mutate p1 or captured in place, and branch 20 builds a fresh instance
 * of itself to recurse.
 */
package app.lambda

import E.I_2
import E.J_2
import E.N_2

import J3.H_2
import J3.K_2

import N7.L_2
import N7.W_2
import N7.Y_2

import S0.C_2
import S0.a0_2

import Y6.Q_2

import android.view.Menu
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.lifecycle.n0_2

import b7.B_2

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.ui.transaction.TransactionActivity

import java.util.concurrent.atomic.AtomicInteger

import k1.D0_2
import k1.G_2

import kotlin.jvm.internal.Lambda

/**
 * Shared body of several single-argument lambdas; [arity] selects which body runs
 * and [captured] is the value that body closes over.
 */
@Suppress("UNCHECKED_CAST")
class SwitchLambda(
    val arity: Int,
    val captured: Any?,
) : Lambda<Any?>(1), kotlin.jvm.functions.Function1<Any?, Any?> {

    /**
     * The options argument is ignored; this always yields the navigation branch 8 with the
     * navigator as the captured value.
     */
    constructor(navigator: K_2, options: H_2?) : this(8, navigator)

    /**
     * Every branch ends in a value, returns early with return, or yields Unit, so callers always
     * get an Any? result.
     */
    override fun invoke(p1: Any?): Any? {
        return when (arity) {
            // Combines p1.l() with the captured value through q and returns whatever q produces.
            0 -> (p1 as Y6.y_2).l().q(captured as V6.j)
            1 -> captured as N7.v_2
            // Uses an identity check (!==), so an object that is equal but not the same reference
            // still prints its own toString(); only the exact captured instance becomes "(this)".
            2 ->
                if (p1 !== captured as I_2) {
                    p1.toString()
                } else {
                    "(this)"
                }
            3 ->
                if (p1 !== captured as J_2) {
                    p1.toString()
                } else {
                    "(this)"
                }
            4 ->
                if (p1 !== captured as N_2) {
                    p1.toString()
                } else {
                    "(this)"
                }
            // Structural equality via equals, unlike the identity checks above; a null p1 matches
            // only a null captured.
            5 -> p1 == captured
            6 -> {
                p1 as H.s_2
                // Clamps each input before building the value, e.g. b = 1.4, c = -0.8, d = 0.2, a
                // = -0.1 become 1.0, -0.5, 0.2 and 0.0.
                val fraction = p1.b.coerceIn(0f, 1f)
                val x = p1.c.coerceIn(-0.5f, 0.5f)
                val y = p1.d.coerceIn(-0.5f, 0.5f)
                val zoom = p1.a.coerceIn(0f, 1f)
                S0.v_2(S0.v_2.a(C_2.b(fraction, x, y, zoom, T0.e_2.x), captured as T0.c_2))
            }
            7 -> {
                p1 as String
                (captured as J3.x_2)
                // Returns true only when p1 appears in none of the three sources: captured.b,
                // every value's b list in captured.f, and captured.i.
                !(captured.b + captured.f.value.values.flatMap { it.b } + captured.i.value).contains(
                    p1,
                )
            }
            8 -> {
                p1 as J3.h_2
                // Without a destination there is nothing to navigate, so the entry is dropped by
                // returning null.
                val destination = p1.e ?: return null
                p1.a()
                val navigator = captured as K_2
                val navigated = navigator.c(destination)
                if (navigated != null) {
                    // When the navigator returns the same destination, the original entry is
                    // reused unchanged instead of building a new one.
                    if (navigated == destination) {
                        p1
                    } else {
                        // For a different destination, a new entry is built from the navigator's
                        // state entries, the new destination and arguments that destination
                        // derives from p1.a().
                        val state = navigator.b()
                        val arguments = navigated.c(p1.a())
                        val entries = state.h
                        P5.e_2.n(entries.a_3, navigated, arguments, entries.i(), entries.p)
                    }
                } else {
                    // A null result from the navigator also drops the entry.
                    null
                }
            }
            9 -> {
                val fqName = p1 as w7.c_2
                captured as X6.o_2
                // When a fragment is found, N0 receives captured.c before the fragment is
                // returned; a null lookup passes straight through as null.
                val fragment = captured.e(fqName)
                if (fragment != null) {
                    fragment.N0(captured.c)
                }
                fragment
            }
            10 -> {
                p1 as J7.f_2
                captured as J7.g_2
                val components = captured.a
                val classId = p1.a
                // Providers are tried in order and the first non-null result is returned, so
                // earlier providers take priority over deserialization.
                for (provider in components.k_2) {
                    val found = provider.a(classId)
                    if (found != null) {
                        return found
                    }
                }
                // Class ids in J7.g_2.c are never deserialized here and always resolve to null.
                if (classId in J7.g_2.c) {
                    return null
                }
                // Data carried on p1 wins over a lookup through components.d; if both are null the
                // class cannot be built.
                val classData = p1.b ?: components.d.m(classId) ?: return null
                val outerClassId = classId.f()
                val metadataVersion = classData.c
                val nameResolver = classData.a
                val classProto = classData.b
                // A top-level class gets a context from a package fragment; a nested class reuses
                // its outer class's context.
                val outerContext: J7.k =
                    if (outerClassId == null) {
                        // the first package fragment that is not deserialized or that declares the class
                        val fragment =
                            Y6.w_2.i(components.f, classId.g()).firstOrNull {
                                it !is K7.d_2 || (it.o0() as L7.r_2).m().contains(classId.i())
                            } ?: return null
                        // An empty requirement list selects the shared t7.f_2.a; otherwise a new
                        // t7.f_2 is created.
                        val requirements = classProto.X
                        captured.a.a(
                            fragment,
                            nameResolver,
                            B_2(classProto.V),
                            if (requirements.e.size == 0) t7.f_2.a else t7.f_2(),
                            metadataVersion,
                            null,
                        )
                    } else {
                        // Resolves the outer class recursively through captured.a; anything that
                        // is not an L7.j ends the lookup with null.
                        val outerClass = captured.a(outerClassId, null) as? L7.j ?: return null
                        // The nested class must be listed by its outer class, otherwise null is
                        // returned rather than building a class the outer one does not declare.
                        if (!outerClass.w0().m().contains(classId.i())) {
                            return null
                        }
                        outerClass.C
                    }
                // The descriptor is built from the chosen context plus the proto, name resolver,
                // metadata version and classData.d.
                L7.j(outerContext, classProto, nameResolver, metadataVersion, classData.d)
            }
            11 -> {
                captured as K7.d_2
                Y6.N_2.f
            }
            12 -> {
                p1 as H1.c_2
                captured as G_2
                captured.b0(p1)
                Unit
            }
            13 -> {
                p1 as R0.c_2
                captured as K1.s_2
                // Work is launched only when captured.E_3 is true; otherwise this branch does
                // nothing.
                if (captured.E_3) {
                    b8.w_2.v(captured.D0(), null, null, K1.r_2(captured, p1, null), 3)
                }
                Unit
            }
            14 -> {
                p1 as HttpTransaction
                TransactionActivity.r
                // The !! throws if c.d() is null, so this branch expects that value to be set
                // before it runs.
                val flag = (captured as TransactionActivity).h().c.d()!! as Boolean
                J4.I_2(p1, flag)
            }
            15 -> {
                p1 as Boolean
                captured as Menu
                // The menu item's visibility follows the Boolean input directly.
                captured.findItem(2131362003).isVisible = p1
                Unit
            }
            16 -> {
                p1 as y4.d_2?
                captured as M4.l_2
                val mBinding = captured.l
                (mBinding.k as TextView).text = p1?.b
                // A null p1 counts as not a transaction, so the text chosen below is the second
                // resource.
                val isTransaction = p1?.c == true
                val statusView = mBinding.i as TextView
                if (isTransaction) {
                    statusView.setText(2131886322)
                } else {
                    statusView.setText(2131886283)
                }
                // Formats e with the captured formatter only when present; a null e clears the
                // text.
                val startString = p1?.e?.let { captured.e.format(it.toLong()) }
                (mBinding.j as TextView).text = startString
                // Each optional field either fills its text view or sets its group's visibility to
                // 8; with p1 null all three groups (b, f and d) get 8.
                if (p1?.i != null) {
                    (mBinding.c as TextView).text = p1.i.toString()
                } else {
                    (mBinding.b as Group).visibility = 8
                }
                if (p1?.j != null) {
                    (mBinding.g as TextView).text = p1.j
                } else {
                    (mBinding.f as Group).visibility = 8
                }
                // The h check guarantees h is non-null here, so the 0L fallback never takes
                // effect.
                if (p1?.h != null) {
                    // Format it with our Formatter Class
                    val prettyBytes = J4.o_2.a(p1.h ?: 0L)
                    (mBinding.h as TextView).text = prettyBytes
                    val sizeView = mBinding.e as TextView
                    val dirInfo = p1.f
                    // Directory info, when present, is formatted by J4.o_2.c; otherwise g is shown
                    // as plain text.
                    if (dirInfo != null) {
                        sizeView.text = J4.o_2.c(dirInfo)
                    } else {
                        sizeView.text = p1.g.toString()
                    }
                } else {
                    (mBinding.d as Group).visibility = 8
                }
                Unit
            }
            17 -> {
                p1 as N7.e_2
                captured as N7.g_2
                captured.d()
                // captured.d() runs first, before any supertype is read or written.
                var supertypes: Collection<N7.v_2> = p1.a
                // An empty supertype collection falls back to the single type from captured.c(),
                // or to an empty list when that is null.
                if (supertypes.isEmpty()) {
                    supertypes = captured.c()?.let { listOf(it) } ?: emptyList()
                }
                // Reuses the collection when it is already a List, copying it only otherwise.
                val supertypeList = supertypes as? List<N7.v_2> ?: supertypes.toList()
                p1.b = captured.g(supertypeList)
                Unit
            }
            18 -> {
                p1 as O7.f_2
                captured as N7.u_2
                var changed = false
                // changed becomes true as soon as captured.b has any element, so an empty list
                // keeps captured itself.
                val refinedTypes =
                    captured.b.map {
                        changed = true
                        it.A0(p1)
                    }
                var refined: N7.u_2? = null
                // The alternative type is refined with the same p1 and attached to the new refined
                // value.
                if (changed) {
                    val alternative = captured.a?.A0(p1)
                    refined = N7.u_2(N7.u_2(refinedTypes).b)
                    refined.a = alternative
                }
                (refined ?: captured).b()
            }
            19 -> {
                p1 as N7.N_2
                val typeParameter = p1.a
                captured as s4.p_2
                val attributes = p1.b
                val visited = attributes.e
                // A type parameter already in the visited set is not expanded again; x0 supplies
                // the fallback type instead, which stops infinite recursion through
                // self-referencing bounds.
                if (visited != null && visited.contains(typeParameter.a())) {
                    captured.x0(attributes)
                } else {
                    val defaultType = typeParameter.i()
                    val parameters = LinkedHashSet<Q_2>()
                    // Collects every type parameter reachable from the default type into an
                    // insertion-ordered set.
                    a.a_2.w(defaultType, defaultType, parameters, visited)
                    // Parameters already visited get a projection from Y_2.k; others are computed
                    // with attributes whose visited set also includes the current type parameter.
                    val projections =
                        parameters.associateBy({ it.t() }) { parameter ->
                            if (visited != null && visited.contains(parameter)) {
                                Y_2.k(parameter, attributes)
                            } else {
                                n0_2.l(
                                    parameter,
                                    attributes,
                                    captured,
                                    captured.y0(
                                        parameter,
                                        m7.a_2.a(
                                            attributes,
                                            0,
                                            false,
                                            attributes.e?.plus(typeParameter) ?: setOf(typeParameter),
                                            null,
                                            47,
                                        ),
                                    ),
                                )
                            }
                        }
                    // The projections feed a substitutor that is applied to the parameter's upper
                    // bounds.
                    val substitutor = W_2(L_2(projections, false))
                    val upperBounds = captured.H0(substitutor, typeParameter.upperBounds, attributes)
                    // An empty bound set falls back to x0; otherwise exactly one bound is
                    // required, and single() returns it.
                    if (!upperBounds.a.isEmpty()) {
                        require(upperBounds.a.z == 1) { "Should only be one computed upper bound if no need to intersect all bounds" }
                        upperBounds.single() as N7.v_2
                    } else {
                        captured.x0(attributes)
                    }
                }
            }
            20 -> {
                p1 as O0.f_2
                // Nodes where E_3 is false have their whole subtree skipped.
                if (!p1.a_3.E_3) {
                    D0_2.SkipSubtreeAndContinueTraversal
                } else {
                    val child = p1.H
                    if (child != null) {
                        // A new visitor with the same captured value handles the child, and the
                        // traversal through k1.l_2.C continues only when visiting the child itself
                        // returns ContinueTraversal.
                        val visitor = SwitchLambda(20, captured as s4.j)
                        if (visitor.invoke(child) == D0_2.ContinueTraversal) {
                            k1.l_2.C(child, visitor)
                        }
                    }
                    // H and G are cleared after the child is handled, so a later visit finds no
                    // child to descend into.
                    p1.H = null
                    p1.G = null
                    D0_2.ContinueTraversal
                }
            }
            21 -> {
                p1 as k1.I_2
                (captured as androidx.compose.remote.creation.compose.state.r_2).invoke(p1)
                // a() runs after the captured callback has seen p1.
                p1.a()
                Unit
            }
            22 -> {
                p1 as S0.X_2
                captured as P0.n_2
                // k receives p1.J.b() scaled by K.g_2.d; the other four properties are copied
                // directly from captured.
                p1.k(p1.J.b() * K.g_2.d)
                p1.m(captured.a)
                p1.f(captured.b)
                p1.e(captured.c)
                p1.o(captured.d)
                Unit
            }
            23 -> {
                p1 as S0.X_2
                captured as a0_2
                p1.i(captured.F)
                p1.j(captured.G)
                p1.c(captured.H)
                val f1 = captured.I
                // Each property that differs ORs its own bit into p1.a, so p1.a records what
                // changed; e.g. if only v and L differ, 8 | 0x20000 adds 0x20008. Equal values
                // leave the bits untouched.
                if (p1.v != f1) {
                    p1.a = p1.a or 8
                    p1.v = f1
                }
                val f2 = captured.J
                if (p1.w != f2) {
                    p1.a = p1.a or 0x10
                    p1.w = f2
                }
                p1.k(captured.K)
                val f3 = captured.L
                if (p1.A != f3) {
                    p1.a = p1.a or 0x100
                    p1.A = f3
                }
                val f4 = captured.M
                if (p1.B != f4) {
                    p1.a = p1.a or 0x200
                    p1.B = f4
                }
                val f5 = captured.N
                if (p1.C != f5) {
                    p1.a = p1.a or 0x400
                    p1.C = f5
                }
                val f6 = captured.O
                if (p1.D != f6) {
                    p1.a = p1.a or 0x800
                    p1.D = f6
                }
                p1.p(captured.P)
                p1.m(captured.Q)
                p1.f(captured.R)
                val shape = captured.S
                if (p1.L != shape) {
                    p1.a = p1.a or 0x20000
                    p1.L = shape
                }
                p1.e(captured.T)
                p1.o(captured.U)
                val i2 = captured.V
                // Here inequality is decided by C_2.m and S0.n_2.a, not by !=.
                if (!C_2.m(p1.H, i2)) {
                    p1.a = p1.a or 0x8000
                    p1.H = i2
                }
                val i3 = captured.W
                if (!S0.n_2.a(p1.N, i3)) {
                    p1.a = p1.a or 0x80000
                    p1.N = i3
                }
                val effect = captured.X
                if (p1.M != effect) {
                    p1.a = p1.a or 0x40000
                    p1.M = effect
                }
                Unit
            }
            // Returns the counter's value before incrementing, e.g. 3 is returned and the counter
            // becomes 4.
            24 -> ((captured as s4.d_2).l as AtomicInteger).getAndIncrement()
            25 -> {
                p1 as U0.d_2
                captured as V0.b_2
                val clipPath = captured.l
                // The clip applies only when n and w are both true and a clip path exists;
                // otherwise captured.c draws unclipped.
                if (captured.n && captured.w && clipPath != null) {
                    val drawContext = p1.J()
                    val previousSize = drawContext.O()
                    // The canvas is saved before clipping so the clip can be undone afterwards.
                    drawContext.C().save()
                    try {
                        ((drawContext.e as P3.c_2).e as s4.k).C().k(clipPath, 1)
                        captured.c(p1)
                    } finally {
                        // Runs in finally with the size saved before drawing, so it happens even
                        // if captured.c throws.
                        A1.r_2.v(drawContext, previousSize)
                    }
                } else {
                    captured.c(p1)
                }
                Unit
            }
            26 -> {
                p1 as X0.C_2
                captured as X0.c_2
                // captured.g runs before the optional listener, so the listener sees p1 after g
                // has handled it.
                captured.g(p1)
                val listener = captured.i
                if (listener != null) {
                    (listener as kotlin.jvm.functions.Function1<Any?, Any?>).invoke(p1)
                }
                Unit
            }
            27 -> {
                p1 as Y6.d_2
                var isMapped = false
                // Only when h() returns 1 is the descriptor cast to Y6.f_2 and its name checked
                // against X6.d_2.j_2; every other case yields false.
                if (p1.h() == 1) {
                    val classDescriptor = p1.m_3() as Y6.f_2
                    val fqName = z7.d_2.g(classDescriptor)
                    if (X6.d_2.j_2.containsKey(fqName)) {
                        isMapped = true
                    }
                }
                isMapped
            }
            // Like branch 0, but the argument passed to p1.l() comes from captured.u() and the
            // call is h.
            28 -> (p1 as Y6.y_2).l().h((captured as V6.h_2).u())
            else -> {
                // Default branch: true when h2.L_2.f, applied to the entry's view, gives a value
                // found in the captured collection.
                val entry = p1 as Map.Entry<*, *>
                val views = captured as Collection<Any?>
                val view = entry.value as View
                views.contains(h2.L_2.f(view))
            }
        }
    }
}
