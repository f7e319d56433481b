/*
 * Defers creating a named remote float until a RemoteComposeCreationState is available. invoke
 * then forwards the stored source, domain and name, plus that state, to RemoteFloatKt.i or to
 * RemoteFloat.Companion.b. The constructor used decides which of the two runs, and the two
 * constructors differ only in parameter order.
 */
package androidx.compose.remote.creation.compose.state;

import androidx.compose.remote.creation.compose.capture.RemoteComposeCreationState;

import J6.k;

public final class NamedStateFunction implements k {
    // Chooses which factory invoke calls.
    public final int selector;
    public final RemoteState.Domain domain;
    public final String name;
    public final k source;

    public NamedStateFunction(String name, RemoteState.Domain domain, k source) {
        this.selector = 1;
        this.name = name;
        this.domain = domain;
        this.source = source;
    }

    public NamedStateFunction(k source, RemoteState.Domain domain, String name) {
        this.selector = 0;
        this.source = source;
        this.domain = domain;
        this.name = name;
    }

    @Override // J6.k
    public final Object invoke(Object obj) {
        // Any non-zero selector takes the RemoteFloatKt.i path, and only 0 uses the companion
        // factory.
        return selector != 0 ? RemoteFloatKt.i(source, domain, name, (RemoteComposeCreationState) obj) : RemoteFloat.Companion.b(source, domain, name, (RemoteComposeCreationState) obj);
    }
}
