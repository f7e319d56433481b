package app.config.ui;

import app.bt.BtManager;
import app.bt.TunnelService;

import android.content.Context;

import androidx.lifecycle.b0_2;

import e8.O_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import v0.Y_2;

/**
 * Closes the confirm dialog and then runs a reset; kind 0 resets all flags, any other kind resets
 * one flag.
 */
public final class ResetFlagAction implements Function0 {
    public final Y_2 dialogVisible;
    public final int kind;
    public final ConfigViewModel viewModel;
    public final Context context;

    public ResetFlagAction(Y_2 mutableState, ConfigViewModel configViewModel, Context context, int i) {
        this.kind = i;
        this.dialogVisible = mutableState;
        this.viewModel = configViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Unit unitResult = Unit.INSTANCE;
        Context context = this.context;
        ConfigViewModel configViewModel = this.viewModel;
        Y_2 mutableState = this.dialogVisible;
        switch (this.kind) {
            case 0:
                Boolean bool = Boolean.FALSE;
                // The dialog is hidden before the work starts, so it closes even when the tunnel
                // is inactive.
                mutableState.setValue(bool);
                configViewModel.beginLoading();
                // Without an active tunnel nothing is sent: Bluetooth stops, busy clears and the
                // inactive status is raised so the spinner from beginLoading ends.
                if (TunnelService.instance.isActive()) {
                    D2.a_2 scope = b0_2.j(configViewModel);
                    i8.e_2 defaultDispatcher = b8.D_2.a;
                    b8.w_2.v(scope, i8.d_2.l, null, new ResetAllFlagsCoroutine(configViewModel, null), 2);
                } else {
                    BtManager.INSTANCE.stop(context);
                    ((Y_2) configViewModel.busy.getValue()).setValue(bool);
                    ((Y_2) ((O_2) configViewModel.statusHolder.flow).getValue()).setValue(Boolean.TRUE);
                }
                return unitResult;
            default:
                Boolean bool2 = Boolean.FALSE;
                mutableState.setValue(bool2);
                configViewModel.beginLoading();
                if (TunnelService.instance.isActive()) {
                    D2.a_2 scope2 = b0_2.j(configViewModel);
                    i8.e_2 defaultDispatcher2 = b8.D_2.a;
                    b8.w_2.v(scope2, i8.d_2.l, null, new ResetFlagCoroutine(configViewModel, null), 2);
                } else {
                    BtManager.INSTANCE.stop(context);
                    ((Y_2) configViewModel.busy.getValue()).setValue(bool2);
                    ((Y_2) ((O_2) configViewModel.statusHolder.flow).getValue()).setValue(Boolean.TRUE);
                }
                return unitResult;
        }
    }
}
