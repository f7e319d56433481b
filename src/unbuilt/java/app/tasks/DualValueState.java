/*
 * Three observable states: a value and a pending value that start as the same initial object, plus
 * a loading flag that starts false.
 */
package app.tasks;

import coroutine.state.MutableState;
import coroutine.state.RecomposeScope;

public final class DualValueState {

    public final MutableState valueState;
    public final MutableState pendingState;
    public final MutableState loading;

    public DualValueState(Object initialValue) {
        valueState = RecomposeScope.mutableStateOf(initialValue);
        pendingState = RecomposeScope.mutableStateOf(initialValue);
        loading = RecomposeScope.mutableStateOf(Boolean.FALSE);
    }

}
