package app.config.ui;

import android.os.Bundle;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import app.work.impl.MediaTapDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Hides the dialog, then navigates; kind 0 opens the proxy screen, 1 the crash reporter, any other
 * kind goes back. The Work tab's menu (HostMenuAction) uses kind 1; kind 0 stays in src/unbuilt
 * (DismissActionAaProxy.java: no phone route for it) and falls back to going back.
 */
public final class DismissAction implements Function0 {
    public final MutableState dialogVisible;
    public final int kind;
    public final NavHostController navController;

    public DismissAction(MutableState mutableState, NavHostController navController, int i) {
        this.kind = i;
        this.dialogVisible = mutableState;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                this.dialogVisible.setValue(Boolean.FALSE);
                MediaTapDispatcher.navigate(this.navController, "crashreporter", new Bundle());
                return Unit.INSTANCE;
            case 2:
                this.dialogVisible.setValue(Boolean.FALSE);
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 3:
                this.dialogVisible.setValue(Boolean.FALSE);
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 4:
                this.dialogVisible.setValue(Boolean.FALSE);
                this.navController.popBackStack();
                return Unit.INSTANCE;
            default:
                this.dialogVisible.setValue(Boolean.FALSE);
                this.navController.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
