/*
 * Sets the value held by the view model's flagState to Boolean.FALSE when run, and returns without
 * suspending. invoke makes a new instance through create for each continuation and runs
 * invokeSuspend on it. Running it twice leaves the same result, since it only ever writes false.
 */
package app.display;

import v0.Y_2;

public final class ViewModelFlagResetCoroutineAlt extends C6.i_2 implements J6.n_2 {
    public final SettingsViewModel viewModel;

    public ViewModelFlagResetCoroutineAlt(SettingsViewModel viewModel, A6.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final A6.d_2 create(Object value, A6.d_2 continuation) {
        return new ViewModelFlagResetCoroutineAlt(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Only the continuation reaches the new instance; the scope cast to b8.u_2 is dropped by
        // create.
        return ((ViewModelFlagResetCoroutineAlt) create((b8.u_2) scope, (A6.d_2) completion)).invokeSuspend(w6.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        B6.a_2 coroutineSuspendedState = B6.a_2.COROUTINE_SUSPENDED;
        o5.w_2.H(result);
        ((Y_2) this.viewModel.flagState.getValue()).setValue(Boolean.FALSE);
        return w6.z_2.a;
    }
}
