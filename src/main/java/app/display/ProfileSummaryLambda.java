/*
 * The constructor used decides which of two roles the object plays. Built with a profile, the
 * two-argument invoke composes a summary whose text goes to t3_2.b. Built with a view model and
 * navigation controller, the no-argument invoke calls launchRestoreBackup. Each constructor leaves
 * the other role's fields null, so each invoke needs the matching constructor.
 */
package app.display;

import com.github.braravex.aaproxycompanion.displayinjection.InjectDisplayProfile;

import l0.t3_2;

/**
 * Composable that shows a summary line for a profile: variant 0 shows its mode, any other variant
 * shows its name. Built with a ProfileViewModel, variant 14 is the crash page's reload click.
 */
public final class ProfileSummaryLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>, kotlin.jvm.functions.Function0<Object> {
    public final int variant;
    public final InjectDisplayProfile $profile;
    public final app.profile.ProfileViewModel $viewModel;
    public final androidx.navigation.NavHostController $navController;

    /**
     * The view model and navigation controller stay null for this role.
     */
    public ProfileSummaryLambda(InjectDisplayProfile injectDisplayProfile, int variant) {
        this.variant = variant;
        this.$profile = injectDisplayProfile;
        this.$viewModel = null;
        this.$navController = null;
    }

    public ProfileSummaryLambda(app.profile.ProfileViewModel viewModel, int variant, androidx.navigation.NavHostController navController) {
        this.variant = variant;
        this.$profile = null;
        this.$viewModel = viewModel;
        this.$navController = navController;
    }

    /** Variant 14: reloads the device's crash list. */
    @Override
    public final Object invoke() {
        // Passes the navigation controller's context to launchRestoreBackup. Both fields must be
        // non-null, which only the second constructor ensures.
        this.$viewModel.launchRestoreBackup(this.$navController.getContext());
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        String label;
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // getEnabled picks one of two resource ids, each passed to n2.a_2.p with the
                    // composer. The two replace groups use different keys, so the composer can
                    // tell the branches apart when the flag flips.
                    if (this.$profile.getEnabled()) {
                        composer.startReplaceGroup(-214913419);
                        label = n2.a_2.p(composer, 2131886394);
                    } else {
                        composer.startReplaceGroup(-214912202);
                        label = n2.a_2.p(composer, 2131886368);
                    }
                    // This single endReplaceGroup closes whichever group the branch opened.
                    composer.endReplaceGroup();
                    t3_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    InjectDisplayProfile injectDisplayProfile = this.$profile;
                    String name = injectDisplayProfile.getName();
                    // A blank name falls back to the id; a name of "" with an id of "p1" gives
                    // "p1".
                    if (!kotlin.text.StringsKt.isBlank(name)) {
                        label = name;
                    } else {
                        label = injectDisplayProfile.getId();
                    }
                    // The label goes in a one-element array to n2.a_2.o along with a resource id,
                    // and that call's result is what t3_2.b receives.
                    t3_2.b(n2.a_2.o(2131886743, new Object[]{label}, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
