/*
 * Stores the twenty arguments of a RemoteTextKt.j call and replays that call when invoked,
 * appending the first argument cast to v0.m_2 and the second unboxed to int. Field order matches
 * the callee's parameter order exactly, so reordering the constructor or the call would silently
 * move values between parameters of the same type, such as the several RemoteFloat and int slots.
 */
package androidx.compose.remote.creation.compose.layout;

import androidx.compose.remote.creation.compose.modifier.RemoteModifier;
import androidx.compose.remote.creation.compose.state.RemoteColor;
import androidx.compose.remote.creation.compose.state.RemoteFloat;
import androidx.compose.remote.creation.compose.state.RemoteString;

public final class l_2 implements J6.n_2 {
    public final RemoteString a;
    public final RemoteColor e;
    public final RemoteFloat l;
    /**
     * The Float fields r, v and E are boxed and passed through as they are; nothing here checks
     * them for null.
     */
    public final Float r;
    public final Float v;
    public final RemoteModifier w;
    public final int x;
    public final RemoteFloat y;
    public final int z;
    public final String A;
    public final int B;
    public final int C;
    public final RemoteFloat D;
    public final Float E;
    public final RemoteFloat F;
    public final G1.l_2 G;
    public final z1.n_2 H;
    public final int I;
    public final int J;
    public final int K;

    public l_2(RemoteString remoteString, RemoteColor remoteColor, RemoteFloat remoteFloat, Float f, Float f2, RemoteModifier remoteModifier, int i, RemoteFloat remoteFloat2, int i2, String str, int i3, int i4, RemoteFloat remoteFloat3, Float f3, RemoteFloat remoteFloat4, G1.l_2 textOption, z1.n_2 fontOption, int i5, int i6, int i7) {
        this.a = remoteString;
        this.e = remoteColor;
        this.l = remoteFloat;
        this.r = f;
        this.v = f2;
        this.w = remoteModifier;
        this.x = i;
        this.y = remoteFloat2;
        this.z = i2;
        this.A = str;
        this.B = i3;
        this.C = i4;
        this.D = remoteFloat3;
        this.E = f3;
        this.F = remoteFloat4;
        this.G = textOption;
        this.H = fontOption;
        this.I = i5;
        this.J = i6;
        this.K = i7;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0.m_2 composer = (v0.m_2) obj;
        // Throws NullPointerException if obj2 is null and ClassCastException if it is not an
        // Integer, both before RemoteTextKt.j is reached.
        int changed = ((Integer) obj2).intValue();
        return RemoteTextKt.j(this.a, this.e, this.l, this.r, this.v, this.w, this.x, this.y, this.z, this.A, this.B, this.C, this.D, this.E, this.F, this.G, this.H, this.I, this.J, this.K, composer, changed);
    }
}
