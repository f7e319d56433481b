package app.screens;

import app.backup.Destination;

import J3.F_2;

import J6.a_2;

import coroutine.state.f0_2;

import w6.z_2;

/**
 * Handles a navigation click: it goes to the source's route, then records index in store.
 */
public final class ClickAction implements a_2 {
    public final int kind;
    public final Enum source;
    public final F_2 target;
    public final int index;
    public final f0_2 store;

    public ClickAction(F_2 target, Enum source, int index, f0_2 store, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.index = index;
        this.store = store;
    }

    public final Object invoke() {
        // Kind 0 expects a Destination source and any other kind expects ActivityResults; a
        // mismatch fails the cast.
        switch (kind) {
            case 0:
                F_2 controller = target;
                String str = ((Destination) source).route;
                // Navigation runs before the index is stored.
                controller.l(str, null);
                store.k(index);
                return z_2.a;
            default:
                F_2 controller2 = target;
                String str2 = ((ActivityResults) source).route;
                controller2.l(str2, null);
                store.k(index);
                return z_2.a;
        }
    }
}
