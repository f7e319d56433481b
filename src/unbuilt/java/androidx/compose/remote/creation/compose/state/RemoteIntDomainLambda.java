/*
 * Creates a named int from a domain, a name and an initial int, applied to the creation state
 * given to invoke. The constructor used decides the path: the domain-first constructor sets
 * classId 0 and calls the companion's createNamedInt, and the string-first constructor sets
 * classId 1 and calls rememberNamedInt. Both pass domain, name and int in that order.
 */
package androidx.compose.remote.creation.compose.state;

import kotlin.jvm.functions.Function1;

import androidx.compose.remote.creation.compose.capture.RemoteComposeCreationState;

public final class RemoteIntDomainLambda implements Function1 {
    public final int classId;
    /**
     * Holds the String argument, which invoke passes as the second value to both factories.
     */
    public final String $domain;
    public final int $name;
    public final RemoteState.Domain $value;

    public RemoteIntDomainLambda(RemoteState.Domain domain, String str, int i) {
        this.classId = 0;
        this.$value = domain;
        this.$domain = str;
        this.$name = i;
    }

    public RemoteIntDomainLambda(String str, int i, RemoteState.Domain domain) {
        this.classId = 1;
        this.$domain = str;
        this.$name = i;
        this.$value = domain;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                RemoteComposeCreationState it = (RemoteComposeCreationState) obj;
                return RemoteInt.Companion.createNamedInt(this.$value, this.$domain, this.$name, it);
            default:
                it = (RemoteComposeCreationState) obj;
                return RemoteIntKt.rememberNamedInt(this.$value, this.$domain, this.$name, it);
        }
    }
}
