/*
 * A coroutine body built on C6.i_2 with arity 2 that sets the value behind the view model's
 * flagState to Boolean.FALSE. invoke builds a new instance for the given continuation through
 * create, then runs invokeSuspend on it. invokeSuspend has no suspension point and finishes in one
 * step.
 */
package app.display;

import v0.Y_2;

public final class ShowFlagResetCoroutine extends C6.i_2 implements J6.n_2 {
    public final SettingsViewModel viewModel;

    public ShowFlagResetCoroutine(SettingsViewModel viewModel, A6.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final A6.d_2 create(Object value, A6.d_2 continuation) {
        return new ShowFlagResetCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope is cast to b8.u_2 but create ignores it and uses only the continuation.
        return ((ShowFlagResetCoroutine) create((b8.u_2) scope, (A6.d_2) completion)).invokeSuspend(w6.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        B6.a_2 coroutineSuspendedState = B6.a_2.COROUTINE_SUSPENDED;
        o5.w_2.H(result);
        ((Y_2) this.viewModel.flagState.getValue()).setValue(Boolean.FALSE);
        return w6.z_2.a;
    }
}
