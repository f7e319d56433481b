/*
 * Two-argument composable body for an ActivityResults node. Kind 0 passes the node's icon and the
 * a_2.p result for its labelRes to L0_2.a. Any other kind passes that label result to t3_2.b.
 * Every path returns z_2.a.
 */
package app.screens;

import J6.n_2;

import l0.L0_2;
import l0.t3_2;

import app.text.layout.a_2;

import coroutine.state.H_2;
import coroutine.state.m_2;

import w6.z_2;

public final class LabelLambda implements n_2 {
    public final int kind;
    public final ActivityResults node;

    public LabelLambda(ActivityResults node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                m_2 composer = (m_2) obj;
                // The content is skipped, through V(), only when the flags' low two bits equal 2
                // and E() on the composer is true. For example, flags 1 always render.
                if ((((Number) obj2).intValue() & 3) != 2 || !((H_2)
                        composer).E()) {
                    ActivityResults destination = node;
                    L0_2.a(destination.icon, a_2.p(composer, destination.labelRes), null, 0L, composer, 0);
                } else {
                    ((H_2) composer).V();
                }
                return z_2.a;
            default:
                composer = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((H_2)
                        composer).E()) {
                    t3_2.b(a_2.p(composer, node.labelRes), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    ((H_2) composer).V();
                }
                return z_2.a;
        }
    }
}
