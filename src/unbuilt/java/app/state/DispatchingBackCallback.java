/*
 * Back-press callback whose override b() acts on a target chosen by mode. Mode 0 pops a
 * BackStackOwner's back stack, mode 1 calls an Action2 with this callback, and any other mode
 * works on an e0_2 target.
 */
package app.state;

import androidx.activity.r_2;
import androidx.fragment.app.e0_2;

import app.callbacks.Action2;

public final class DispatchingBackCallback extends r_2 {
    public final int mode;
    public final Object target;

    /**
     * Starts disabled. The target's type must match the mode, or b() fails with a
     * ClassCastException.
     */
    public DispatchingBackCallback(int mode, Object target) {
        super(false);
        this.mode = mode;
        this.target = target;
    }

    /**
     * Fixes mode 1, so b() always invokes the given action.
     */
    public DispatchingBackCallback(boolean enabled, Action2 target) {
        super(enabled);
        this.mode = 1;
        this.target = target;
    }

    @Override
    public final void b() {
        switch (mode) {
            case 0: {
                ((BackStackOwner) target).popBackStack();
                return;
            }
            case 1: {
                ((Action2) target).invoke(this);
                return;
            }
            default: {
                e0_2 fragment = (e0_2) target;
                fragment.x(true);
                if (fragment.h.a) {
                    fragment.K();
                } else {
                    fragment.g.b();
                }
                return;
            }
        }
    }
}
