package app.display;

import l0.t3_2;

/**
 * Composable that shows the captured text; the variant only selects which call site it belongs to.
 * Variant 0 also strips the prefixes shown.
 */
public final class KeyLabelLambda implements J6.n_2 {
    public final int variant;
    public final String $text;

    public KeyLabelLambda(String text, int variant) {
        this.variant = variant;
        this.$text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                v0.m_2 composer = (v0.m_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && ((v0.H_2) composer).E()) {
                    ((v0.H_2) composer).V();
                } else {
                    // Removes "VIDEO_" first and then "KEYCODE_", e.g. "VIDEO_KEYCODE_BACK"
                    // becomes "BACK". The reverse order would leave "KEYCODE_VIDEO_X" as
                    // "VIDEO_X".
                    t3_2.b(Y7.j.y0(Y7.j.y0(this.$text, "VIDEO_"), "KEYCODE_"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return w6.z_2.a;
            }
            case 1: {
                v0.m_2 composer = (v0.m_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && ((v0.H_2) composer).E()) {
                    ((v0.H_2) composer).V();
                } else {
                    t3_2.b(this.$text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return w6.z_2.a;
            }
            case 2: {
                v0.m_2 composer = (v0.m_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && ((v0.H_2) composer).E()) {
                    ((v0.H_2) composer).V();
                } else {
                    t3_2.b(this.$text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return w6.z_2.a;
            }
            case 3: {
                v0.m_2 composer = (v0.m_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                boolean shouldCompose = (changed & 3) != 2;
                // Same skip rule as the other variants, but it goes through the composer's
                // combined skip check, which also honours the force bit (changed & 1).
                if (((v0.H_2) composer).S(changed & 1, shouldCompose)) {
                    t3_2.b(this.$text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    ((v0.H_2) composer).V();
                }
                return w6.z_2.a;
            }
            case 4: {
                v0.m_2 composer = (v0.m_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && ((v0.H_2) composer).E()) {
                    ((v0.H_2) composer).V();
                } else {
                    t3_2.b(this.$text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return w6.z_2.a;
            }
            case 5: {
                v0.m_2 composer = (v0.m_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && ((v0.H_2) composer).E()) {
                    ((v0.H_2) composer).V();
                } else {
                    t3_2.b(this.$text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return w6.z_2.a;
            }
            default: {
                v0.m_2 composer = (v0.m_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && ((v0.H_2) composer).E()) {
                    ((v0.H_2) composer).V();
                } else {
                    t3_2.b(this.$text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return w6.z_2.a;
            }
        }
    }
}
