/*
 * Kept as the restart block of a restart group, as TransitionController.renderContent does, so
 * that running it calls the same composable again with the same target. The kind picks one of
 * nineteen branches. Kind 0 re-renders a TransitionController and kind 1 renders one item of an
 * ItemBinding. Kinds 2 to 17 re-run a text field, a listener-driven view, a sheet block, service
 * info sections and a vehicle info view. Every other kind observes lifecycle events for a
 * ConnectionCallback. Each branch casts target to the type it expects, so a kind paired with the
 * wrong target fails with ClassCastException, and every branch returns UnitResult.INSTANCE.
 */
package app.tasks;

import com.github.braravex.aaproxycompanion.service.apis.models.BluetoothServiceDto;
import com.github.braravex.aaproxycompanion.service.apis.models.ConnectionConfigurationDto;
import com.github.braravex.aaproxycompanion.service.apis.models.HeadUnitInfoDto;
import com.github.braravex.aaproxycompanion.service.apis.models.InputSourceServiceDto;
import com.github.braravex.aaproxycompanion.service.apis.models.MediaSinkServiceDto;
import com.github.braravex.aaproxycompanion.service.apis.models.MediaSourceServiceDto;
import com.github.braravex.aaproxycompanion.service.apis.models.NavigationStatusServiceDto;
import com.github.braravex.aaproxycompanion.service.apis.models.RadioServiceDto;
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinVehicleInfoDto;
import com.github.braravex.aaproxycompanion.service.apis.models.SensorSourceServiceDto;
import com.github.braravex.aaproxycompanion.service.apis.models.ServiceDiscoveryResponseDto;
import com.github.braravex.aaproxycompanion.service.apis.models.VendorExtensionServiceDto;
import com.github.braravex.aaproxycompanion.service.apis.models.WifiProjectionServiceDto;

import app.compose.util.ComposeUtils;
import app.proxy.ui.InfoRows;
import app.ui.sdr.CoroutineUtils;
import app.util2.AppHelpers;
import coroutine.state.Composer;
import coroutine.state.ComposerImpl;
import coroutine.state.RecomposeScope;
import app.ui.ComposableContent;
import fields.FieldState;
import functions.ConnectionCallback;
import functions.ProxyStateListener;
import functions.ResultFunction2;
import sheets.ComposableBlock;
import items.ItemBinding;
import lookup.LineLookup;
import textfields.TextFieldComposables;
import core.UnitResult;

// Recompose callback; the kind selects which composable is re-invoked.
public final class ContentLambda implements ResultFunction2 {

    /**
     * The object the chosen composable is rendered for; its runtime type must match the cast in
     * the branch that kind selects.
     */
    public final Object target;
    /**
     * For most kinds, the flags of the original call, which are re-marked with bit 0 on each
     * re-run; for kind 1 it holds the absolute item index within the binding instead.
     */
    public final int changedFlags;
    /**
     * Selects the branch in invoke; any value other than 0 to 17 takes the default branch.
     */
    public final int kind;

    public ContentLambda(Object target, int changedFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is the Composer and obj2 the incoming changed flags; only kind 1 reads those flags,
        // while every other kind rebuilds its flags from changedFlags.
        int kind = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (kind) {
            case 0:
                // Only unboxes; the value is thrown away, though a null Integer throws
                // NullPointerException here.
                num.intValue();
                // Bit 0 is forced on in the captured flags before
                // RecomposeScope.updateChangedFlags normalizes them, and the result is passed
                // unchanged to the re-invoked composable; every branch except kind 1 repeats this
                // step.
                int updateChangedFlags = RecomposeScope.updateChangedFlags(this.changedFlags | 1);
                ((TransitionController) this.target).renderContent(composer, updateChangedFlags);
                return UnitResult.INSTANCE;
            case 1:
                int intValue = num.intValue();
                // The low two bits decide whether the content may have changed: a value of 2 in
                // them counts as unchanged (for example flags 6, since 6 & 3 == 2), and 0, 1 or 3
                // counts as changed; shouldExecute also receives bit 0.
                boolean changed = (intValue & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // When shouldExecute returns false the group is skipped, so the content emitted
                // earlier stays in place.
                if (composerImpl.shouldExecute(intValue & 1, changed)) {
                    ItemBinding binding = (ItemBinding) this.target;
                    int index = this.changedFlags;
                    // lineAt maps the absolute index to the slot whose range contains it, together
                    // with that slot's start.
                    LineLookup slotAt = binding.holder.status.lineAt(index);
                    // Turns the index into one local to that slot: index 7 in a slot that starts
                    // at 5 renders local item 2.
                    int i2 = index - slotAt.start;
                    ComposableContent composableContent = (ComposableContent) slotAt.slot.content;
                    Integer valueOf = Integer.valueOf(i2);
                    // The item content always gets 0 as its flags, whatever flags this call
                    // received.
                    composableContent.render(binding.argument, valueOf, composer, Integer.valueOf(0));
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 2:
                num.intValue();
                int updateChangedFlags2 = RecomposeScope.updateChangedFlags(this.changedFlags | 1);
                // Kind 2 re-runs the text field composable for a FieldState.
                TextFieldComposables.FieldContent((FieldState) this.target, composer, updateChangedFlags2);
                return UnitResult.INSTANCE;
            case 3:
                num.intValue();
                int updateChangedFlags3 = RecomposeScope.updateChangedFlags(this.changedFlags | 1);
                // Kind 3 re-runs the content driven by a ProxyStateListener.
                AppHelpers.RunContent((ProxyStateListener) this.target, composer, updateChangedFlags3);
                return UnitResult.INSTANCE;
            case 4:
                num.intValue();
                int updateChangedFlags4 = RecomposeScope.updateChangedFlags(this.changedFlags | 1);
                ((ComposableBlock) this.target).render(composer, updateChangedFlags4);
                return UnitResult.INSTANCE;
            case 5:
                num.intValue();
                int updateChangedFlags5 = RecomposeScope.updateChangedFlags(this.changedFlags | 1);
                // Kinds 5 through 16 each re-run one InfoRows section, with target cast to that
                // section's DTO type.
                InfoRows.NavigationStatusSection((NavigationStatusServiceDto) this.target, composer, updateChangedFlags5);
                return UnitResult.INSTANCE;
            case 6:
                num.intValue();
                int updateChangedFlags6 = RecomposeScope.updateChangedFlags(this.changedFlags | 1);
                InfoRows.BluetoothSection((BluetoothServiceDto) this.target, composer, updateChangedFlags6);
                return UnitResult.INSTANCE;
            case 7:
                num.intValue();
                int updateChangedFlags7 = RecomposeScope.updateChangedFlags(this.changedFlags | 1);
                InfoRows.MediaSinkSection((MediaSinkServiceDto) this.target, composer, updateChangedFlags7);
                return UnitResult.INSTANCE;
            case 8:
                num.intValue();
                int updateChangedFlags8 = RecomposeScope.updateChangedFlags(this.changedFlags | 1);
                InfoRows.SensorSourceSection((SensorSourceServiceDto) this.target, composer, updateChangedFlags8);
                return UnitResult.INSTANCE;
            case 9:
                num.intValue();
                int updateChangedFlags9 = RecomposeScope.updateChangedFlags(this.changedFlags | 1);
                InfoRows.InputSourceSection((InputSourceServiceDto) this.target, composer, updateChangedFlags9);
                return UnitResult.INSTANCE;
            case 10:
                num.intValue();
                int updateChangedFlags10 = RecomposeScope.updateChangedFlags(this.changedFlags | 1);
                InfoRows.RadioSection((RadioServiceDto) this.target, composer, updateChangedFlags10);
                return UnitResult.INSTANCE;
            case 11:
                num.intValue();
                int updateChangedFlags11 = RecomposeScope.updateChangedFlags(this.changedFlags | 1);
                InfoRows.VendorExtensionSection((VendorExtensionServiceDto) this.target, composer, updateChangedFlags11);
                return UnitResult.INSTANCE;
            case 12:
                num.intValue();
                int updateChangedFlags12 = RecomposeScope.updateChangedFlags(this.changedFlags | 1);
                InfoRows.WifiProjectionSection((WifiProjectionServiceDto) this.target, composer, updateChangedFlags12);
                return UnitResult.INSTANCE;
            case 13:
                num.intValue();
                int updateChangedFlags13 = RecomposeScope.updateChangedFlags(this.changedFlags | 1);
                InfoRows.MediaSourceSection((MediaSourceServiceDto) this.target, composer, updateChangedFlags13);
                return UnitResult.INSTANCE;
            case 14:
                num.intValue();
                int updateChangedFlags14 = RecomposeScope.updateChangedFlags(this.changedFlags | 1);
                InfoRows.ServiceDiscoverySection((ServiceDiscoveryResponseDto) this.target, composer, updateChangedFlags14);
                return UnitResult.INSTANCE;
            case 15:
                num.intValue();
                int updateChangedFlags15 = RecomposeScope.updateChangedFlags(this.changedFlags | 1);
                InfoRows.HeadUnitInfoSection((HeadUnitInfoDto) this.target, composer, updateChangedFlags15);
                return UnitResult.INSTANCE;
            case 16:
                num.intValue();
                int updateChangedFlags16 = RecomposeScope.updateChangedFlags(this.changedFlags | 1);
                InfoRows.ConnectionConfigSection((ConnectionConfigurationDto) this.target, composer, updateChangedFlags16);
                return UnitResult.INSTANCE;
            case 17:
                num.intValue();
                int updateChangedFlags17 = RecomposeScope.updateChangedFlags(this.changedFlags | 1);
                // Kind 17 is the only branch that goes through CoroutineUtils.
                CoroutineUtils.showVehicleInfo((MelneLinVehicleInfoDto) this.target, composer, updateChangedFlags17);
                return UnitResult.INSTANCE;
            // Reached for kind 18 and for any other value not matched above, negatives included.
            default:
                num.intValue();
                int updateChangedFlags18 = RecomposeScope.updateChangedFlags(this.changedFlags | 1);
                ComposeUtils.observeLifecycleEvents((ConnectionCallback) this.target, composer, updateChangedFlags18);
                return UnitResult.INSTANCE;
        }
    }
}
