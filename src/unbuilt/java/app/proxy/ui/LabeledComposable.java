/*
 * Calls an information row again with a stored label, value and flags. Both kind branches make the
 * same ValueRow call, so kind does not change the output.
 */
package app.proxy.ui;

import common.UnitResult;

import coroutine.state.Composer;
import coroutine.state.RecomposeScope;

import functions.ResultFunction2;

public final class LabeledComposable implements ResultFunction2 {
    public final Object content;
    public final int flags;
    public final int kind;
    /**
     * Text shown as the row label, and content is the value shown next to it.
     */
    public final String label;

    public LabeledComposable(Object content, int flags, int kind, String label) {
        this.kind = kind;
        this.label = label;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        switch (kind) {
            case 0:
                // The value passed on is the stored flags with bit 0 set, so stored flags 6 become
                // 7 before updateChangedFlags.
                InfoRows.ValueRow(this.label, this.content, composer2, RecomposeScope.updateChangedFlags(this.flags | 1));
                break;
            default:
                InfoRows.ValueRow(this.label, this.content, composer2, RecomposeScope.updateChangedFlags(this.flags | 1));
                break;
        }
        return UnitResult.INSTANCE;
    }
}
