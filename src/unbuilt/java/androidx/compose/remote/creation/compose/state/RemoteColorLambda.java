/*
 * Builds a color from an int and three RemoteFloat components against the creation state given to
 * invoke. The constructor overload fixes classId: int-first gives 0 and createColorFromArgb, and
 * int-last gives 1 and createColorFromAhsv. Both branches pass the int first and then the floats
 * in stored order.
 */
package androidx.compose.remote.creation.compose.state;

import kotlin.jvm.functions.Function1;

import androidx.compose.remote.creation.compose.capture.RemoteComposeCreationState;

public final class RemoteColorLambda implements Function1 {
    public final int classId;
    /**
     * The int is handed to both factories as their first argument, whichever constructor supplied
     * it.
     */
    public final int $name;
    public final RemoteFloat $value;
    public final RemoteFloat $domain;
    public final RemoteFloat $arg;

    public RemoteColorLambda(int i, RemoteFloat remoteFloat, RemoteFloat remoteFloat2, RemoteFloat remoteFloat3) {
        this.classId = 0;
        this.$name = i;
        this.$value = remoteFloat;
        this.$domain = remoteFloat2;
        this.$arg = remoteFloat3;
    }

    public RemoteColorLambda(RemoteFloat remoteFloat, RemoteFloat remoteFloat2, RemoteFloat remoteFloat3, int i) {
        this.classId = 1;
        this.$value = remoteFloat;
        this.$domain = remoteFloat2;
        this.$arg = remoteFloat3;
        this.$name = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                RemoteComposeCreationState it = (RemoteComposeCreationState) obj;
                return RemoteColor.Companion.createColorFromArgb(this.$name, this.$value, this.$domain, this.$arg, it);
            // Only classId 1 reaches this branch, because the two constructors set no other value.
            default:
                it = (RemoteComposeCreationState) obj;
                return RemoteColor.Companion.createColorFromAhsv(this.$name, this.$value, this.$domain, this.$arg, it);
        }
    }
}
