/*
 * Rebuilds a remote value from an int id against the creation state given to invoke. classId picks
 * the kind: mutable bitmap, float, int or long (0-3), bitmap (4), color (5), or int for any other
 * value.
 */
package androidx.compose.remote.creation.compose.state;

import kotlin.jvm.functions.Function1;

import androidx.compose.remote.creation.compose.capture.RemoteComposeCreationState;

public final class RemoteValueIntLambda implements Function1 {
    public final int classId;
    public final int $value;

    /**
     * The first argument is stored as the id in $value and the second as classId, so (42, 5) makes
     * invoke call createColorFromId(42, state).
     */
    public RemoteValueIntLambda(int classId, int i) {
        this.classId = i;
        this.$value = classId;
    }

    @Override
    public final Object invoke(Object obj) {
        int classId = this.classId;
        int value = this.$value;
        RemoteComposeCreationState state = (RemoteComposeCreationState) obj;
        switch (classId) {
            case 0:
                return MutableRemoteBitmap.Companion.createMutableBitmapFromId(value, state);
            case 1:
                return MutableRemoteFloat.createMutableFloatFromId(value, state);
            case 2:
                return MutableRemoteInt.Companion.createMutableIntFromId(value, state);
            case 3:
                return MutableRemoteLong.createMutableLongFromId(value, state);
            case 4:
                return RemoteBitmap.Companion.createBitmapFromId(value, state);
            case 5:
                return RemoteColor.Companion.createColorFromId(value, state);
            default:
                return RemoteInt.Companion.createIntFromId(value, state);
        }
    }
}
