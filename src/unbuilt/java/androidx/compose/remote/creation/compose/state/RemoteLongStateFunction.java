/*
 * Wraps a RemoteLong and, once given a RemoteComposeCreationState, converts it through one of ten
 * RemoteFloatKt helpers picked by the selector. Both fields are final and never change, so the
 * same instance can be invoked repeatedly, and each call forwards the same value.
 */
package androidx.compose.remote.creation.compose.state;

import androidx.compose.remote.creation.compose.capture.RemoteComposeCreationState;

import J6.k;

public final class RemoteLongStateFunction implements k {
    // Chooses which conversion invoke performs.
    public final int selector;
    public final RemoteLong value;

    public RemoteLongStateFunction(RemoteLong remoteLong, int i) {
        this.selector = i;
        this.value = remoteLong;
    }

    @Override // J6.k
    public final Object invoke(Object obj) {
        // An argument that is not a RemoteComposeCreationState throws ClassCastException here,
        // before the switch selects a helper.
        RemoteComposeCreationState remoteComposeCreationState = (RemoteComposeCreationState) obj;
        switch (selector) {
            case 0:
                return RemoteFloatKt.h(value, remoteComposeCreationState);
            case 1:
                return RemoteFloatKt.n(value, remoteComposeCreationState);
            case 2:
                return RemoteFloatKt.m(value, remoteComposeCreationState);
            case 3:
                return RemoteFloatKt.f(value, remoteComposeCreationState);
            case 4:
                return RemoteFloatKt.d(value, remoteComposeCreationState);
            case 5:
                return RemoteFloatKt.a(value, remoteComposeCreationState);
            case 6:
                return RemoteFloatKt.t(value, remoteComposeCreationState);
            case 7:
                return RemoteFloatKt.e(value, remoteComposeCreationState);
            case 8:
                return RemoteFloatKt.o(value, remoteComposeCreationState);
            default:
                return RemoteFloatKt.p(value, remoteComposeCreationState);
        }
    }
}
