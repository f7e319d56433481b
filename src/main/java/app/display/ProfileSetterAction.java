/*
 * A no-argument action that writes the InjectDisplayProfile captured at construction into a
 * MutableState and returns Unit. Both branches of the switch perform the same write, so 0, 1 or
 * any other variant behave alike. Calling it again sets the same profile again, leaving the
 * state's value unchanged from the first call.
 */
package app.display;

import com.github.braravex.aaproxycompanion.displayinjection.InjectDisplayProfile;

import androidx.compose.runtime.MutableState;

public final class ProfileSetterAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final InjectDisplayProfile $profile;
    public final MutableState $profileState;

    public ProfileSetterAction(InjectDisplayProfile injectDisplayProfile, MutableState profileState, int variant) {
        this.variant = variant;
        this.$profile = injectDisplayProfile;
        this.$profileState = profileState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.$profileState.setValue(this.$profile);
                return kotlin.Unit.INSTANCE;
            default:
                this.$profileState.setValue(this.$profile);
                return kotlin.Unit.INSTANCE;
        }
    }
}
