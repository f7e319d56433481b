/*
 * Applies click semantics to the SemanticsPropertyReceiver passed to invoke, using a role and an
 * enabled flag captured at construction. classId 0 calls applyClickSemantics, and any other value
 * calls applyCombinedClickSemantics.
 */
package androidx.compose.remote.creation.compose.modifier;

import kotlin.jvm.functions.Function1;

import semantics.SemanticsRole;

public final class ClickableSemanticsLambda implements Function1 {
    public final int classId;
    public final SemanticsRole $enabled;
    public final boolean $value;

    /**
     * The role is stored in $enabled and the flag in $value, and invoke passes them to both
     * helpers in that order.
     */
    public ClickableSemanticsLambda(SemanticsRole text, boolean enabled, int classId) {
        this.classId = classId;
        this.$enabled = text;
        this.$value = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        int classId = this.classId;
        boolean value = this.$value;
        SemanticsRole text = this.$enabled;
        // The cast runs before the switch, so an argument of any other type throws whichever
        // branch was selected.
        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
        switch (classId) {
            case 0:
                return ClickableModifierKt.applyClickSemantics(text, value, semantics);
            default:
                return CombinedClickableModifierKt.applyCombinedClickSemantics(text, value, semantics);
        }
    }
}
