/*
 * Holds one RemoteFloat as a one-argument Kotlin function; when invoked with a
 * RemoteComposeCreationState, it hands the float and the state to the factory picked by the stored
 * id, giving a dp, a float form or a 3x3 matrix.
 */
package androidx.compose.remote.creation.compose.state;

import kotlin.jvm.functions.Function1;

import androidx.compose.remote.creation.compose.capture.RemoteComposeCreationState;

public final class RemoteMatrixLambda implements Function1 {
    public final int classId;
    public final RemoteFloat $value;

    /**
     * classId comes first here, unlike most siblings that take it last.
     */
    public RemoteMatrixLambda(int classId, RemoteFloat remoteFloat) {
        this.classId = classId;
        this.$value = remoteFloat;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        RemoteFloat value = this.$value;
        // The state is cast before the switch, so a wrong argument type fails for every id.
        RemoteComposeCreationState it = (RemoteComposeCreationState) obj;
        // Ids 0 to 4 make dp or float values; 5 to 8 build rotation, scale and translation X
        // matrices; every other id builds translation Y.
        switch (i) {
            case 0:
                return RemoteDpKt.createDpFromFloat(value, it);
            // Ids 1 to 4 send the same float to four different float factories.
            case 1:
                return RemoteFloat.createFloatId(value, it);
            case 2:
                return RemoteFloat.createFloatValue(value, it);
            case 3:
                return RemoteFloat.createFloatArray(value, it);
            case 4:
                return RemoteFloatKt.createFloatCopy(value, it);
            case 5:
                return RemoteMatrix3x3.Companion.createRotation(value, it);
            case 6:
                return RemoteMatrix3x3.Companion.createScaleX(value, it);
            case 7:
                return RemoteMatrix3x3.Companion.createScaleY(value, it);
            case 8:
                return RemoteMatrix3x3.Companion.createTranslationX(value, it);
            // Ids above 8 and negative ids both land here, so 9 or -1 still yields a translation Y
            // matrix.
            default:
                return RemoteMatrix3x3.Companion.createTranslationY(value, it);
        }
    }
}
