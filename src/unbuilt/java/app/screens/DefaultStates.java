/*
 * Holds three shared states created once at class initialization: defaultText and defaultLabel
 * start as empty strings, and defaultValue starts as null.
 */
package app.screens;

import coroutine.state.i0;
import coroutine.state.s_2;

public abstract class DefaultStates {
    public static final i0 defaultLabel;
    public static final i0 defaultText;
    public static final i0 defaultValue;

    static {
        i0 i0Var = s_2.v(Boolean.FALSE);
        defaultText = s_2.v("");
        i0Var = s_2.v("");
        defaultLabel = i0Var;
        i0Var = s_2.v(null);
        defaultValue = i0Var;
    }
}
