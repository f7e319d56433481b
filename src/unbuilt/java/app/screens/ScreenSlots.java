/*
 * Builds twelve static ComposableContent wrappers during class initialization. Each one pairs a
 * fixed integer key with a content lambda from ScreenContent or ComposeSlot, and each passes false
 * as its flag. The slot numbers do not follow the screen ids.
 */
package app.screens;

import app.ui.ComposableContent;

public abstract class ScreenSlots {
    public static final ComposableContent slot1;
    public static final ComposableContent slot2;
    public static final ComposableContent slot3;
    public static final ComposableContent slot4;
    public static final ComposableContent slot5;
    public static final ComposableContent slot6;
    public static final ComposableContent slot7;
    public static final ComposableContent slot8;
    public static final ComposableContent slot9;
    public static final ComposableContent slot10;
    public static final ComposableContent slot11;
    public static final ComposableContent slot12;

    static {
        // Each key is a fixed constant passed unchanged. slot1 wraps screen1, while slot12 wraps
        // screen0.
        slot1 = new ComposableContent(-617937149, ScreenContent.screen1, false);
        slot2 = new ComposableContent(1396060261, ScreenContent.screen5, false);
        slot3 = new ComposableContent(-719942179, ScreenContent.screen2, false);
        slot4 = new ComposableContent(610492733, ScreenContent.screen7, false);
        // slot5, slot7 and slot8 take their content from ComposeSlot constants instead of
        // ScreenContent instances.
        slot5 = new ComposableContent(412451090, ComposeSlot.FALLBACK_APP_BAR_SLOT, false);
        slot6 = new ComposableContent(1120824948, ScreenContent.screen4, false);
        slot7 = new ComposableContent(2087365353, ComposeSlot.APP_BAR_SLOT, false);
        slot8 = new ComposableContent(-542382181, ComposeSlot.BUTTON_SLOT, false);
        slot9 = new ComposableContent(1066140361, ScreenContent.screen3, false);
        slot10 = new ComposableContent(581195112, ScreenContent.screen6, false);
        slot11 = new ComposableContent(96249863, ScreenContent.screen8, false);
        slot12 = new ComposableContent(-388695386, ScreenContent.screen0, false);
    }
}
