/*
 * Runs as a no-argument click callback: it navigates target to the route held by source, then
 * writes index into store and returns Unit. kind decides which type source is cast to.
 */
package app.screens;

import app.backup.Destination;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickAction implements Function0 {
    public final int kind;
    public final Enum source;
    public final NavHostController target;
    public final int index;
    public final MutableIntState store;

    public ClickAction(NavHostController target, Enum source, int index, MutableIntState store, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.index = index;
        this.store = store;
    }

    public final Object invoke() {
        // Kind 0 expects a Destination and every other kind expects a BackupTab, so a source of
        // the wrong type throws ClassCastException before any navigation happens.
        switch (kind) {
            case 0:
                NavHostController controller = target;
                String str = ((Destination) source).route;
                // navigate runs before the store update, so if it throws, index is not written.
                controller.navigate(str);
                store.setIntValue(index);
                return Unit.INSTANCE;
            default:
                NavHostController controller2 = target;
                String str2 = ((app.tabs.BackupTab) source).route;
                controller2.navigate(str2);
                store.setIntValue(index);
                return Unit.INSTANCE;
        }
    }
}
