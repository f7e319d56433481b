/*
 * Stores a domain and two strings. invoke passes domain, first string and second string with the
 * creation state to rememberNamedBitmapFromString (classId 0),
 * rememberMutableNamedBitmapFromString (1) or rememberNamedString (any other value).
 */
package androidx.compose.remote.creation.compose.state;

import kotlin.jvm.functions.Function1;

import androidx.compose.remote.creation.compose.capture.RemoteComposeCreationState;

public final class RemoteStringDomainLambda implements Function1 {
    public final int classId;
    public final RemoteState.Domain $domain;
    public final String $name;
    public final String $value;

    /**
     * The first string lands in $value and the second in $name, and invoke reads $value before
     * $name, so the constructor's argument order reaches the factories unchanged.
     */
    public RemoteStringDomainLambda(RemoteState.Domain domain, String str, String str2, int i) {
        this.classId = i;
        this.$domain = domain;
        this.$value = str;
        this.$name = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                RemoteState.Domain value = this.$domain;
                String name = this.$value;
                String description = this.$name;
                RemoteComposeCreationState state = (RemoteComposeCreationState) obj;
                return RemoteBitmapKt.rememberNamedBitmapFromString(value, name, description, state);
            case 1:
                value = this.$domain;
                name = this.$value;
                description = this.$name;
                state = (RemoteComposeCreationState) obj;
                return RemoteBitmapKt.rememberMutableNamedBitmapFromString(value, name, description, state);
            // classId 2 and every other unmatched value build a named string.
            default:
                value = this.$domain;
                name = this.$value;
                description = this.$name;
                state = (RemoteComposeCreationState) obj;
                return RemoteStringKt.rememberNamedString(value, name, description, state);
        }
    }
}
