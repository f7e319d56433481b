/*
 * Wraps one ImageBitmap in a one-argument Kotlin function that, given a
 * RemoteComposeCreationState, passes the bitmap and state to a factory chosen by the id fixed at
 * construction.
 */
package androidx.compose.remote.creation.compose.state;

import kotlin.jvm.functions.Function1;

import androidx.compose.remote.creation.compose.capture.RemoteComposeCreationState;
import androidx.compose.ui.graphics.ImageBitmap;

/**
 * classId picks among create or remember, plain or mutable; 0 and 1 create, 2 remembers a plain
 * bitmap, anything else remembers a mutable one.
 */
public final class RemoteBitmapLambda implements Function1 {
    public final int classId;
    public final ImageBitmap $value;

    public RemoteBitmapLambda(ImageBitmap imageBitmap, int classId) {
        this.classId = classId;
        this.$value = imageBitmap;
    }

    @Override
    public final Object invoke(Object obj) {
        int classId = this.classId;
        ImageBitmap image = this.$value;
        // The cast runs before the switch, so a non-state argument throws ClassCastException
        // whatever the id.
        RemoteComposeCreationState state = (RemoteComposeCreationState) obj;
        switch (classId) {
            // Of the two creating ids, 0 goes to the mutable factory and 1 to the plain one.
            case 0:
                return MutableRemoteBitmap.Companion.createMutableBitmap(image, state);
            case 1:
                return RemoteBitmap.Companion.createBitmap(image, state);
            case 2:
                return RemoteBitmapKt.rememberBitmap(image, state);
            default:
                return RemoteBitmapKt.rememberMutableBitmap(image, state);
        }
    }
}
