package app.config.ui;

import android.os.Bundle;

import app.navigation.Navigation;
import app.screens.Screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import v0.Y_2;

/**
 * Hides the dialog, then navigates; kind 0 opens the proxy screen, 1 the crash reporter, any other
 * kind goes back.
 */
public final class DismissAction implements Function0 {
    public final Y_2 dialogVisible;
    public final int kind;
    public final J3.F_2 navController;

    public DismissAction(Y_2 mutableState, J3.F_2 navController, int i) {
        this.kind = i;
        this.dialogVisible = mutableState;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The dialog is hidden before navigating so it doesn't stay visible over the
                // destination.
                this.dialogVisible.setValue(Boolean.FALSE);
                String route = Screen.AA_PROXY.route;
                Navigation.navigate(this.navController, route, new Bundle());
                return Unit.INSTANCE;
            case 1:
                this.dialogVisible.setValue(Boolean.FALSE);
                Navigation.navigate(this.navController, "crashreporter", new Bundle());
                return Unit.INSTANCE;
            case 2:
                this.dialogVisible.setValue(Boolean.FALSE);
                this.navController.m();
                return Unit.INSTANCE;
            case 3:
                this.dialogVisible.setValue(Boolean.FALSE);
                this.navController.m();
                return Unit.INSTANCE;
            case 4:
                this.dialogVisible.setValue(Boolean.FALSE);
                this.navController.m();
                return Unit.INSTANCE;
            default:
                this.dialogVisible.setValue(Boolean.FALSE);
                this.navController.m();
                return Unit.INSTANCE;
        }
    }
}
