/*
 * Captures fourteen values for a RemoteTextKt.n call: a leading int in a, then a RemoteModifier, a
 * RemoteColor, a RemoteTextUnit, three z1 values, several ints and a RemoteTextStyle. When
 * invoked, it makes that call with the first argument cast to v0.m_2 and the second unboxed from
 * Integer to int.
 */
package androidx.compose.remote.creation.compose.layout;

import androidx.compose.remote.creation.compose.modifier.RemoteModifier;
import androidx.compose.remote.creation.compose.state.RemoteColor;
import androidx.compose.remote.creation.compose.state.RemoteTextUnit;
import androidx.compose.remote.creation.compose.text.RemoteTextStyle;

import z1.j;

public final class n_2 implements J6.n_2 {
    public final int a;
    public final RemoteModifier e;
    public final RemoteColor l;
    public final RemoteTextUnit r;
    public final j v;
    public final z1.o_2 w;
    public final z1.e_2 x;
    public final int y;
    public final int z;
    public final int A;
    public final RemoteTextStyle B;
    public final int C;
    public final int D;
    public final int E;

    public n_2(int i, RemoteModifier remoteModifier, RemoteColor remoteColor, RemoteTextUnit remoteTextUnit, j fontStyle, z1.o_2 fontWeight, z1.e_2 fontFamily, int i2, int i3, int i4, RemoteTextStyle remoteTextStyle, int i5, int i6, int i7) {
        // Unlike the switch-based classes here, the leading int is passed to the callee as data
        // and selects nothing: invoke has no switch and always calls RemoteTextKt.n.
        this.a = i;
        this.e = remoteModifier;
        this.l = remoteColor;
        this.r = remoteTextUnit;
        this.v = fontStyle;
        this.w = fontWeight;
        this.x = fontFamily;
        this.y = i2;
        this.z = i3;
        this.A = i4;
        this.B = remoteTextStyle;
        this.C = i5;
        this.D = i6;
        this.E = i7;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0.m_2 composer = (v0.m_2) obj;
        int changed = ((Integer) obj2).intValue();
        return RemoteTextKt.n(this.a, this.e, this.l, this.r, this.v, this.w, this.x, this.y, this.z, this.A, this.B, this.C, this.D, this.E, composer, changed);
    }
}
