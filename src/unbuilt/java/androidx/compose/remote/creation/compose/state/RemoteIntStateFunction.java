/*
 * Wraps one RemoteInt so that it can later be converted with a RemoteComposeCreationState.
 * Selector 0 calls RemoteInt.k, and every other value calls RemoteInt.A.
 */
package androidx.compose.remote.creation.compose.state;

import androidx.compose.remote.creation.compose.capture.RemoteComposeCreationState;

import J6.k;

public final class RemoteIntStateFunction implements k {
    // Chooses which conversion invoke performs.
    public final int selector;
    public final RemoteInt value;

    public RemoteIntStateFunction(int i, RemoteInt remoteInt) {
        this.selector = i;
        this.value = remoteInt;
    }

    @Override // J6.k
    public final Object invoke(Object obj) {
        int i = this.selector;
        RemoteInt remoteInt = this.value;
        RemoteComposeCreationState remoteComposeCreationState = (RemoteComposeCreationState) obj;
        // Tests only for zero, so negative and large selectors all take the RemoteInt.A branch.
        if (i != 0) {
            return RemoteInt.A(remoteInt, remoteComposeCreationState);
        }
        return RemoteInt.k(remoteInt, remoteComposeCreationState);
    }
}
