// Cut from app/config/ui/DismissAction.java (built as the Work tab menu's HostMenuAction): its kind 0,
// the menu's first host item. It opens Screen.AA_PROXY.route, and the phone has no such route: by its
// name (LogTab.AA_PROXY, the car's "AA Proxy" log) it is a viewer of the aa-proxy log, which no phone
// route shows (app.navigation.Navigation and app.screens.Screen are missing too). Stays out: no
// route is added to make one.
package app.config.ui;

import android.os.Bundle;

import app.navigation.Navigation;
import app.screens.Screen;

import kotlin.Unit;

/**
 * Holds the dialog visibility state and the navigation controller, and invoke needs both for kind
 * 0.
 */
final class DismissActionAaProxy {
    v0.Y_2 dialogVisible;
    J3.F_2 navController;

    /**
     * kind 0 hides the dialog and then navigates. Any other kind changes nothing and returns Unit.
     */
    Object invoke(int kind) {
        switch (kind) {
            case 0:
                // The dialog is hidden before navigating so it doesn't stay visible over the
                // destination.
                this.dialogVisible.setValue(Boolean.FALSE);
                String route = Screen.AA_PROXY.route;
                // The new empty Bundle means no arguments are sent with the route.
                Navigation.navigate(this.navController, route, new Bundle());
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
