/*
 * Holds the arguments of a composable call and performs it when invoked with a composer, choosing
 * the call by kind. Two constructors fix kind 1 (lazy list item) and kind 2 (pinnable item), and a
 * general one takes the kind directly, as drawWrapper does with 0. What flags and bits mean
 * depends on kind. For 1 and 2 they are an index and changed flags. For 0 and the default case
 * they are changed flags and defaults. For 3 to 6 they are two integers passed straight through.
 */
package app.remote.layout;

import androidx.compose.remote.creation.compose.layout.RemoteAlignment;
import androidx.compose.remote.creation.compose.layout.RemoteBoxKt;
import androidx.compose.remote.creation.compose.layout.RemoteStateLayoutKt;
import androidx.compose.remote.creation.compose.layout.RemoteStateMachine;
import androidx.compose.remote.creation.compose.modifier.RemoteModifier;
import androidx.compose.remote.creation.compose.state.RemoteBoolean;
import androidx.compose.remote.creation.compose.state.RemoteEnum;

import core.CallbackBase;
import core.UnitResult;

import functions.ConnectionCallback;
import functions.ResultFunction2;
import functions.ResultFunction3;

import info.InfoRows;

import lambdas.ContentLambda;

import lazylayout.LazyItems;
import lazylayout.PinnedItems;

import lazylist.ListItemProvider;

import runtime.ChangeFlags;
import runtime.UiComposer;

import saveable.StateHolder;

import ui.UiModifier;

public final class RemoteSwitchContent implements ResultFunction2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int bits;
    public final int flags;
    public final Object third;

    /**
     * Kind 1 keeps the item index in flags and changed in bits, so its case updates bits, not
     * flags.
     */
    public RemoteSwitchContent(ListItemProvider itemProvider, StateHolder stateHolder, int index, Object key, int changed) {
        this.kind = 1;
        this.first = itemProvider;
        this.second = stateHolder;
        this.flags = index;
        this.third = key;
        this.bits = changed;
    }

    /**
     * Kind 2 uses the same layout as kind 1, with the key in first and the content lambda in
     * third.
     */
    public RemoteSwitchContent(Object key, int index, PinnedItems pinnedItems, ContentLambda content, int changed) {
        this.kind = 2;
        this.first = key;
        this.flags = index;
        this.second = pinnedItems;
        this.third = content;
        this.bits = changed;
    }

    /**
     * Argument order is first, second, third, flags, bits, kind. drawWrapper passes its changed as
     * flags and its defaults as bits.
     */
    public RemoteSwitchContent(Object first, Object second, CallbackBase third, int flags, int bits, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
        this.bits = bits;
    }

    /**
     * The changed argument is cast to Integer in every case. For kinds 0, 1, 2 and the default
     * case it is otherwise unused.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                UiComposer wrapperComposer = (UiComposer) composer;
                ((Integer) changed).getClass();
                // Kind 0 and the default case apply ChangeFlags.update to flags | 1 because flags
                // carries changed here. bits is handed on unchanged as defaults.
                int wrapperChanged = ChangeFlags.update(this.flags | 1);
                ConnectionCallback connectionCallback = (ConnectionCallback) this.third;
                UiModifier modifier = (UiModifier) this.first;
                RowColors colors = (RowColors) this.second;
                int defaults = this.bits;
                ComposeLayoutKt.drawWrapper(modifier, colors, connectionCallback, wrapperComposer, wrapperChanged, defaults);
                return UnitResult.INSTANCE;
            case 1:
                UiComposer itemComposer = (UiComposer) composer;
                ((Integer) changed).getClass();
                int itemChanged = ChangeFlags.update(this.bits | 1);
                ListItemProvider itemProvider = (ListItemProvider) this.first;
                StateHolder stateHolder = (StateHolder) this.second;
                int index = this.flags;
                Object key = this.third;
                LazyItems.skippableItem(itemProvider, stateHolder, index, key, itemComposer, itemChanged);
                return UnitResult.INSTANCE;
            case 2:
                UiComposer pinnedComposer = (UiComposer) composer;
                ((Integer) changed).getClass();
                int pinnedChanged = ChangeFlags.update(this.bits | 1);
                Object pinnedKey = this.first;
                int pinnedIndex = this.flags;
                PinnedItems pinnedItems = (PinnedItems) this.second;
                ContentLambda pinnedContent = (ContentLambda) this.third;
                LazyItems.pinnableItem(pinnedKey, pinnedIndex, pinnedItems, pinnedContent, pinnedComposer, pinnedChanged);
                return UnitResult.INSTANCE;
            case 3:
                // Kinds 3 to 6 pass flags, bits and the composer's changed value through
                // unmodified, and return whatever the called function returns.
                return RemoteBoxKt.e((RemoteModifier) this.first, (RemoteAlignment) this.second, (ResultFunction2) this.third, this.flags, this.bits, (UiComposer) composer, ((Integer) changed).intValue());
            case 4:
                return RemoteStateLayoutKt.d((RemoteBoolean) this.first, (RemoteModifier) this.second, (ResultFunction3) this.third, this.flags, this.bits, (UiComposer) composer, ((Integer) changed).intValue());
            case 5:
                return RemoteStateLayoutKt.f((RemoteEnum) this.first, (RemoteModifier) this.second, (ResultFunction3) this.third, this.flags, this.bits, (UiComposer) composer, ((Integer) changed).intValue());
            case 6:
                return RemoteStateLayoutKt.e((RemoteStateMachine) this.first, (RemoteModifier) this.second, (ResultFunction3) this.third, this.flags, this.bits, (UiComposer) composer, ((Integer) changed).intValue());
            // Any kind outside 0 to 6 lands here and calls labeledRow with two strings and a
            // content lambda.
            default:
                UiComposer infoComposer = (UiComposer) composer;
                ((Integer) changed).getClass();
                int infoChanged = ChangeFlags.update(this.flags | 1);
                String label = (String) this.first;
                String detail = (String) this.second;
                ContentLambda infoContent = (ContentLambda) this.third;
                int infoDefaults = this.bits;
                InfoRows.labeledRow(label, detail, infoContent, infoComposer, infoChanged, infoDefaults);
                return UnitResult.INSTANCE;
        }
    }
}
