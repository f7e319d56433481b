/*
 * Captures five object arguments and two ints. When invoked with a first argument and an Integer,
 * it forwards them to one of three calls chosen by a: two RemoteImageKt overloads that differ in
 * the type of the first captured value, or r_2.g. The captured values are cast to the callee's
 * parameter types only at invocation, so a type mismatch shows up as ClassCastException then, not
 * at construction.
 */
package androidx.compose.remote.creation.compose.layout;

import S0.E_2;
import S0.Z_2;

import androidx.compose.remote.creation.compose.modifier.RemoteModifier;
import androidx.compose.remote.creation.compose.state.RemoteBitmap;
import androidx.compose.remote.creation.compose.state.RemoteFloat;
import androidx.compose.remote.creation.compose.state.RemoteString;

import i1.j;

import l0.F_2;
import l0.I_2;
import l0.r_2;

import v0.s_2;

import w6.z_2;

public final class k implements J6.n_2 {
    public final int a;
    public final Object y;
    public final Object e;
    public final Object l;
    public final Object r;
    public final Object v;
    public final int w;
    public final int x;

    /**
     * The last constructor argument becomes the selector a, and the others fill y, e, l, r, v, w
     * and x in order.
     */
    public k(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2, int i3) {
        this.a = i3;
        this.y = obj;
        this.e = obj2;
        this.l = obj3;
        this.r = obj4;
        this.v = obj5;
        this.w = i;
        this.x = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // a selects which composable is invoked with the captured arguments
        switch (this.a) {
            case 0: {
                v0.m_2 composer = (v0.m_2) obj;
                int changed = ((Integer) obj2).intValue();
                return RemoteImageKt.e((RemoteBitmap) this.y, (RemoteString) this.e, (RemoteModifier) this.l, (j) this.r, (RemoteFloat) this.v, this.w, this.x, composer, changed);
            }
            case 1: {
                v0.m_2 composer = (v0.m_2) obj;
                int changed = ((Integer) obj2).intValue();
                return RemoteImageKt.d((E_2) this.y, (RemoteString) this.e, (RemoteModifier) this.l, (j) this.r, (RemoteFloat) this.v, this.w, this.x, composer, changed);
            }
            default: {
                v0.m_2 composer = (v0.m_2) obj;
                // Sets the low bit of w before passing it on: a w of 4 becomes 5, and a w of 5
                // stays 5.
                int updatedFlags = s_2.D(this.w | 1);
                r_2.g((L0.s_2) this.y, (Z_2) this.e, (F_2) this.l, (I_2) this.r, (F0.i_2) this.v, composer, updatedFlags, this.x);
                // The result of r_2.g is discarded and z_2.a is returned instead.
                return z_2.a;
            }
        }
    }
}
