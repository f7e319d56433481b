/*
 * Draws one of fifteen small UI content blocks each time an instance is invoked with three
 * arguments, and the index given to the constructor picks the block. Every branch casts the first
 * argument to a type set for that branch and the second to m_2. Each reads the third as an Int and
 * tests its 0x11 bits together with H_2.E() to choose between emitting content and calling V().
 * Six blocks pair a vector with an 8-unit spacer and one resource text, and four emit a single
 * text. The rest build a placeholder card, nest a shared block, lay out two texts, or emit
 * nothing. The companion object holds one shared instance for each index from 0 to 14.
 */
package app.ui.sdr

import O.B0_2
import O.y0_2

import S0.b0_2

import l0.L0_2
import l0.R3_2
import l0.S3_2
import l0.j0
import l0.l0_2
import l0.t3_2

import v0.H_2
import v0.X0_2
import v0.m_2

/** Composable content blocks; [index] selects which one is drawn. */
class PreviewComposableLambda(val index: Int) :
    kotlin.jvm.functions.Function3<Any, Any, Any, Any> {
    /**
     * Every branch returns Unit. p2 is used both as the m_2 argument and, cast to H_2, as the
     * object whose E(), V(), j() and node calls drive the branch. If any argument has the wrong
     * runtime type, the cast throws ClassCastException before anything is emitted. An index
     * outside 0 to 13 runs the else branch, so index 14 and every other value share that branch.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        when (index) {
            // Index 0 emits no content: its draw branch only evaluates Unit, so the only call it
            // can make is V() in the else path.
            0 -> {
                (p1 as O.u_2)
                (p2 as m_2)
                // The third argument may be any Number, and toInt truncates it, so a Double such
                // as 16.9 becomes 16 and a Long keeps only its low 32 bits.
                val changed = (p3 as Number).toInt()
                // Content is drawn unless the 0x11 bits of changed equal exactly 16 and E()
                // returns true. For changed = 16, 16 and 0x11 gives 16, so E() decides. For
                // changed = 17 the masked value is 17, and for changed = 0 it is 0, so both draw
                // without calling E(). The same test opens every branch below.
                if (((changed and 0x11) != 16 || !(p2 as H_2).E())) {
                    kotlin.Unit
                } else {
                    (p2 as H_2).V()
                }
                return kotlin.Unit
            }
            // Index 1 emits three pieces in order: the vector from k4.r_2.C() through L0_2.a, an
            // 8-unit spacer, then a text read by resource id through n2.a_2.p. Index 7 repeats
            // this with the same vector and a different id.
            1 -> {
                (p1 as O.y0_2)
                (p2 as m_2)
                val changed = (p3 as Number).toInt()
                if (((changed and 0x11) != 16 || !(p2 as H_2).E())) {
                    // The trailing 48 is the same in all six vector calls, and only the first
                    // argument changes between branches.
                    l0.L0_2.a(
                        k4.r_2.C(),
                        null,
                        null,
                        0L,
                        p2,
                        48
                    )
                    // O.B0_2.o is applied to the base L0.p_2.a with 8, and the result is emitted
                    // through O.e_2.f. Every vector-plus-text branch places this same spacer
                    // between its vector and its text.
                    O.e_2.f(
                        O.B0_2.o(
                            L0.p_2.a,
                            8
                        ),
                        p2
                    )
                    // Only the first argument and p2 carry data here, and the other slots hold
                    // null, zero or false. The final 262142 is the mask passed with these defaults
                    // in every text call except the two in index 13.
                    l0.t3_2.b(
                        n2.a_2.p(
                            p2,
                            2131886845
                        ),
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
                        null,
                        p2,
                        0,
                        0,
                        262142
                    )
                } else {
                    (p2 as H_2).V()
                }
                return kotlin.Unit
            }
            // Index 2 builds a placeholder card whose colors all come from the j0 that
            // composer.j(l0_2.a) returns, looked up again for each argument.
            2 -> {
                (p1 as O.u_2)
                (p2 as m_2)
                val changed = (p3 as Number).toInt()
                if (((changed and 0x11) != 16 || !(p2 as H_2).E())) {
                    val composer = p2 as H_2
                    // The arguments in order are a modifier from O.e_2.u(B0_2.c, 18, 16), a
                    // resource text, color field j, a value that S0.v_2.b derives from j with
                    // 0.08f, fields l and m, and a second resource text. The slot argument is null
                    // here, while the else branch fills it, and the trailing 6 and 128 differ from
                    // that branch's 12582918 and 64 along with that change.
                    PreviewComponents.placeholderCard(
                        O.e_2.u(B0_2.c, 18, 16),
                        n2.a_2.p(
                            p2,
                            2131886753
                        ),
                        (composer.j(l0_2.a) as j0).j,
                        S0.v_2.b((composer.j(l0_2.a) as j0).j, 0.08f),
                        (composer.j(l0_2.a) as j0).l,
                        (composer.j(l0_2.a) as j0).m,
                        n2.a_2.p(
                            p2,
                            2131886175
                        ),
                        null,
                        p2,
                        6,
                        128
                    )
                } else {
                    (p2 as H_2).V()
                }
                return kotlin.Unit
            }
            // Index 3 emits a single resource text and nothing else, like indices 10, 11 and 12.
            // These four differ only in the type p1 is cast to and the resource id.
            3 -> {
                (p1 as Q.c_2)
                (p2 as m_2)
                val changed = (p3 as Number).toInt()
                if (((changed and 0x11) != 16 || !(p2 as H_2).E())) {
                    l0.t3_2.b(
                        n2.a_2.p(
                            p2,
                            2131886699
                        ),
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
                        null,
                        p2,
                        0,
                        0,
                        262142
                    )
                } else {
                    (p2 as H_2).V()
                }
                return kotlin.Unit
            }
            // Index 4 follows the index 1 layout with its vector from A8.l_2.G(), and index 5 does
            // the same with A8.d_2.F().
            4 -> {
                (p1 as O.y0_2)
                (p2 as m_2)
                val changed = (p3 as Number).toInt()
                if (((changed and 0x11) != 16 || !(p2 as H_2).E())) {
                    l0.L0_2.a(
                        A8.l_2.G(),
                        null,
                        null,
                        0L,
                        p2,
                        48
                    )
                    O.e_2.f(
                        O.B0_2.o(
                            L0.p_2.a,
                            8
                        ),
                        p2
                    )
                    l0.t3_2.b(
                        n2.a_2.p(
                            p2,
                            2131886754
                        ),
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
                        null,
                        p2,
                        0,
                        0,
                        262142
                    )
                } else {
                    (p2 as H_2).V()
                }
                return kotlin.Unit
            }
            5 -> {
                (p1 as O.y0_2)
                (p2 as m_2)
                val changed = (p3 as Number).toInt()
                if (((changed and 0x11) != 16 || !(p2 as H_2).E())) {
                    l0.L0_2.a(
                        A8.d_2.F(),
                        null,
                        null,
                        0L,
                        p2,
                        48
                    )
                    O.e_2.f(
                        O.B0_2.o(
                            L0.p_2.a,
                            8
                        ),
                        p2
                    )
                    l0.t3_2.b(
                        n2.a_2.p(
                            p2,
                            2131886343
                        ),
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
                        null,
                        p2,
                        0,
                        0,
                        262142
                    )
                } else {
                    (p2 as H_2).V()
                }
                return kotlin.Unit
            }
            // Index 6 emits nothing directly. It passes O.B0_2.a and the shared
            // PreviewComposables.cardContent block to l0.r_2.g, so what appears depends on that
            // block.
            6 -> {
                (p1 as Q.c_2)
                (p2 as m_2)
                val changed = (p3 as Number).toInt()
                if (((changed and 0x11) != 16 || !(p2 as H_2).E())) {
                    l0.r_2.g(
                        O.B0_2.a,
                        null,
                        null,
                        null,
                        PreviewComposables.cardContent,
                        p2,
                        24582,
                        14
                    )
                } else {
                    (p2 as H_2).V()
                }
                return kotlin.Unit
            }
            // Index 7 uses the same vector source as index 1 with a different text id. Here p1 is
            // checked against y0_2, which is the same imported type as O.y0_2.
            7 -> {
                (p1 as y0_2)
                (p2 as m_2)
                val changed = (p3 as Number).toInt()
                if (((changed and 0x11) != 16 || !(p2 as H_2).E())) {
                    l0.L0_2.a(
                        k4.r_2.C(),
                        null,
                        null,
                        0L,
                        p2,
                        48
                    )
                    O.e_2.f(
                        O.B0_2.o(
                            L0.p_2.a,
                            8
                        ),
                        p2
                    )
                    l0.t3_2.b(
                        n2.a_2.p(
                            p2,
                            2131886473
                        ),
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
                        null,
                        p2,
                        0,
                        0,
                        262142
                    )
                } else {
                    (p2 as H_2).V()
                }
                return kotlin.Unit
            }
            // Index 8 takes its vector from A8.l_2.C(), another member of the class that index 4
            // uses.
            8 -> {
                (p1 as y0_2)
                (p2 as m_2)
                val changed = (p3 as Number).toInt()
                if (((changed and 0x11) != 16 || !(p2 as H_2).E())) {
                    l0.L0_2.a(
                        A8.l_2.C(),
                        null,
                        null,
                        0L,
                        p2,
                        48
                    )
                    O.e_2.f(
                        O.B0_2.o(
                            L0.p_2.a,
                            8
                        ),
                        p2
                    )
                    l0.t3_2.b(
                        n2.a_2.p(
                            p2,
                            2131886356
                        ),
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
                        null,
                        p2,
                        0,
                        0,
                        262142
                    )
                } else {
                    (p2 as H_2).V()
                }
                return kotlin.Unit
            }
            // Index 9 is the only block that builds its vector itself instead of taking it from a
            // getter.
            9 -> {
                (p1 as y0_2)
                (p2 as m_2)
                val changed = (p3 as Number).toInt()
                if (((changed and 0x11) != 16 || !(p2 as H_2).E())) {
                    // The edit icon is built once and cached.
                    var icon: X0.f_2? = L6.a_2.b
                    // The cache is the static field L6.a_2.b, so it is shared by every instance
                    // and index. After the first build the path code below is skipped, and later
                    // draws reuse the stored object.
                    if (icon == null) {
                        // The builder is named Filled.Edit and gets 24 for each of its four size
                        // values. The fill is S0.v_2.b wrapped in b0_2.
                        val builder = X0.e_2("Filled.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = b0_2(S0.v_2.b)
                        // The commands below form two closed shapes, each ended by k(). Their
                        // order and coordinates define the outline, so reordering them or changing
                        // a value changes the drawing.
                        val pathData = U2.c_2(1, false)
                        pathData.s(3.0f, 17.25f)
                        pathData.w(21.0f)
                        pathData.p(3.75f)
                        pathData.q(17.81f, 9.94f)
                        pathData.r(-3.75f, -3.75f)
                        pathData.q(3.0f, 17.25f)
                        pathData.k()
                        pathData.s(20.71f, 7.04f)
                        pathData.m(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                        pathData.r(-2.34f, -2.34f)
                        pathData.m(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                        pathData.r(-1.83f, 1.83f)
                        pathData.r(3.75f, 3.75f)
                        pathData.r(1.83f, -1.83f)
                        pathData.k()
                        // The path is attached before b() is called, so the object that gets
                        // cached already contains it.
                        X0.e_2.a(builder, pathData.a, fill)
                        icon = builder.b()
                        // Storing the result here is what makes the null check above fail on the
                        // next draw.
                        L6.a_2.b = icon
                    }
                    l0.L0_2.a(
                        icon,
                        null,
                        null,
                        0L,
                        p2,
                        48
                    )
                    O.e_2.f(
                        O.B0_2.o(
                            L0.p_2.a,
                            8
                        ),
                        p2
                    )
                    l0.t3_2.b(
                        n2.a_2.p(
                            p2,
                            2131886382
                        ),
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
                        null,
                        p2,
                        0,
                        0,
                        262142
                    )
                } else {
                    (p2 as H_2).V()
                }
                return kotlin.Unit
            }
            // Index 10 and index 11 both take p1 as y0_2 and differ only in their text id.
            10 -> {
                (p1 as y0_2)
                (p2 as m_2)
                val changed = (p3 as Number).toInt()
                if (((changed and 0x11) != 16 || !(p2 as H_2).E())) {
                    l0.t3_2.b(
                        n2.a_2.p(
                            p2,
                            2131886467
                        ),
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
                        null,
                        p2,
                        0,
                        0,
                        262142
                    )
                } else {
                    (p2 as H_2).V()
                }
                return kotlin.Unit
            }
            11 -> {
                (p1 as y0_2)
                (p2 as m_2)
                val changed = (p3 as Number).toInt()
                if (((changed and 0x11) != 16 || !(p2 as H_2).E())) {
                    l0.t3_2.b(
                        n2.a_2.p(
                            p2,
                            2131886228
                        ),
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
                        null,
                        p2,
                        0,
                        0,
                        262142
                    )
                } else {
                    (p2 as H_2).V()
                }
                return kotlin.Unit
            }
            // Index 12 takes p1 as Q.c_2, the same type used by indices 3 and 6.
            12 -> {
                (p1 as Q.c_2)
                (p2 as m_2)
                val changed = (p3 as Number).toInt()
                if (((changed and 0x11) != 16 || !(p2 as H_2).E())) {
                    l0.t3_2.b(
                        n2.a_2.p(
                            p2,
                            2131886508
                        ),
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
                        null,
                        p2,
                        0,
                        0,
                        262142
                    )
                } else {
                    (p2 as H_2).V()
                }
                return kotlin.Unit
            }
            // Index 13 is the only branch that creates a layout node step by step and places two
            // texts in it. It expects p1 as O.y_2.
            13 -> {
                (p1 as O.y_2)
                (p2 as m_2)
                val changed = (p3 as Number).toInt()
                if (((changed and 0x11) != 16 || !(p2 as H_2).E())) {
                    val modifier = O.e_2.t(
                        L0.p_2.a,
                        16
                    )
                    // The measure policy comes from O.v_2.a with O.l_2.c and L0.c_2.D, and the
                    // node setters below store it.
                    val measurePolicy = O.v_2.a(
                        O.l_2.c,
                        L0.c_2.D,
                        p2,
                        0
                    )
                    val composer = p2 as H_2
                    // These values are read before g0() and are then written into the node by the
                    // X0_2 calls, each keyed by a field of k1.g_2.
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = L0.a_2.d(
                        modifier,
                        p2
                    )
                    val nodeFactory = k1.g_2.b
                    // The code keeps this order: g0(), then k(nodeFactory) when S is true or q0()
                    // otherwise, then the X0_2 setters. Both texts and the spacer are emitted
                    // after the setters and before p(true).
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    X0_2.c(
                        k1.g_2.f,
                        measurePolicy,
                        p2
                    )
                    X0_2.c(
                        k1.g_2.e,
                        localMap,
                        p2
                    )
                    X0_2.a(
                        p2,
                        compositeKeyHash,
                        k1.g_2.g
                    )
                    // X0_2.b gets only the key k1.g_2.h, while the setters around it also pass a
                    // value.
                    X0_2.b(p2, k1.g_2.h)
                    X0_2.c(
                        k1.g_2.d,
                        materializedModifier,
                        p2
                    )
                    // This text passes field h of the R3_2 from composer.j(S3_2.a) and uses the
                    // mask 131070, which is 262142 minus 131072. Those two points are its only
                    // differences from the single-text calls elsewhere.
                    l0.t3_2.b(
                        n2.a_2.p(
                            p2,
                            2131886703
                        ),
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
                        (composer.j(S3_2.a) as R3_2).h,
                        p2,
                        0,
                        0,
                        131070
                    )
                    // This spacer uses O.B0_2.e with 6, unlike the O.B0_2.o with 8 in the vector
                    // branches.
                    O.e_2.f(
                        O.B0_2.e(
                            L0.p_2.a,
                            6
                        ),
                        p2
                    )
                    // The second text takes field k of the same R3_2 and the same reduced mask.
                    l0.t3_2.b(
                        n2.a_2.p(
                            p2,
                            2131886336
                        ),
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
                        (composer.j(S3_2.a) as R3_2).k,
                        p2,
                        0,
                        0,
                        131070
                    )
                    // p(true) is the last call on composer in this branch and comes after both
                    // texts.
                    composer.p(true)
                } else {
                    (p2 as H_2).V()
                }
                return kotlin.Unit
            }
            else -> {
                (p1 as O.u_2)
                (p2 as m_2)
                val changed = (p3 as Number).toInt()
                if (((changed and 0x11) != 16 || !(p2 as H_2).E())) {
                    val composer = p2 as H_2
                    // Compared with index 2, this card uses modifier values 26 and 18 and color
                    // fields a, c and d. It passes null for the second text and
                    // PreviewComposables.placeholderSlot as the slot, with 12582918 and 64 as the
                    // trailing values.
                    PreviewComponents.placeholderCard(
                        O.e_2.u(B0_2.c, 26, 18),
                        n2.a_2.p(
                            p2,
                            2131886169
                        ),
                        (composer.j(l0_2.a) as j0).a,
                        S0.v_2.b((composer.j(l0_2.a) as j0).a, 0.08f),
                        (composer.j(l0_2.a) as j0).c,
                        (composer.j(l0_2.a) as j0).d,
                        null,
                        PreviewComposables.placeholderSlot,
                        p2,
                        12582918,
                        64
                    )
                } else {
                    (p2 as H_2).V()
                }
                return kotlin.Unit
            }
        }
    }

    companion object {
        @JvmField
        val emptyBoxContent = PreviewComposableLambda(0)

        @JvmField
        val iconTextButtonContent = PreviewComposableLambda(1)

        @JvmField
        val labeledPreviewLayerContent = PreviewComposableLambda(2)

        @JvmField
        val itemTextContent = PreviewComposableLambda(3)

        @JvmField
        val iconButtonContent = PreviewComposableLambda(4)

        @JvmField
        val otherIconButtonContent = PreviewComposableLambda(5)

        @JvmField
        val itemContent = PreviewComposableLambda(6)

        @JvmField
        val otherIconTextButtonContent = PreviewComposableLambda(7)

        @JvmField
        val iconOutlinedButtonContent = PreviewComposableLambda(8)

        @JvmField
        val editOutlinedButtonContent = PreviewComposableLambda(9)

        @JvmField
        val buttonTextContent = PreviewComposableLambda(10)

        @JvmField
        val outlinedButtonTextContent = PreviewComposableLambda(11)

        @JvmField
        val itemTitleContent = PreviewComposableLambda(12)

        @JvmField
        val elevatedCardContent = PreviewComposableLambda(13)

        @JvmField
        val previewLayerContent = PreviewComposableLambda(14)
    }
}
