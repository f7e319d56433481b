/*
 * A no-argument action that passes the InjectDisplayProfile captured at construction to a
 * one-argument callback and returns Unit. Both branches of the variant switch make the same call,
 * so the variant value does not change what happens. Each invoke passes the same profile again.
 */
package app.display;

import com.github.braravex.aaproxycompanion.displayinjection.InjectDisplayProfile;

public final class ProfileCallbackAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final kotlin.jvm.functions.Function1 callback;
    public final InjectDisplayProfile profile;

    public ProfileCallbackAction(kotlin.jvm.functions.Function1 callback, InjectDisplayProfile injectDisplayProfile, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.profile = injectDisplayProfile;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.profile);
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(this.profile);
                return kotlin.Unit.INSTANCE;
        }
    }
}
