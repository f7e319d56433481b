/*
 * Captures fifteen values for a RemoteTextKt.p call, starting with a RemoteString, and makes that
 * call when invoked, appending the first argument cast to v0.m_2 and the second unboxed from
 * Integer. It has the same shape as the RemoteTextKt.n wrapper, but it adds a G1.k value and a
 * z1.n_2 value and takes a RemoteString in place of the leading int.
 */
package androidx.compose.remote.creation.compose.layout;

import androidx.compose.remote.creation.compose.modifier.RemoteModifier;
import androidx.compose.remote.creation.compose.state.RemoteColor;
import androidx.compose.remote.creation.compose.state.RemoteString;
import androidx.compose.remote.creation.compose.state.RemoteTextUnit;
import androidx.compose.remote.creation.compose.text.RemoteTextStyle;

import z1.j;

public final class o_2 implements J6.n_2 {
    public final RemoteString a;
    public final RemoteModifier e;
    public final RemoteColor l;
    public final RemoteTextUnit r;
    public final j v;
    public final z1.o_2 w;
    public final z1.e_2 x;
    public final G1.k y;
    public final int z;
    public final int A;
    public final RemoteTextStyle B;
    public final z1.n_2 C;
    public final int D;
    public final int E;
    public final int F;

    public o_2(RemoteString remoteString, RemoteModifier remoteModifier, RemoteColor remoteColor, RemoteTextUnit remoteTextUnit, j fontStyle, z1.o_2 fontWeight, z1.e_2 fontFamily, G1.k textOption, int i, int i2, RemoteTextStyle remoteTextStyle, z1.n_2 fontOption, int i3, int i4, int i5) {
        this.a = remoteString;
        this.e = remoteModifier;
        this.l = remoteColor;
        this.r = remoteTextUnit;
        this.v = fontStyle;
        this.w = fontWeight;
        this.x = fontFamily;
        this.y = textOption;
        this.z = i;
        this.A = i2;
        this.B = remoteTextStyle;
        this.C = fontOption;
        this.D = i3;
        this.E = i4;
        this.F = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0.m_2 composer = (v0.m_2) obj;
        int changed = ((Integer) obj2).intValue();
        // Arguments go out in field declaration order, so the three trailing ints D, E and F must
        // stay in the positions the callee expects.
        return RemoteTextKt.p(this.a, this.e, this.l, this.r, this.v, this.w, this.x, this.y, this.z, this.A, this.B, this.C, this.D, this.E, this.F, composer, changed);
    }
}
