/*
 * Implements a two-argument suspend lambda that calls refresh on the UpdateViewModel and finishes
 * without ever suspending. create binds a new copy to the given continuation. invoke creates that
 * copy and runs invokeSuspend at once with UnitResult.
 */
package app.screens;

import app.coroutine.impl.SuspendLambdaBase;

import app.functions.ResultFunction2;

import app.coroutine.context.Continuation;
import app.update.UpdateViewModel;
import app.ui.sdr.CoroutineUtils;

import app.coroutine.scope.CoroutineScopeLike;

import app.lang.UnitResult;

import app.coroutine.intrinsics.CoroutineSuspendedState;

public final class RefreshCoroutine extends SuspendLambdaBase implements ResultFunction2 {
    public final UpdateViewModel service;

    public RefreshCoroutine(UpdateViewModel service, Continuation continuation) {
        super(2, continuation);
        this.service = service;
    }

    @Override
    public final Continuation create(Object obj, Continuation cont) {
        return new RefreshCoroutine(service, cont);
    }

    @Override
    public final Object invoke(Object obj, Object result) {
        return ((RefreshCoroutine) create((CoroutineScopeLike) obj, (Continuation) result)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSuspendedState state = CoroutineSuspendedState.COROUTINE_SUSPENDED;
        // The refresh call is skipped entirely when the resume result carries a failure, because
        // the rethrow happens first.
        CoroutineUtils.rethrowIfFailed(result);
        service.refresh();
        return UnitResult.INSTANCE;
    }
}
