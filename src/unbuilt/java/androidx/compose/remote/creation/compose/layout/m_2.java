/*
 * Has no state apart from its case index and routes its two arguments to one of thirty static
 * helpers. Indexes 0 to 10 pass a RemoteTextNode plus a value of varying type to RemoteTextKt.
 * Index 11 combines a String with a RemoteModifier.Element through CombinedRemoteModifier. Indexes
 * from 12 upward call RemoteFloat helpers on either two Floats or two float arrays. Because the
 * casts depend on a, each index must only be given arguments of the types its branch expects.
 */
package androidx.compose.remote.creation.compose.layout;

import G1.t_2;

import androidx.compose.remote.creation.compose.modifier.CombinedRemoteModifier;
import androidx.compose.remote.creation.compose.modifier.RemoteModifier;
import androidx.compose.remote.creation.compose.state.RemoteFloat;
import androidx.compose.remote.creation.compose.state.RemoteString;

public final class m_2 implements J6.n_2 {
    public final int a;

    /**
     * Since a is the only field, one instance per index can be reused for every call.
     */
    public m_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // a selects the helper applied to the two arguments
        switch (this.a) {
            // For indexes 0 to 10 the first argument must be a RemoteTextNode; only the type of
            // the second argument varies.
            case 0:
                return RemoteTextKt.u((RemoteTextNode) obj, (String) obj2);
            case 1:
                return RemoteTextKt.f((RemoteTextNode) obj, (G1.k) obj2);
            case 2:
                return RemoteTextKt.g((RemoteTextNode) obj, (t_2) obj2);
            case 3:
                return RemoteTextKt.b((RemoteTextNode) obj, (Integer) obj2);
            case 4:
                return RemoteTextKt.c((RemoteTextNode) obj, (RemoteString) obj2);
            case 5:
                return RemoteTextKt.s((RemoteTextNode) obj, (Float) obj2);
            case 6:
                return RemoteTextKt.o((RemoteTextNode) obj, (Float) obj2);
            case 7:
                return RemoteTextKt.q((RemoteTextNode) obj, (RemoteFloat) obj2);
            case 8:
                return RemoteTextKt.a((RemoteTextNode) obj, (Float) obj2);
            case 9:
                return RemoteTextKt.d((RemoteTextNode) obj, (RemoteFloat) obj2);
            case 10:
                return RemoteTextKt.i((RemoteTextNode) obj, (G1.l_2) obj2);
            case 11:
                return CombinedRemoteModifier.a((String) obj, (RemoteModifier.Element) obj2);
            case 12:
                return RemoteFloat.e((Float) obj, (Float) obj2);
            case 13:
                return RemoteFloat.A((Float) obj, (Float) obj2);
            case 14:
                // Indexes 14, 17, 20, 25 and 27 take float arrays; the other RemoteFloat cases
                // take boxed Floats.
                return RemoteFloat.v((float[]) obj, (float[]) obj2);
            case 15:
                return RemoteFloat.f((Float) obj, (Float) obj2);
            case 16:
                return RemoteFloat.s((Float) obj, (Float) obj2);
            case 17:
                return RemoteFloat.q((float[]) obj, (float[]) obj2);
            case 18:
                return RemoteFloat.y((Float) obj, (Float) obj2);
            case 19:
                return RemoteFloat.F((Float) obj, (Float) obj2);
            case 20:
                return RemoteFloat.a((float[]) obj, (float[]) obj2);
            case 21:
                return RemoteFloat.c((Float) obj, (Float) obj2);
            case 22:
                return RemoteFloat.D((Float) obj, (Float) obj2);
            case 23:
                return RemoteFloat.C((Float) obj, (Float) obj2);
            case 24:
                return RemoteFloat.z((Float) obj, (Float) obj2);
            case 25:
                return RemoteFloat.b((float[]) obj, (float[]) obj2);
            case 26:
                return RemoteFloat.h((Float) obj, (Float) obj2);
            case 27:
                return RemoteFloat.m((float[]) obj, (float[]) obj2);
            case 28:
                return RemoteFloat.i((Float) obj, (Float) obj2);
            // Every index not matched above, such as 29 or a negative value, falls through to
            // RemoteFloat.l with two Floats.
            default:
                return RemoteFloat.l((Float) obj, (Float) obj2);
        }
    }
}
