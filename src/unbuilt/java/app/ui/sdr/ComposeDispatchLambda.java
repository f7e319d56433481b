/*
 * Replays one of six screen or widget calls with a given Composer, chosen by the kind code stored
 * at construction. The three untyped captured arguments are cast back to the types the chosen call
 * needs. Each branch passes changedBits with its lowest bit set through s_2.D as the changed
 * flags, then returns UnitResult.UNIT. Since the arguments are stored as Object, a mismatch
 * between kind and argument types only shows up as a ClassCastException when invoke runs.
 */
package app.ui.sdr;

import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinVideoConfigProfileDto;

import app.state.CrashContext;
import app.settings.SettingsViewModel;
import app.settings2.AppSettingsKt;
import app.compose.util.ComposeUtils;
import app.ui.ComposableContent;
import app.update.UpdateViewModel;

import navigation.SettingsRoute;

import ui.MeasurePolicyResult;

import coroutine.state.Composer;

import coroutine.state.s_2;

import results.UnitResult;

import functions.ConnectionCallback;
import functions.ProxyStateListener;
import functions.ResultFunction2;

public final class ComposeDispatchLambda implements ResultFunction2 {
    /**
     * Kind codes: 0 video config editor, 1 vehicle screen, 2 settings route, 3 settings text
     * field, 4 titled dialog. Any other value falls through to SettingsScreen.
     */
    public final int kind;
    public final int changedBits;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * The caller must supply firstArg, secondArg and thirdArg in the order that the matching
     * switch branch casts them.
     */
    public ComposeDispatchLambda(Object firstArg, Object secondArg, Object thirdArg, int changedBits, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changedBits = changedBits;
    }

    /**
     * Fixes kind 4, storing the listener in secondArg and the content in thirdArg. That differs
     * from the parameter order but matches the casts in case 4.
     */
    public ComposeDispatchLambda(String title, ComposableContent composableContent, ProxyStateListener proxyStateListener, int changedBits) {
        this.kind = 4;
        this.firstArg = title;
        this.thirdArg = composableContent;
        this.secondArg = proxyStateListener;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        Integer changedValue = (Integer) changed;
        switch (kind) {
            // Expects a MelneLinVideoConfigProfileDto first and two ProxyStateListener values
            // after it.
            case 0:
                // Unboxing makes a null changed argument fail with a NullPointerException; the
                // value is not otherwise used.
                changedValue.intValue();
                int updateChangedFlags = s_2.D(this.changedBits | 1);
                CoroutineUtils.showVideoConfigEditor((MelneLinVideoConfigProfileDto) this.firstArg, (ProxyStateListener) this.secondArg, (ProxyStateListener) this.thirdArg, composer, updateChangedFlags);
                return UnitResult.UNIT;
            // Kinds 1, 2 and the default share one argument shape: a MeasurePolicyResult, a
            // CrashContext and a view model. They differ only in the view model type and the
            // screen called.
            case 1:
                changedValue.getClass();
                int updateChangedFlags2 = s_2.D(this.changedBits | 1);
                CrashContext state = (CrashContext) this.secondArg;
                ProfilesViewModel viewModel = (ProfilesViewModel) this.thirdArg;
                CoroutineUtils.showVehicleScreen((MeasurePolicyResult) this.firstArg, state, viewModel, composer, updateChangedFlags2);
                return UnitResult.UNIT;
            case 2:
                changedValue.getClass();
                int updateChangedFlags3 = s_2.D(this.changedBits | 1);
                CrashContext state2 = (CrashContext) this.secondArg;
                SettingsViewModel viewModel2 = (SettingsViewModel) this.thirdArg;
                SettingsRoute.show((MeasurePolicyResult) this.firstArg, state2, viewModel2, composer, updateChangedFlags3);
                return UnitResult.UNIT;
            // Expects a MeasurePolicyResult, the current text, and a ConnectionCallback that is
            // passed on as onValueChange.
            case 3:
                changedValue.getClass();
                int updateChangedFlags4 = s_2.D(this.changedBits | 1);
                String text = (String) this.secondArg;
                ConnectionCallback onValueChange = (ConnectionCallback) this.thirdArg;
                ComposeUtils.SettingsTextField((MeasurePolicyResult) this.firstArg, text, onValueChange, composer, updateChangedFlags4);
                return UnitResult.UNIT;
            case 4:
                changedValue.getClass();
                int updateChangedFlags5 = s_2.D(this.changedBits | 1);
                ComposableContent composableContent = (ComposableContent) this.thirdArg;
                ProxyStateListener proxyStateListener = (ProxyStateListener) this.secondArg;
                AppSettingsKt.showTitledDialog((String) this.firstArg, composableContent, proxyStateListener, composer, updateChangedFlags5);
                return UnitResult.UNIT;
            // Reached for kind 5 and for any unlisted code, negatives included.
            default:
                changedValue.getClass();
                int updateChangedFlags6 = s_2.D(this.changedBits | 1);
                CrashContext state3 = (CrashContext) this.secondArg;
                UpdateViewModel viewModel3 = (UpdateViewModel) this.thirdArg;
                AppSettingsKt.SettingsScreen((MeasurePolicyResult) this.firstArg, state3, viewModel3, composer, updateChangedFlags6);
                return UnitResult.UNIT;
        }
    }
}
