/*
 * Click handler that hides the confirm dialog, marks the view model as loading, and then either
 * starts a reset coroutine or, when the tunnel service is inactive, calls
 * BtManager.INSTANCE.disconnect() and sets the view model's state flags directly. The two kinds
 * differ only in which coroutine they hand to b8.w_2.v. That call also gets the view model's scope
 * and the IO dispatcher.
 */
package app.config.ui;

import app.bt.BtManager;
import app.bt.TunnelService;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Closes the confirm dialog and then runs a reset; kind 0 resets all flags, any other kind resets
 * one flag. In the Work tab's menu these are the device commands: kind 0 reboots the device, the
 * other kind restarts aa-proxy (ResetAllFlagsCoroutine, ResetFlagCoroutine); ContextMenuAction asks
 * first.
 */
public final class ResetFlagAction implements Function0 {
    /**
     * Boolean state behind the dialog; every path sets it false first, before any loading work
     * starts.
     */
    public final MutableState dialogVisible;
    /**
     * 0 selects ResetAllFlagsCoroutine; every other value, not just 1, selects ResetFlagCoroutine.
     */
    public final int kind;
    public final ConfigViewModel viewModel;
    public final Context context;

    public ResetFlagAction(MutableState mutableState, ConfigViewModel configViewModel, Context context, int i) {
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
        MutableState mutableState = this.dialogVisible;
        switch (this.kind) {
            case 0:
                Boolean bool = Boolean.FALSE;
                mutableState.setValue(bool);
                configViewModel.beginLoading();
                // With the tunnel active, the reset coroutine is handed to b8.w_2.v together with
                // the view model's scope and the IO dispatcher.
                if (TunnelService.instance.isActive()) {
                    kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(configViewModel);
                    kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    b8.w_2.v(scope, kotlinx.coroutines.Dispatchers.getIO(), null, new ResetAllFlagsCoroutine(configViewModel, null), 2);
                } else {
                    // Without the tunnel no coroutine runs, so this branch sets the state itself:
                    // busy goes false, and the status state goes true; that status state is a
                    // MutableState held as the value of the status flow.
                    BtManager.INSTANCE.disconnect();
                    ((MutableState) configViewModel.busy.getValue()).setValue(bool);
                    ((MutableState) ((MutableStateFlow) configViewModel.statusHolder.flow).getValue()).setValue(Boolean.TRUE);
                }
                return unitResult;
            // Same steps as kind 0 but with ResetFlagCoroutine; the two branches match step for
            // step, so a change to one normally belongs in the other.
            default:
                Boolean bool2 = Boolean.FALSE;
                mutableState.setValue(bool2);
                configViewModel.beginLoading();
                if (TunnelService.instance.isActive()) {
                    kotlinx.coroutines.CoroutineScope scope2 = ViewModelKt.getViewModelScope(configViewModel);
                    kotlinx.coroutines.CoroutineDispatcher defaultDispatcher2 = kotlinx.coroutines.Dispatchers.getDefault();
                    b8.w_2.v(scope2, kotlinx.coroutines.Dispatchers.getIO(), null, new ResetFlagCoroutine(configViewModel, null), 2);
                } else {
                    BtManager.INSTANCE.disconnect();
                    ((MutableState) configViewModel.busy.getValue()).setValue(bool2);
                    ((MutableState) ((MutableStateFlow) configViewModel.statusHolder.flow).getValue()).setValue(Boolean.TRUE);
                }
                return unitResult;
        }
    }
}
