/*
 * Holds one float and a case index. When invoked with a RemoteComposeCreationState, it turns that
 * float into a result by calling one of nine static helpers on RemoteFloatContext,
 * MutableRemoteFloat, RemoteFloat or RemoteTextUnitKt. Both fields are final and set once, so an
 * instance can be invoked again and again with the same inputs.
 */
package androidx.compose.remote.creation.compose.layout;

import androidx.compose.remote.creation.compose.capture.RemoteComposeCreationState;
import androidx.compose.remote.creation.compose.state.MutableRemoteFloat;
import androidx.compose.remote.creation.compose.state.RemoteFloat;
import androidx.compose.remote.creation.compose.state.RemoteTextUnitKt;

public final class i_2 implements J6.k {
    public final int a;
    public final float e;

    /**
     * Argument order differs from field order: the float comes first and the case index second.
     */
    public i_2(float f, int i) {
        this.a = i;
        this.e = f;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.a;
        float f = this.e;
        // The cast throws ClassCastException before any helper runs if the argument is not a
        // RemoteComposeCreationState.
        RemoteComposeCreationState remoteComposeCreationState = (RemoteComposeCreationState) obj;
        // a selects which helper builds the result from the captured value
        switch (i) {
            case 0:
                return RemoteFloatContext.d(f, remoteComposeCreationState);
            case 1:
                return RemoteFloatContext.a(f, remoteComposeCreationState);
            case 2:
                return RemoteFloatContext.c(f, remoteComposeCreationState);
            case 3:
                return RemoteFloatContext.b(f, remoteComposeCreationState);
            case 4:
                return MutableRemoteFloat.G(f, remoteComposeCreationState);
            case 5:
                return MutableRemoteFloat.Companion.a(f, remoteComposeCreationState);
            case 6:
                return RemoteFloat.Companion.c(f, remoteComposeCreationState);
            case 7:
                return RemoteFloat.Companion.a(f, remoteComposeCreationState);
            // Any index outside 0 to 7, for example 8 or -1, lands here.
            default:
                return RemoteTextUnitKt.a(f, remoteComposeCreationState);
        }
    }
}
