/*
 * A Function2 that takes a Compose composer and a changed-flags int, then passes the text held in
 * $text to t3_2.b together with that composer. The variant chosen at construction picks the
 * branch. Variant 0 first strips a leading "VIDEO_" and then a leading "KEYCODE_" from the text.
 * Every other variant passes the text unchanged. Each branch can skip its body when the composer
 * allows it, and each returns Unit.
 */
package app.display;

import l0.t3_2;

public final class KeyLabelLambda implements kotlin.jvm.functions.Function2 {
    /**
     * The branch is fixed when the object is built. Any value other than 0 to 5 goes to the
     * default branch, which does the same work as variants 1, 2, 4 and 5.
     */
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
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // The body is skipped only when the low two bits of changed equal 2 and the
                // composer reports it is skipping. In that case skipToGroupEnd is called instead
                // of the body, so the composer's group still ends in step.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The prefixes are removed in a fixed order. "VIDEO_KEYCODE_HOME" gives
                    // "HOME". "KEYCODE_VIDEO_X" gives "VIDEO_X", because VIDEO_ is checked while
                    // the text still starts with KEYCODE_. Text with neither prefix is passed on
                    // as is.
                    t3_2.b(kotlin.text.StringsKt.removePrefix(kotlin.text.StringsKt.removePrefix(this.$text, "VIDEO_"), "KEYCODE_"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    t3_2.b(this.$text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    t3_2.b(this.$text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Variant 3 checks differently. It gives shouldExecute true unless the low two
                // bits equal 2, along with bit 0 of changed, and lets shouldExecute decide whether
                // to run the body or skip to the group end.
                boolean shouldCompose = (changed & 3) != 2;
                if (composer.shouldExecute(shouldCompose, changed & 1)) {
                    t3_2.b(this.$text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    t3_2.b(this.$text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    t3_2.b(this.$text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    t3_2.b(this.$text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
