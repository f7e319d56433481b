/*
 * Click handler whose kind picks the action: kinds 0 and 1 both call showStatus with the Context
 * held in navigator.a_3. Any other kind marks the view model as loading, then either hands
 * StartServiceCoroutine to b8.w_2.v or, with the tunnel service inactive, calls
 * BtManager.INSTANCE.stop and sets the view model's flags directly.
 */
package app.config.ui;

import app.bt.BtManager;
import app.bt.TunnelService;

import android.content.Context;

import androidx.lifecycle.b0_2;

import e8.O_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import v0.Y_2;

public final class StartServiceAction implements Function0 {
    public final int kind;
    public final J3.F_2 navigator;
    public final ConfigViewModel viewModel;

    public StartServiceAction(ConfigViewModel configViewModel, J3.F_2 navigator, int i) {
        this.kind = i;
        this.viewModel = configViewModel;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        Unit unitResult = Unit.INSTANCE;
        ConfigViewModel configViewModel = this.viewModel;
        J3.F_2 navigator = this.navigator;
        switch (this.kind) {
            case 0:
                configViewModel.showStatus(navigator.a_3);
                return unitResult;
            case 1:
                configViewModel.showStatus(navigator.a_3);
                return unitResult;
            default:
                // Every kind reads navigator.a_3 as a Context, so the navigator must hold one
                // there.
                Context context = navigator.a_3;
                configViewModel.beginLoading();
                if (TunnelService.instance.isActive()) {
                    D2.a_2 scope = b0_2.j(configViewModel);
                    i8.e_2 defaultDispatcher = b8.D_2.a;
                    b8.w_2.v(scope, i8.d_2.l, null, new StartServiceCoroutine(configViewModel, null), 2);
                } else {
                    // Without the tunnel nothing runs afterwards, so busy is set false and the
                    // status state is set true here.
                    BtManager.INSTANCE.stop(context);
                    ((Y_2) configViewModel.busy.getValue()).setValue(Boolean.FALSE);
                    ((Y_2) ((O_2) configViewModel.statusHolder.flow).getValue()).setValue(Boolean.TRUE);
                }
                return unitResult;
        }
    }
}
