/*
 * Reads one dimension of a captured RemoteBitmap against the creation state given to invoke:
 * classId 0 yields createWidth, and every other classId yields createHeight.
 */
package androidx.compose.remote.creation.compose.state;

import kotlin.jvm.functions.Function1;

import androidx.compose.remote.creation.compose.capture.RemoteComposeCreationState;

public final class RemoteBitmapStateLambda implements Function1 {
    public final int classId;
    public final RemoteBitmap $name;

    public RemoteBitmapStateLambda(RemoteBitmap remoteBitmap, int i) {
        this.classId = i;
        this.$name = remoteBitmap;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any classId other than 0, such as 1 or 7, falls through to the height branch.
        switch (this.classId) {
            case 0:
                RemoteComposeCreationState it = (RemoteComposeCreationState) obj;
                return RemoteBitmap.createWidth(this.$name, it);
            default:
                it = (RemoteComposeCreationState) obj;
                return RemoteBitmap.createHeight(this.$name, it);
        }
    }
}
