/*
 * Two-argument composable body over a shared F_2 controller. Unless the composer reports skipping
 * for flags whose low two bits are 2, it gets or builds a DiagnosticAction for the controller and
 * passes it to an r_2 call. Kind 0 builds DiagnosticAction kind 0 and calls r_2.i with
 * ScreenSlots.slot4. Any other kind builds kind 1 and calls r_2.b with ScreenSlots.slot8. Both
 * branches return z_2.a.
 */
package app.screens;

import J3.F_2;

import J6.a_2;
import J6.n_2;

import l0.r_2;

import coroutine.state.H_2;
import coroutine.state.l_2;
import coroutine.state.m_2;

import w6.z_2;

public final class ContentLambda implements n_2 {
    public final int index;
    public final F_2 state;

    public ContentLambda(F_2 state, int index) {
        this.index = index;
        this.state = state;
    }

    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        F_2 controller = this.state;
        switch (i) {
            case 0:
                Object obj3;
                m_2 composer = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((H_2)
                        composer).E()) {
                    H_2 composerImpl = (H_2) composer;
                    composerImpl.c0(5004770);
                    boolean h = composerImpl.h(controller);
                    obj3 = composerImpl.P();
                    // A new DiagnosticAction is built and passed to n0 only when h reported true
                    // for the controller or P() returned l_2.a. Otherwise the object from P() is
                    // reused as the action.
                    if (h || obj3 == l_2.a) {
                        obj3 = new DiagnosticAction(controller, 0);
                        composerImpl.n0(obj3);
                    }
                    // p(false) is called on every path that called c0, after the action has been
                    // settled.
                    composerImpl.p(false);
                    a_2 action = (a_2)
                            obj3;
                    r_2.i(1572864, action,
                            ScreenSlots.slot4, null, null, null, null, composerImpl, false);
                } else {
                    ((H_2) composer).V();
                }
                return z_2.a;
            default:
                Object obj4;
                m_2 composer2 = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((H_2)
                        composer2).E()) {
                    H_2 composerImpl2 = (H_2) composer2;
                    composerImpl2.c0(5004770);
                    boolean h2 = composerImpl2.h(controller);
                    obj4 = composerImpl2.P();
                    if (h2 || obj4 == l_2.a) {
                        obj4 = new DiagnosticAction(controller, 1);
                        composerImpl2.n0(obj4);
                    }
                    composerImpl2.p(false);
                    r_2.b((a_2) obj4, null, false, null, null, null, null, null, null, ScreenSlots.slot8, composerImpl2, 805306368, 510);
                } else {
                    ((H_2) composer2).V();
                }
                return z_2.a;
        }
    }
}
