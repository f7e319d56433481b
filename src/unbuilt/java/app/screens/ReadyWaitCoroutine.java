/*
 * Implements a two-argument suspend lambda that runs once without suspending. When run, it checks
 * whether the UpdateViewModel reports ready and, if so, sets the shared lazy state to true. create
 * makes a fresh copy bound to a new continuation, and invoke builds that copy and runs its body at
 * once.
 */
package app.screens;

import app.coroutine.impl.SuspendLambdaBase;

import app.functions.ResultFunction2;

import app.coroutine.context.Continuation;
import app.update.UpdateViewModel;
import app.ui.sdr.CoroutineUtils;

import app.coroutine.scope.CoroutineScopeLike;

import coroutine.state.Lazy;

import app.lang.UnitResult;

import app.coroutine.intrinsics.CoroutineSuspendedState;

public final class ReadyWaitCoroutine extends SuspendLambdaBase implements ResultFunction2 {
    public final UpdateViewModel service;
    public final Lazy readyState;

    public ReadyWaitCoroutine(UpdateViewModel service, Lazy readyState, Continuation continuation) {
        // The arity of 2 matches the scope and continuation arguments that invoke receives.
        super(2, continuation);
        this.service = service;
        this.readyState = readyState;
    }

    @Override
    public final Continuation create(Object obj, Continuation cont) {
        return new ReadyWaitCoroutine(service, readyState, cont);
    }

    @Override
    public final Object invoke(Object obj, Object result) {
        return ((ReadyWaitCoroutine) create((CoroutineScopeLike) obj, (Continuation) result)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSuspendedState state = CoroutineSuspendedState.COROUTINE_SUSPENDED;
        // A failure delivered as the resume result is rethrown before any work is done.
        CoroutineUtils.rethrowIfFailed(result);
        // When the service is not ready, readyState is left as it was rather than set to false.
        if (service.isReady()) {
            Boolean value = Boolean.TRUE;
            readyState.setValue(value);
        }
        return UnitResult.INSTANCE;
    }
}
