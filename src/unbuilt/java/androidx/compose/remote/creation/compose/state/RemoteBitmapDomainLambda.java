/*
 * Defers bitmap creation until a RemoteComposeCreationState is supplied: a domain, a name and an
 * ImageBitmap are captured, then passed with the state to the companion's createNamedBitmap when
 * classId is 0, or to rememberNamedBitmap for any other classId.
 */
package androidx.compose.remote.creation.compose.state;

import kotlin.jvm.functions.Function1;

import androidx.compose.remote.creation.compose.capture.RemoteComposeCreationState;
import androidx.compose.ui.graphics.ImageBitmap;

public final class RemoteBitmapDomainLambda implements Function1 {
    public final int classId;
    public final ImageBitmap $domain;
    public final RemoteState.Domain $value;
    public final String $name;

    /**
     * Fields do not follow parameter order: the domain goes to $value, the string to $name and the
     * bitmap to $domain, and invoke passes them back as domain, name, bitmap.
     */
    public RemoteBitmapDomainLambda(RemoteState.Domain domain, String str, ImageBitmap imageBitmap, int i) {
        this.classId = i;
        this.$value = domain;
        this.$name = str;
        this.$domain = imageBitmap;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                RemoteComposeCreationState state = (RemoteComposeCreationState) obj;
                return RemoteBitmap.Companion.createNamedBitmap(this.$value, this.$name, this.$domain, state);
            default:
                state = (RemoteComposeCreationState) obj;
                return RemoteBitmapKt.rememberNamedBitmap(this.$value, this.$name, this.$domain, state);
        }
    }
}
