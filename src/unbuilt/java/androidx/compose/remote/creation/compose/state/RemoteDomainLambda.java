/*
 * Creates provider-backed named values. A Function0 provider, a domain and a name are captured,
 * and invoke hands them with the creation state to one of five factories chosen by classId:
 * bitmap, Dp, int, mutable int or long. The three-argument constructor always selects the mutable
 * int branch, while the four-argument one takes classId from its caller.
 */
package androidx.compose.remote.creation.compose.state;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.remote.creation.compose.capture.RemoteComposeCreationState;

public final class RemoteDomainLambda implements Function1 {
    public final int classId;
    public final RemoteState.Domain $value;
    public final String $name;
    public final Function0 $domain;

    /**
     * classId 0, 1 and 2 select bitmap, Dp and int, 3 selects mutable int, and any other value,
     * for example 4, reaches the long factory.
     */
    public RemoteDomainLambda(Function0 provider, RemoteState.Domain domain, String str, int i) {
        this.classId = i;
        this.$domain = provider;
        this.$value = domain;
        this.$name = str;
    }

    /**
     * Fixes classId at 3, so invoke calls rememberMutableNamedIntFromProvider with provider,
     * domain and name.
     */
    public RemoteDomainLambda(RemoteState.Domain domain, String str, Function0 provider) {
        this.classId = 3;
        this.$value = domain;
        this.$name = str;
        this.$domain = provider;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                String value = this.$name;
                RemoteComposeCreationState it = (RemoteComposeCreationState) obj;
                return RemoteBitmapKt.rememberNamedBitmapFromProvider(this.$domain, this.$value, value, it);
            case 1:
                value = this.$name;
                it = (RemoteComposeCreationState) obj;
                return RemoteDpKt.rememberNamedDpFromProvider(this.$domain, this.$value, value, it);
            case 2:
                value = this.$name;
                it = (RemoteComposeCreationState) obj;
                return RemoteIntKt.rememberNamedIntFromProvider(this.$domain, this.$value, value, it);
            case 3:
                Function0 provider = this.$domain;
                it = (RemoteComposeCreationState) obj;
                return RemoteIntKt.rememberMutableNamedIntFromProvider(provider, this.$value, this.$name, it);
            default:
                value = this.$name;
                it = (RemoteComposeCreationState) obj;
                return RemoteLongKt.rememberNamedLongFromProvider(this.$domain, this.$value, value, it);
        }
    }
}
