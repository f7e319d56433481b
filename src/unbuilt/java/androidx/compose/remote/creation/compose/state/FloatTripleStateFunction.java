/*
 * Holds three RemoteFloat operands and, given a RemoteComposeCreationState, passes them in stored
 * order along with that state to one of four helpers picked by the selector. Selectors 0 to 2 call
 * RemoteFloatOperations helpers, and every other value goes through RemoteMatrix3x3.Companion.a.
 */
package androidx.compose.remote.creation.compose.state;

import androidx.compose.remote.creation.compose.capture.RemoteComposeCreationState;

import J6.k;

public final class FloatTripleStateFunction implements k {
    // Chooses which operation invoke performs.
    public final int selector;
    public final RemoteFloat first;
    public final RemoteFloat second;
    public final RemoteFloat third;

    public FloatTripleStateFunction(RemoteFloat first, RemoteFloat second, RemoteFloat third, int i) {
        this.selector = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // J6.k
    public final Object invoke(Object obj) {
        int i = this.selector;
        RemoteFloat third = this.third;
        RemoteFloat first = this.first;
        RemoteFloat second = this.second;
        // Only the invoke argument is cast here, because the three operands were already typed
        // when the instance was built.
        RemoteComposeCreationState remoteComposeCreationState = (RemoteComposeCreationState) obj;
        switch (i) {
            case 0:
                return RemoteFloatOperations.w(first, second, third, remoteComposeCreationState);
            case 1:
                return RemoteFloatOperations.t(first, second, third, remoteComposeCreationState);
            case 2:
                return RemoteFloatOperations.B(first, second, third, remoteComposeCreationState);
            default:
                return RemoteMatrix3x3.Companion.a(first, second, third, remoteComposeCreationState);
        }
    }
}
