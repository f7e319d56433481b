/*
 * A coroutine body whose invokeSuspend sets the value held by the view model's flagState to
 * Boolean.FALSE in one step, without suspending. invoke calls create to build a fresh instance
 * tied to the given continuation, then runs invokeSuspend on it with w6.z_2.a. Each call therefore
 * gets its own instance.
 */
package app.display;

import v0.Y_2;

public final class ViewModelFlagResetCoroutine extends C6.i_2 implements J6.n_2 {
    public final SettingsViewModel viewModel;

    public ViewModelFlagResetCoroutine(SettingsViewModel viewModel, A6.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final A6.d_2 create(Object value, A6.d_2 continuation) {
        return new ViewModelFlagResetCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is cast to b8.u_2 and not used afterwards; create ignores its first
        // parameter.
        return ((ViewModelFlagResetCoroutine) create((b8.u_2) scope, (A6.d_2) completion)).invokeSuspend(w6.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        B6.a_2 coroutineSuspendedState = B6.a_2.COROUTINE_SUSPENDED;
        o5.w_2.H(result);
        ((Y_2) this.viewModel.flagState.getValue()).setValue(Boolean.FALSE);
        return w6.z_2.a;
    }
}
