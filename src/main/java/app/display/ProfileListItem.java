/*
 * Composes one row of a lazy list of display profiles, taking the profile at the given index from
 * $profiles. It picks the name to show and checks the selected-profiles map for the profile's id
 * to decide whether the row is selected. It builds three click actions and remembers them in the
 * composer. One is a ProfileSelectionAction over the selection state and navigation controller.
 * The other two are ProfileSetterActions that store the profile into the first or second
 * pending-profile state. All of these go to DisplayInjectionScreen.ProfileRow inside one outer
 * replace group.
 */
package app.display;

import com.github.braravex.aaproxycompanion.displayinjection.InjectDisplayProfile;

import java.util.List;
import java.util.Map;

import screens.DisplayInjectionScreen;
import selection.ProfileSelectionAction;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

public final class ProfileListItem implements kotlin.jvm.functions.Function4 {
    public final List $profiles;
    /**
     * A map keyed by profile id. Only whether a key is present is read here, to mark the row as
     * selected.
     */
    public final MutableState $selectedProfiles$delegate;
    public final androidx.navigation.NavHostController $onProfileChosen;
    public final MutableState $firstPendingProfile$delegate;
    public final MutableState $secondPendingProfile$delegate;

    public ProfileListItem(List list, MutableState selectedProfiles, androidx.navigation.NavHostController onProfileChosen, MutableState firstPendingProfile, MutableState secondPendingProfile) {
        this.$profiles = list;
        this.$selectedProfiles$delegate = selectedProfiles;
        this.$onProfileChosen = onProfileChosen;
        this.$firstPendingProfile$delegate = firstPendingProfile;
        this.$secondPendingProfile$delegate = secondPendingProfile;
    }

    @Override
    public final Object invoke(Object itemScopeArg, Object indexArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) itemScopeArg;
        int index = ((Number) indexArg).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When the item-scope bits are still 0, the composer is asked whether the scope changed: a
        // change adds 4, no change adds 2. The index is handled the same way, adding 32 or 16.
        if ((changed & 6) == 0) {
            changed |= composer.changed(itemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // The body runs unless the masked flags equal exactly 146. Example: starting from 0 with
        // neither argument changed, changed becomes 2 | 16 = 18, and 18 & 147 = 18, so the row is
        // composed.
        if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
            // List.get throws when index is out of bounds, so index must lie within $profiles.
            InjectDisplayProfile injectDisplayProfile = (InjectDisplayProfile) this.$profiles.get(index);
            composer.startReplaceGroup(-1063457552);
            String displayName = injectDisplayProfile.getName();
            // A blank name such as "" or " " falls back to the profile id.
            if (kotlin.text.StringsKt.isBlank(displayName)) {
                displayName = injectDisplayProfile.getId();
            }
            State selectedState = this.$selectedProfiles$delegate;
            boolean containsKey = ((Map) selectedState.getValue()).containsKey(injectDisplayProfile.getId());
            composer.startReplaceGroup(-1746271574);
            // The selection action is rebuilt when the selection state, the profile instance or
            // the navigation controller changes, or when nothing has been remembered yet.
            // Otherwise the remembered instance is reused across recompositions.
            boolean selectionChanged = composer.changed(selectedState) | composer.changedInstance(injectDisplayProfile);
            androidx.navigation.NavHostController onProfileChosen = this.$onProfileChosen;
            boolean invalid = selectionChanged | composer.changedInstance(onProfileChosen);
            Object selectRemembered = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (invalid || selectRemembered == empty) {
                selectRemembered = new ProfileSelectionAction(injectDisplayProfile, selectedState, onProfileChosen, 2);
                composer.updateRememberedValue(selectRemembered);
            }
            kotlin.jvm.functions.Function0 selectAction = (kotlin.jvm.functions.Function0) selectRemembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1633490746);
            // The setter actions are keyed only on the profile instance. The pending states they
            // write to are not checked, so a different state object alone would not rebuild them.
            boolean firstChanged = composer.changedInstance(injectDisplayProfile);
            Object firstRemembered = composer.rememberedValue();
            if (firstChanged || firstRemembered == empty) {
                // Variants 0 and 1 of ProfileSetterAction do the same thing; here they are paired
                // with the first and second pending states.
                firstRemembered = new ProfileSetterAction(injectDisplayProfile, this.$firstPendingProfile$delegate, 0);
                composer.updateRememberedValue(firstRemembered);
            }
            kotlin.jvm.functions.Function0 firstAction = (kotlin.jvm.functions.Function0) firstRemembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1633490746);
            boolean secondChanged = composer.changedInstance(injectDisplayProfile);
            Object secondRemembered = composer.rememberedValue();
            if (secondChanged || secondRemembered == empty) {
                secondRemembered = new ProfileSetterAction(injectDisplayProfile, this.$secondPendingProfile$delegate, 1);
                composer.updateRememberedValue(secondRemembered);
            }
            kotlin.jvm.functions.Function0 secondAction = (kotlin.jvm.functions.Function0) secondRemembered;
            composer.endReplaceGroup();
            // Every startReplaceGroup opened above must be closed by a matching endReplaceGroup(), or the composer's
            // slot table gets out of step.
            DisplayInjectionScreen.ProfileRow(displayName, injectDisplayProfile, containsKey, selectAction, firstAction, secondAction, composer, 64);
            composer.endReplaceGroup();
        } else {
            // A skipped row keeps what it composed last time.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
