/*
 * One Function2 class stands in for twelve small composable bodies, picked by the index given at
 * construction; the twelve shared instances are created once as static fields and wrapped by
 * TopBarLambdas and ListItemLambdas. Each call casts its first argument to a composer and its
 * second to the changed-flags number. It then either emits its content or, when the skip test
 * holds, calls V on the composer. Most indexes pass the result of n2.a_2.p for a fixed id to
 * t3_2.b; index 1 goes to J.z_2.d, indexes 5 and 9 go to L0_2.a, and index 2 emits nothing.
 */
package app.config.ui;

import S0.b0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l0.L0_2;
import l0.t3_2;

public final class ComposeContentLambda implements Function2 {
    /**
     * Selects the branch in invoke: indexes 0 to 10 have their own case, and every other value, 11
     * included, takes the default case.
     */
    public final int index;
    /**
     * Shared instances, one for each index from 0 through 11, so callers need not allocate their
     * own.
     */
    public static final ComposeContentLambda screenTitle = new ComposeContentLambda(0);
    public static final ComposeContentLambda explainText = new ComposeContentLambda(1);
    public static final ComposeContentLambda confirmText = new ComposeContentLambda(2);
    public static final ComposeContentLambda cancelText = new ComposeContentLambda(3);
    public static final ComposeContentLambda summaryText = new ComposeContentLambda(4);
    public static final ComposeContentLambda moreMenuIcon = new ComposeContentLambda(5);
    public static final ComposeContentLambda resetContent = new ComposeContentLambda(6);
    public static final ComposeContentLambda saveContent = new ComposeContentLambda(7);
    public static final ComposeContentLambda warningContent = new ComposeContentLambda(8);
    public static final ComposeContentLambda emptyStateContent = new ComposeContentLambda(9);
    public static final ComposeContentLambda retryContent = new ComposeContentLambda(10);
    public static final ComposeContentLambda errorContent = new ComposeContentLambda(11);

    public ComposeContentLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke always returns Unit; all the composable work happens as side effects on the
        // composer.
        Unit unitResult = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                v0.m_2 composer = (v0.m_2) obj;
                // Skip when the changed flags say nothing changed and the composer is skipping
                if ((((Number) obj2).intValue() & 3) != 2 || !((v0.H_2) composer).E()) {
                    // The number passed to n2.a_2.p differs from case to case, while the remaining
                    // arguments to t3_2.b, including the trailing 262142, are the same in every
                    // text case.
                    t3_2.b(n2.a_2.p(composer, 2131886335), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0, 0, 262142);
                } else {
                    ((v0.H_2) composer).V();
                }
                return unitResult;
            case 1:
                v0.m_2 composer2 = (v0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((v0.H_2) composer2).E()) {
                    // Same skip test as case 0, but the content goes through J.z_2.d with
                    // Y7.k.H(), and it uses the same id as case 3.
                    J.z_2.d(Y7.k.H(), n2.a_2.p(composer2, 2131886800), composer2, 0);
                } else {
                    ((v0.H_2) composer2).V();
                }
                return unitResult;
            case 2:
                v0.m_2 composer3 = (v0.m_2) obj;
                // The test is inverted here and there is no content branch, so this index emits
                // nothing and only calls V when skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && ((v0.H_2) composer3).E()) {
                    ((v0.H_2) composer3).V();
                }
                return unitResult;
            case 3:
                v0.m_2 composer4 = (v0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((v0.H_2) composer4).E()) {
                    // Shares its id with case 1; here the result goes to t3_2.b instead of
                    // J.z_2.d.
                    t3_2.b(n2.a_2.p(composer4, 2131886800), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer4, 0, 0, 262142);
                } else {
                    ((v0.H_2) composer4).V();
                }
                return unitResult;
            case 4:
                v0.m_2 composer5 = (v0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((v0.H_2) composer5).E()) {
                    t3_2.b(n2.a_2.p(composer5, 2131886180), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer5, 0, 0, 262142);
                } else {
                    ((v0.H_2) composer5).V();
                }
                return unitResult;
            case 5:
                v0.m_2 composer6 = (v0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((v0.H_2) composer6).E()) {
                    // The image vector is cached in the static s4.e_2.f: the first call that finds
                    // it null builds and stores it, and later calls reuse that instance.
                    X0.f_2 imageVector = s4.e_2.f;
                    if (imageVector == null) {
                        // Builder named "Filled.MoreVert" with 24.0f passed for all four size
                        // arguments; the path below is added to it through X0.e_2.a together with
                        // solidColor.
                        X0.e_2 imageVectorBuilder = new X0.e_2("Filled.MoreVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = X0.G_2.a;
                        b0_2 solidColor = new b0_2(S0.v_2.b);
                        U2.c_2 pathBuilder = new U2.c_2(1, false);
                        // Three sub-paths follow, each beginning with s and ending with k; the
                        // coordinates must stay as written for the drawn shape to stay the same.
                        pathBuilder.s(12.0f, 8.0f);
                        pathBuilder.m(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.u(-0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder.u(-2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder.u(0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.k();
                        pathBuilder.s(12.0f, 10.0f);
                        pathBuilder.m(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder.u(0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.u(2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.u(-0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder.k();
                        pathBuilder.s(12.0f, 16.0f);
                        pathBuilder.m(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder.u(0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.u(2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.u(-0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder.k();
                        X0.e_2.a(imageVectorBuilder, pathBuilder.a, solidColor);
                        // Storing the built vector in the cache and the local in one step means
                        // the next call skips the builder.
                        imageVector = s4.e_2.f = imageVectorBuilder.b();
                    }
                    // The icon's second argument comes from n2.a_2.p, as in the text cases.
                    L0_2.a(imageVector, n2.a_2.p(composer6, 2131886334), null, 0L, composer6, 0);
                } else {
                    ((v0.H_2) composer6).V();
                }
                return unitResult;
            case 6:
                v0.m_2 composer7 = (v0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((v0.H_2) composer7).E()) {
                    t3_2.b(n2.a_2.p(composer7, 2131886509), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer7, 0, 0, 262142);
                } else {
                    ((v0.H_2) composer7).V();
                }
                return unitResult;
            case 7:
                v0.m_2 composer8 = (v0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((v0.H_2) composer8).E()) {
                    t3_2.b(n2.a_2.p(composer8, 2131886750), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer8, 0, 0, 262142);
                } else {
                    ((v0.H_2) composer8).V();
                }
                return unitResult;
            case 8:
                v0.m_2 composer9 = (v0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((v0.H_2) composer9).E()) {
                    t3_2.b(n2.a_2.p(composer9, 2131886345), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer9, 0, 0, 262142);
                } else {
                    ((v0.H_2) composer9).V();
                }
                return unitResult;
            case 9:
                v0.m_2 composer10 = (v0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((v0.H_2) composer10).E()) {
                    // Unlike case 5, the vector comes from A8.l_2.G(), the second argument is
                    // null, and the last argument is 48 rather than 0.
                    L0_2.a(A8.l_2.G(), null, null, 0L, composer10, 48);
                } else {
                    ((v0.H_2) composer10).V();
                }
                return unitResult;
            case 10:
                v0.m_2 composer11 = (v0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((v0.H_2) composer11).E()) {
                    t3_2.b(n2.a_2.p(composer11, 2131886736), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer11, 0, 0, 262142);
                } else {
                    ((v0.H_2) composer11).V();
                }
                return unitResult;
            // Index 11 and any index not listed above reach this case, so an out-of-range index
            // shows this content rather than failing.
            default:
                v0.m_2 composer12 = (v0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((v0.H_2) composer12).E()) {
                    t3_2.b(n2.a_2.p(composer12, 2131886455), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer12, 0, 0, 262142);
                } else {
                    ((v0.H_2) composer12).V();
                }
                return unitResult;
        }
    }
}
