/*
 * Derives one value from a captured RemoteString against the creation state given to invoke: its
 * id for classId 0, its length for 1, and its value for any other classId.
 */
package androidx.compose.remote.creation.compose.state;

import kotlin.jvm.functions.Function1;

import androidx.compose.remote.creation.compose.capture.RemoteComposeCreationState;

public final class RemoteStringLambda implements Function1 {
    public final int classId;
    public final RemoteString $name;

    public RemoteStringLambda(RemoteString remoteString, int classId) {
        this.classId = classId;
        this.$name = remoteString;
    }

    @Override
    public final Object invoke(Object obj) {
        int classId = this.classId;
        RemoteString string = this.$name;
        // The cast runs before the switch, so a non-state argument throws whichever branch would
        // have run.
        RemoteComposeCreationState state = (RemoteComposeCreationState) obj;
        switch (classId) {
            case 0:
                return RemoteString.createStringId(string, state);
            case 1:
                return RemoteString.createStringLength(string, state);
            default:
                return RemoteString.createStringValue(string, state);
        }
    }
}
