package app.display;

import com.github.braravex.aaproxycompanion.displayinjection.InjectDisplayProfile;

import l0.t3_2;

/**
 * Composable that shows a summary line for a profile: variant 0 shows its mode, any other variant
 * shows its name.
 */
public final class ProfileSummaryLambda implements J6.n_2 {
    public final int variant;
    public final InjectDisplayProfile $profile;

    public ProfileSummaryLambda(InjectDisplayProfile injectDisplayProfile, int variant) {
        this.variant = variant;
        this.$profile = injectDisplayProfile;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        String label;
        switch (this.variant) {
            case 0: {
                v0.m_2 composer = (v0.m_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && ((v0.H_2) composer).E()) {
                    ((v0.H_2) composer).V();
                } else {
                    if (this.$profile.advanced) {
                        ((v0.H_2) composer).c0(-214913419);
                        label = n2.a_2.p(composer, 2131886394);
                    } else {
                        ((v0.H_2) composer).c0(-214912202);
                        label = n2.a_2.p(composer, 2131886368);
                    }
                    ((v0.H_2) composer).p(false);
                    t3_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return w6.z_2.a;
            }
            default: {
                v0.m_2 composer = (v0.m_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && ((v0.H_2) composer).E()) {
                    ((v0.H_2) composer).V();
                } else {
                    InjectDisplayProfile injectDisplayProfile = this.$profile;
                    String name = injectDisplayProfile.name;
                    // A blank name falls back to the profile id, so the formatted label is never
                    // built from whitespace.
                    if (!Y7.j.t0(name)) {
                        label = name;
                    } else {
                        label = injectDisplayProfile.id;
                    }
                    t3_2.b(n2.a_2.o(2131886743, new Object[]{label}, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return w6.z_2.a;
            }
        }
    }
}
