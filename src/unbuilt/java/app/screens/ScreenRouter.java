/*
 * Re-enters one of four composables for a restart lambda. It picks the target by screenId and
 * passes the stored changedFlags with its lowest bit forced on, run through
 * RecomposeScope.adjustFlags. The integer the composer passes in is read and then discarded.
 */
package app.screens;

import coroutine.state.Composer;
import coroutine.state.RecomposeScope;

import app.compose.util.ComposeUtils;
import app.util2.AppHelpers;
import app.widgets.Widgets;

import app.functions.ResultFunction2;

import app.lang.UnitResult;

public final class ScreenRouter implements ResultFunction2 {
    public final int screenId;
    public final int changedFlags;

    public ScreenRouter(int changedFlags, int screenId) {
        this.screenId = screenId;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Composer comp = (Composer) obj1;
        ((Integer) obj2).intValue();
        switch (this.screenId) {
            case 0:
                // OR-ing in 1 sets the lowest bit before the adjustment, so stored flags of 0
                // become 1 and stored flags of 6 become 7.
                AppHelpers.MainScreen(comp, RecomposeScope.adjustFlags(changedFlags | 1));
                break;
            case 1:
                Widgets.panel(comp, RecomposeScope.adjustFlags(changedFlags | 1));
                break;
            case 2:
                ComposeUtils.bindContextEffect(comp, RecomposeScope.adjustFlags(changedFlags | 1));
                break;
            default:
                // Any screenId other than 0, 1 or 2 lands here.
                ComposeUtils.observeContextEvents(comp, RecomposeScope.adjustFlags(changedFlags | 1));
                break;
        }
        return UnitResult.INSTANCE;
    }
}
