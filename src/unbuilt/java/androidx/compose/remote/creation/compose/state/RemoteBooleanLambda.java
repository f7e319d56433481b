/*
 * Holds two unrelated deferred builders, and the constructor used decides which one runs. The
 * String/Domain constructor sets classId 0, and invoke remembers a named boolean. The float-array
 * constructor sets classId 1, and invoke builds an array lookup indexed by a RemoteFloat. Fields
 * typed Object let both shapes share storage and are cast back in invoke.
 */
package androidx.compose.remote.creation.compose.state;

import kotlin.jvm.functions.Function1;

import androidx.compose.remote.creation.compose.capture.RemoteComposeCreationState;

public final class RemoteBooleanLambda implements Function1 {
    public final int classId;
    /**
     * Holds a String for classId 0 or a RemoteFloatArray for classId 1, and invoke's cast relies
     * on that pairing.
     */
    public final Object $domain;
    public final boolean $value;
    public final Object $name;

    public RemoteBooleanLambda(RemoteFloatArray remoteFloatArray, boolean z, RemoteFloat remoteFloat) {
        this.classId = 1;
        this.$domain = remoteFloatArray;
        this.$name = remoteFloat;
        this.$value = z;
    }

    public RemoteBooleanLambda(String str, boolean z, RemoteState.Domain domain) {
        this.classId = 0;
        this.$domain = str;
        this.$value = z;
        this.$name = domain;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                RemoteState.Domain value = (RemoteState.Domain) this.$name;
                RemoteComposeCreationState it = (RemoteComposeCreationState) obj;
                return RemoteBooleanKt.rememberNamedBoolean((String) this.$domain, this.$value, value, it);
            default:
                boolean value2 = this.$value;
                it = (RemoteComposeCreationState) obj;
                return RemoteFloatOperations.createArrayLookup((RemoteFloatArray) this.$domain, (RemoteFloat) this.$name, value2, it);
        }
    }
}
