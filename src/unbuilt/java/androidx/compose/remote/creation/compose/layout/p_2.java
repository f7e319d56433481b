/*
 * Holds a float, a v1.M_2 and a RemoteString. When invoked with a RemoteComposeCreationState, it
 * passes all of them to RemoteTextMeasureKt.a if a is 0, or to RemoteTextMeasureKt.b for any other
 * value.
 */
package androidx.compose.remote.creation.compose.layout;

import androidx.compose.remote.creation.compose.capture.RemoteComposeCreationState;
import androidx.compose.remote.creation.compose.state.RemoteString;

import v1.M_2;

public final class p_2 implements J6.k {
    public final int a;
    public final float e;
    public final M_2 l;
    public final RemoteString r;

    /**
     * The case index is the last constructor argument even though it is the first field.
     */
    public p_2(float f, M_2 measurer, RemoteString remoteString, int i) {
        this.a = i;
        this.e = f;
        this.l = measurer;
        this.r = remoteString;
    }

    @Override
    public final Object invoke(Object obj) {
        // a selects between the two RemoteTextMeasureKt helpers
        switch (this.a) {
            case 0:
                RemoteString remoteString = this.r;
                return RemoteTextMeasureKt.a(this.e, this.l, remoteString, (RemoteComposeCreationState) obj);
            default:
                RemoteString remoteString2 = this.r;
                return RemoteTextMeasureKt.b(this.e, this.l, remoteString2, (RemoteComposeCreationState) obj);
        }
    }
}
