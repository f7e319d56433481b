/*
 * Captures two float bounds and a RemoteFloat, then, when invoked with a
 * RemoteComposeCreationState, hands all four to one of four helpers chosen by the selector. The
 * three constructors differ in parameter order and in how they set the selector: the four-argument
 * one takes it explicitly, and the other two fix it at 1 or 0.
 */
package androidx.compose.remote.creation.compose.state;

import androidx.compose.remote.creation.compose.capture.RemoteComposeCreationState;

import J6.k;

public final class FloatRangeStateFunction implements k {
    // Chooses which operation invoke performs.
    public final int selector;
    public final float start;
    public final float end;
    public final RemoteFloat value;

    public FloatRangeStateFunction(float start, float end, RemoteFloat remoteFloat, int i) {
        this.selector = i;
        this.start = start;
        this.end = end;
        this.value = remoteFloat;
    }

    @Override // J6.k
    public final Object invoke(Object obj) {
        int i = this.selector;
        float end = this.end;
        RemoteFloat remoteFloat = this.value;
        float start = this.start;
        // The argument must be a RemoteComposeCreationState, or this cast throws before any helper
        // runs.
        RemoteComposeCreationState remoteComposeCreationState = (RemoteComposeCreationState) obj;
        switch (i) {
            case 0:
                return RemoteFloatKt.s(start, end, remoteFloat, remoteComposeCreationState);
            case 1:
                return RemoteFloatKt.b(start, end, remoteFloat, remoteComposeCreationState);
            case 2:
                return RemoteFloatOperations.A(start, end, remoteFloat, remoteComposeCreationState);
            default:
                return RemoteFloatOperations.H(start, end, remoteFloat, remoteComposeCreationState);
        }
    }

    /**
     * Fixes selector 1, so invoke calls RemoteFloatKt.b.
     */
    public FloatRangeStateFunction(float start, RemoteFloat remoteFloat, float end) {
        this.selector = 1;
        this.start = start;
        this.value = remoteFloat;
        this.end = end;
    }

    /**
     * Fixes selector 0, so invoke calls RemoteFloatKt.s. Only the order of the parameter types
     * separates this overload from the one above.
     */
    public FloatRangeStateFunction(RemoteFloat remoteFloat, float start, float end) {
        this.selector = 0;
        this.value = remoteFloat;
        this.start = start;
        this.end = end;
    }
}
