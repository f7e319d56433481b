package app.display;

import com.github.braravex.aaproxycompanion.displayinjection.InjectDisplayProfile;

import java.util.List;
import java.util.Map;

import screens.DisplayInjectionScreen;
import selection.ProfileSelectionAction;
import v0.T0_2;
import v0.Y_2;

/**
 * Lazy-list item body that renders one profile row, with remembered actions for selecting it and
 * for placing it into either pending slot.
 */
public final class ProfileListItem implements J6.p_2 {
    public final List $profiles;
    public final Y_2 $selectedProfiles$delegate;
    public final J3.F_2 $onProfileChosen;
    public final Y_2 $firstPendingProfile$delegate;
    public final Y_2 $secondPendingProfile$delegate;

    public ProfileListItem(List list, Y_2 selectedProfiles, J3.F_2 onProfileChosen, Y_2 firstPendingProfile, Y_2 secondPendingProfile) {
        this.$profiles = list;
        this.$selectedProfiles$delegate = selectedProfiles;
        this.$onProfileChosen = onProfileChosen;
        this.$firstPendingProfile$delegate = firstPendingProfile;
        this.$secondPendingProfile$delegate = secondPendingProfile;
    }

    @Override
    public final Object g(Object itemScopeArg, Object indexArg, Object composerArg, Object changedArg) {
        Q.c_2 itemScope = (Q.c_2) itemScopeArg;
        int index = ((Number) indexArg).intValue();
        v0.m_2 composer = (v0.m_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Fills in the change bits for the item scope (bits 1 and 2) and the index (bits 4 and 5)
        // when the caller left them unknown, so the skip test below can use them.
        if ((changed & 6) == 0) {
            changed |= ((v0.H_2) composer).f(itemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= ((v0.H_2) composer).d(index) ? 32 : 16;
        }
        // Masking with 147 checks both parameter bits and the force bit; 146 means both are
        // unchanged, so the row may be skipped.
        if (((v0.H_2) composer).S(changed & 1, (changed & 147) != 146)) {
            InjectDisplayProfile injectDisplayProfile = (InjectDisplayProfile) this.$profiles.get(index);
            ((v0.H_2) composer).c0(-1063457552);
            String displayName = injectDisplayProfile.name;
            // A blank name falls back to the id for display.
            if (Y7.j.t0(displayName)) {
                displayName = injectDisplayProfile.id;
            }
            T0_2 selectedState = this.$selectedProfiles$delegate;
            // The row counts as selected when the map is keyed by this profile's id, whatever the
            // value under that key.
            boolean containsKey = ((Map) selectedState.getValue()).containsKey(injectDisplayProfile.id);
            ((v0.H_2) composer).c0(-1746271574);
            boolean selectionChanged = ((v0.H_2) composer).f(selectedState) | ((v0.H_2) composer).h(injectDisplayProfile);
            J3.F_2 onProfileChosen = this.$onProfileChosen;
            boolean invalid = selectionChanged | ((v0.H_2) composer).h(onProfileChosen);
            Object selectRemembered = ((v0.H_2) composer).P();
            v0.e_2 empty = v0.l_2.a;
            // The selection action is rebuilt when the state holder, the profile or the callback
            // changes, or on first composition; otherwise the stored instance is reused.
            if (invalid || selectRemembered == empty) {
                selectRemembered = new ProfileSelectionAction(injectDisplayProfile, selectedState, onProfileChosen, 2);
                ((v0.H_2) composer).n0(selectRemembered);
            }
            J6.a_2 selectAction = (J6.a_2) selectRemembered;
            ((v0.H_2) composer).p(false);
            ((v0.H_2) composer).c0(-1633490746);
            // The two setter actions depend only on the profile; their target state holders are
            // taken to be stable.
            boolean firstChanged = ((v0.H_2) composer).h(injectDisplayProfile);
            Object firstRemembered = ((v0.H_2) composer).P();
            if (firstChanged || firstRemembered == empty) {
                firstRemembered = new ProfileSetterAction(injectDisplayProfile, this.$firstPendingProfile$delegate, 0);
                ((v0.H_2) composer).n0(firstRemembered);
            }
            J6.a_2 firstAction = (J6.a_2) firstRemembered;
            ((v0.H_2) composer).p(false);
            ((v0.H_2) composer).c0(-1633490746);
            boolean secondChanged = ((v0.H_2) composer).h(injectDisplayProfile);
            Object secondRemembered = ((v0.H_2) composer).P();
            if (secondChanged || secondRemembered == empty) {
                secondRemembered = new ProfileSetterAction(injectDisplayProfile, this.$secondPendingProfile$delegate, 1);
                ((v0.H_2) composer).n0(secondRemembered);
            }
            J6.a_2 secondAction = (J6.a_2) secondRemembered;
            ((v0.H_2) composer).p(false);
            // Every c0 group opened above must be closed by a matching p(false), or the composer's
            // slot table gets out of step.
            DisplayInjectionScreen.ProfileRow(displayName, injectDisplayProfile, containsKey, selectAction, firstAction, secondAction, composer, 64);
            ((v0.H_2) composer).p(false);
        } else {
            ((v0.H_2) composer).V();
        }
        return w6.z_2.a;
    }
}
