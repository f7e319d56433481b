/*
 * Carries the arguments of one of five composable calls and makes that call when invoked with a
 * composer. The constructor used fixes kind (0 to 4) and stores the arguments in the shared first
 * to fifth slots, flag and bits. invoke casts those slots back in the order its target expects.
 * Every case ignores the incoming changed value apart from casting it, and passes bits | 1 through
 * ChangeFlags.update instead.
 */
package app.remote.layout;

import com.github.braravex.aaproxycompanion.displayinjection.InjectDisplayProfile;

import core.UnitResult;

import display.DisplayProfileViews;

import functions.ConnectionCallback;
import functions.ProxyStateListener;
import functions.ResultFunction2;
import functions.ResultFunction3;

import interaction.InteractionHub;

import material.BoxStyle;
import material.BoxViews;
import material.ToggleColors;
import material.ToggleViews;

import runtime.ChangeFlags;
import runtime.UiComposer;

import toggle.ToggleState;

import ui.UiModifier;

import vector.Drawing;

public final class RemoteOverlayContent implements ResultFunction2 {
    /**
     * 0 is drawButton, 1 profileSettings, 2 profileItem, 3 toggleRow, and any other value
     * styledBox. Only the constructors set it, so the slot types match the case.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final boolean flag;
    /**
     * The changed flags captured when the call was stored. Bit 0 is forced on before use.
     */
    public final int bits;

    /**
     * drawButton stores itself this way for its restart scope. changed here is drawButton's
     * incoming changed, not its dirty set.
     */
    public RemoteOverlayContent(String label, boolean enabled, RowColors colors, UiModifier modifier, ResultFunction3 icon, ProxyStateListener onClick, int changed) {
        this.kind = 0;
        this.second = label;
        this.flag = enabled;
        this.third = colors;
        this.first = modifier;
        this.fourth = icon;
        this.fifth = onClick;
        this.bits = changed;
    }

    /**
     * Kind 1: the profile goes in second and the three callbacks go in third, first and fourth, in
     * the positions profileSettings receives them.
     */
    public RemoteOverlayContent(InjectDisplayProfile profile, boolean flag, ConnectionCallback third, ProxyStateListener fifth, ConnectionCallback first, ConnectionCallback fourth, int changed) {
        this.kind = 1;
        this.second = profile;
        this.flag = flag;
        this.third = third;
        this.fifth = fifth;
        this.first = first;
        this.fourth = fourth;
        this.bits = changed;
    }

    /**
     * Kind 2: the label takes second and the profile takes third, the reverse of kind 1.
     */
    public RemoteOverlayContent(String label, InjectDisplayProfile profile, boolean flag, ProxyStateListener fifth, ProxyStateListener first, ProxyStateListener fourth, int changed) {
        this.kind = 2;
        this.second = label;
        this.third = profile;
        this.flag = flag;
        this.fifth = fifth;
        this.first = first;
        this.fourth = fourth;
        this.bits = changed;
    }

    /**
     * Kind 3: flag becomes the first toggleRow argument, and the two drawings go to fourth and
     * fifth.
     */
    public RemoteOverlayContent(boolean flag, ToggleState state, UiModifier modifier, ToggleColors colors, Drawing fourth, Drawing fifth, int changed) {
        this.kind = 3;
        this.flag = flag;
        this.second = state;
        this.first = modifier;
        this.third = colors;
        this.fourth = fourth;
        this.fifth = fifth;
        this.bits = changed;
    }

    /**
     * Kind 4: the interaction hub sits in third.
     */
    public RemoteOverlayContent(UiModifier modifier, BoxStyle style, boolean flag, InteractionHub interactions, ResultFunction3 fourth, ResultFunction3 fifth, int changed) {
        this.kind = 4;
        this.first = modifier;
        this.second = style;
        this.flag = flag;
        this.third = interactions;
        this.fourth = fourth;
        this.fifth = fifth;
        this.bits = changed;
    }

    /**
     * A null or non-Integer changed argument fails its cast before the target is called.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                UiComposer buttonComposer = (UiComposer) composer;
                ((Integer) changed).getClass();
                // Example: bits 0 becomes update(1), so drawButton receives bit 0 set, the value
                // its shouldExecute check reads first.
                int buttonChanged = ChangeFlags.update(this.bits | 1);
                ComposeLayoutKt.drawButton((String) this.second, this.flag, (RowColors) this.third, (UiModifier) this.first, (ResultFunction3) this.fourth, (ProxyStateListener) this.fifth, buttonComposer, buttonChanged);
                return UnitResult.INSTANCE;
            case 1:
                UiComposer settingsComposer = (UiComposer) composer;
                ((Integer) changed).intValue();
                int settingsChanged = ChangeFlags.update(this.bits | 1);
                DisplayProfileViews.profileSettings((InjectDisplayProfile) this.second, this.flag, (ConnectionCallback) this.third, (ProxyStateListener) this.fifth, (ConnectionCallback) this.first, (ConnectionCallback) this.fourth, settingsComposer, settingsChanged);
                return UnitResult.INSTANCE;
            case 2:
                UiComposer itemComposer = (UiComposer) composer;
                ((Integer) changed).intValue();
                int itemChanged = ChangeFlags.update(this.bits | 1);
                DisplayProfileViews.profileItem((String) this.second, (InjectDisplayProfile) this.third, this.flag, (ProxyStateListener) this.fifth, (ProxyStateListener) this.first, (ProxyStateListener) this.fourth, itemComposer, itemChanged);
                return UnitResult.INSTANCE;
            case 3:
                UiComposer toggleComposer = (UiComposer) composer;
                ((Integer) changed).intValue();
                int toggleChanged = ChangeFlags.update(this.bits | 1);
                ToggleViews.toggleRow(this.flag, (ToggleState) this.second, (UiModifier) this.first, (ToggleColors) this.third, (Drawing) this.fourth, (Drawing) this.fifth, toggleComposer, toggleChanged);
                return UnitResult.INSTANCE;
            // Reached by kind 4, the only remaining kind any constructor sets.
            default:
                UiComposer boxComposer = (UiComposer) composer;
                ((Integer) changed).intValue();
                int boxChanged = ChangeFlags.update(this.bits | 1);
                BoxViews.styledBox((UiModifier) this.first, (BoxStyle) this.second, this.flag, (InteractionHub) this.third, (ResultFunction3) this.fourth, (ResultFunction3) this.fifth, boxComposer, boxChanged);
                return UnitResult.INSTANCE;
        }
    }
}
