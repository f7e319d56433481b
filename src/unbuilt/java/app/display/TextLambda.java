/*
 * A composable body with two shared instances, ZERO_TEXT_LAMBDA and ONE_TEXT_LAMBDA, that differ
 * only in the resource id given to n2.a_2.p. The result of that call goes to t3_2.b together with
 * the composer. Variant 0 uses one id and every other variant uses the other. Both branches call
 * V() in place of the body when the low two bits of changed equal 2 and E() returns true.
 */
package app.display;

import l0.t3_2;

public final class TextLambda implements J6.n_2 {
    public static final TextLambda ZERO_TEXT_LAMBDA = new TextLambda(0);
    public static final TextLambda ONE_TEXT_LAMBDA = new TextLambda(1);
    /**
     * Only 0 selects the first branch. Any other value, not just 1, takes the default branch.
     */
    public final int variant;

    public TextLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                v0.m_2 composer = (v0.m_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && ((v0.H_2) composer).E()) {
                    ((v0.H_2) composer).V();
                } else {
                    t3_2.b(n2.a_2.p(composer, 2131886806), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return w6.z_2.a;
            }
            default: {
                v0.m_2 composer = (v0.m_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && ((v0.H_2) composer).E()) {
                    ((v0.H_2) composer).V();
                } else {
                    t3_2.b(n2.a_2.p(composer, 2131886690), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return w6.z_2.a;
            }
        }
    }
}
