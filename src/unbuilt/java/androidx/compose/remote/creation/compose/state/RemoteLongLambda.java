/*
 * Pairs two captured objects with a long and runs them against the creation state given to invoke.
 * For classId 0 to 6, the objects are a domain and a name and the long is the initial value,
 * routed to create, remember or mutable-remember variants for named colors (0-2) and named longs
 * (3-6). Any other classId treats both objects as RemoteInt and calls combineIntsWithLong. Because
 * the fields are typed Object, callers must supply types that match classId, or the casts in
 * invoke throw.
 */
package androidx.compose.remote.creation.compose.state;

import kotlin.jvm.functions.Function1;

import androidx.compose.remote.creation.compose.capture.RemoteComposeCreationState;

public final class RemoteLongLambda implements Function1 {
    public final int classId;
    public final Object $name;
    public final Object $value;
    public final long $domain;

    /**
     * Example: new RemoteLongLambda(domain, "x", 5L, 4) makes invoke call
     * rememberNamedLong(domain, "x", 5, state).
     */
    public RemoteLongLambda(Object obj, Object obj2, long j, int i) {
        this.classId = i;
        this.$name = obj;
        this.$value = obj2;
        this.$domain = j;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                long value = this.$domain;
                RemoteComposeCreationState it = (RemoteComposeCreationState) obj;
                return RemoteColor.Companion.createNamedColor((RemoteState.Domain) this.$name, (String) this.$value, value, it);
            case 1:
                value = this.$domain;
                it = (RemoteComposeCreationState) obj;
                return RemoteColorKt.rememberNamedColor((RemoteState.Domain) this.$name, (String) this.$value, value, it);
            case 2:
                value = this.$domain;
                it = (RemoteComposeCreationState) obj;
                return RemoteColorKt.rememberMutableNamedColor((RemoteState.Domain) this.$name, (String) this.$value, value, it);
            case 3:
                value = this.$domain;
                it = (RemoteComposeCreationState) obj;
                return RemoteLong.Companion.createNamedLong((RemoteState.Domain) this.$name, (String) this.$value, value, it);
            case 4:
                value = this.$domain;
                it = (RemoteComposeCreationState) obj;
                return RemoteLongKt.rememberNamedLong((RemoteState.Domain) this.$name, (String) this.$value, value, it);
            case 5:
                value = this.$domain;
                it = (RemoteComposeCreationState) obj;
                return RemoteLongKt.rememberMutableNamedLong((RemoteState.Domain) this.$name, (String) this.$value, value, it);
            case 6:
                value = this.$domain;
                it = (RemoteComposeCreationState) obj;
                return RemoteLongKt.createNamedLongState((RemoteState.Domain) this.$name, (String) this.$value, value, it);
            // Reached for classId 7 or higher and for any negative value.
            default:
                value = this.$domain;
                it = (RemoteComposeCreationState) obj;
                return RemoteIntKt.combineIntsWithLong((RemoteInt) this.$name, (RemoteInt) this.$value, value, it);
        }
    }
}
