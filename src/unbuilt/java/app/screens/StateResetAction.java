/*
 * No-argument action over one Y_2 state, with its behavior chosen by kind. Most kinds write a
 * fixed value into the state and return z_2.a: false, true, an empty string, null, a display
 * profile or a ListCatalog result. Kinds 1 to 6 read the state instead and return a value derived
 * from it. Kinds 11 and 12 write into a nested Y_2 stored inside it.
 */
package app.screens;

import M2.L_2;

import com.github.braravex.aaproxycompanion.displayinjection.InjectDisplayProfile;

import java.util.List;

import coroutine.state.Y_2;

import J6.a_2;
import J6.k;

import N.b_2;

import Q.g_2;
import Q.i_2;

import V4.ListCatalog;

import i1.x_2;

import w6.z_2;

public final class StateResetAction implements a_2 {
    public final int kind;
    public final Y_2 state;

    public StateResetAction(Y_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    public final Object invoke() {
        z_2 unit = z_2.a;
        Y_2 lazy = state;
        // Any kind outside 0 to 28, including negative values, falls to the default case and sets
        // true.
        switch (kind) {
            case 0:
                lazy.setValue(Boolean.FALSE);
                return unit;
            case 1:
                // The state is expected to hold a k; a non-null value of any other type throws
                // ClassCastException.
                return new g_2((k) state.getValue());
            case 2:
                // The stored value must be an a_2. It is invoked now and its result is cast to
                // i_2.
                Object invoke = ((a_2) state.getValue()).invoke();
                return (i_2) invoke;
            case 3:
                Boolean bool = (Boolean) lazy.getValue();
                // Unboxing makes a null stored value throw NullPointerException here instead of
                // returning null.
                bool.booleanValue();
                return bool;
            case 4:
                x_2 value = (x_2) lazy.getValue();
                // Kinds 4, 5 and 6 share this check: a null value calls b_2.d with the message and
                // then throws L_2, so callers never receive null.
                if (value == null) {
                    b_2.d("Required value was null.");
                    throw new L_2(0);
                }
                return value;
            case 5:
                value = (x_2) lazy.getValue();
                if (value == null) {
                    b_2.d("Required value was null.");
                    throw new L_2(0);
                }
                return value;
            case 6:
                value = (x_2)
                        lazy.getValue();
                if (value == null) {
                    b_2.d("Required value was null.");
                    throw new L_2(0);
                }
                return value;
            case 7:
                lazy.setValue(Boolean.FALSE);
                return unit;
            case 8:
                lazy.setValue("");
                return unit;
            case 9:
                lazy.setValue(Boolean.FALSE);
                return unit;
            case 10:
                lazy.setValue("");
                return unit;
            case 11:
                // Kinds 11 and 12 treat the stored value as another Y_2 and set that inner state
                // to false, leaving the outer state unchanged.
                Y_2 state = (Y_2) lazy.getValue();
                state.setValue(Boolean.FALSE);
                return unit;
            case 12:
                state = (Y_2) lazy.getValue();
                state.setValue(Boolean.FALSE);
                return unit;
            case 13:
                lazy.setValue(Boolean.TRUE);
                return unit;
            case 14:
                lazy.setValue(Boolean.FALSE);
                return unit;
            case 15:
                lazy.setValue(Boolean.FALSE);
                return unit;
            case 16:
                lazy.setValue(Boolean.FALSE);
                return unit;
            case 17:
                lazy.setValue(Boolean.FALSE);
                return unit;
            case 18:
                lazy.setValue(Boolean.FALSE);
                return unit;
            case 19:
                lazy.setValue(Boolean.FALSE);
                return unit;
            case 20:
                lazy.setValue(Boolean.TRUE);
                return unit;
            case 21:
                lazy.setValue(Boolean.FALSE);
                return unit;
            case 22:
                lazy.setValue(null);
                return unit;
            case 23:
                lazy.setValue(null);
                return unit;
            case 24:
                List spec = ListCatalog.entries;
                Y_2 lazy2 = lazy;
                // A new profile is built from fixed literal arguments on each call, so every call
                // stores a distinct object.
                InjectDisplayProfile injectDisplayProfile = new InjectDisplayProfile("", "Cluster 1", false, "DISPLAY_TYPE_CLUSTER", "VIDEO_1920x1080", "VIDEO_FPS_60", null, 270, 344, null, null, 180, 100, 1280, 720, false, true, null, 132612, null);
                lazy2.setValue(injectDisplayProfile);
                return unit;
            case 25:
                // Stores whatever ListCatalog.create returns for 1.
                lazy.setValue(ListCatalog.create(1));
                return unit;
            case 26:
                lazy.setValue(null);
                return unit;
            case 27:
                lazy.setValue(Boolean.TRUE);
                return unit;
            case 28:
                lazy.setValue(Boolean.FALSE);
                return unit;
            default:
                lazy.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
