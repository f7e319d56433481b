/*
 * Decides when a transition effect runs for a set of animated floats. animators holds
 * AnimatedFloatState entries, which DisposableAction kind 0 removes again. exiting and visible are
 * observable flags. renderContent is a restartable composable that launches a remembered
 * TransitionEffect while visible or exiting are true. On restart, ContentLambda kind 0 calls
 * renderContent again with the same flags.
 */
package app.tasks;

import coroutine.state.Composer;
import coroutine.state.ComposerEmpty;
import coroutine.state.ComposerImpl;
import coroutine.state.Lazy;
import coroutine.state.MutableState;
import coroutine.state.RecomposeScope;
import coroutine.state.ScopeUpdateRecord;
import functions.ResultFunction2;
import vectors.ObjectList;

public final class TransitionController {
    /**
     * Starts with an array of 16 slots.
     */
    public final ObjectList animators = new ObjectList(new AnimatedFloatState[16]);
    public final MutableState exiting = RecomposeScope.mutableStateOf(Boolean.FALSE);
    public long lastFrameTime = Long.MIN_VALUE;
    public final MutableState visible = RecomposeScope.mutableStateOf(Boolean.TRUE);

    public final void renderContent(Composer composer, int flags) {
        ComposerImpl comp = (ComposerImpl) composer;
        comp.startRestartGroup(-318043801);
        int composerFlags1;
        // When the caller sent nothing in bits 1 and 2 (flags & 6 == 0), they are filled from
        // comp.changed(this), giving 4 if this controller changed and 2 if not. Flags 0 with an
        // unchanged controller become 2, which the next check treats as unchanged.
        if ((flags & 6) == 0) {
            composerFlags1 = (comp.changed(this) ? 4 : 2) | flags;
        } else {
            composerFlags1 = flags;
        }
        // shouldExecute receives bit 0 and whether the low two bits differ from 2; when it returns
        // false the body is skipped.
        if (comp.shouldExecute(composerFlags1 & 1, (composerFlags1 & 3) != 2)) {
            Object rememberedValue = comp.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            // The Lazy slot is created on first composition and reused afterward, so the
            // TransitionEffect keeps the same holder across recompositions.
            if (rememberedValue == empty) {
                rememberedValue = RecomposeScope.mutableStateOf(null);
                comp.updateRememberedValue(rememberedValue);
            }
            final Lazy lazy = (Lazy) rememberedValue;
            // The effect runs while visible or exiting is true, and an empty group is emitted only
            // when both are false. Each branch has its own group key, so the two shapes stay
            // apart.
            if (!(Boolean) visible.getValue() && !(Boolean) exiting.getValue()) {
                comp.startReplaceableGroup(-151918981);
            } else {
                comp.startReplaceableGroup(-144841960);
                boolean changed = comp.changed(this);
                Object rememberedValue3 = comp.rememberedValue();
                // The effect is rebuilt when this controller changed or nothing was remembered
                // yet; otherwise the stored one is reused.
                if (changed || rememberedValue3 == empty) {
                    rememberedValue3 = new TransitionEffect(lazy, this, null);
                    comp.updateRememberedValue(rememberedValue3);
                }
                RecomposeScope.launchEffect((ResultFunction2) rememberedValue3, this, comp);
            }
            // Closes whichever replaceable group was started above.
            comp.endReplaceableGroup(false);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateRecord endRestartGroup = comp.endRestartGroup();
        // A null record leaves nothing to restart; otherwise the restart goes back through
        // ContentLambda with the original flags.
        if (endRestartGroup != null) {
            endRestartGroup.block = new ContentLambda(this, flags, 0);
        }
    }

}
