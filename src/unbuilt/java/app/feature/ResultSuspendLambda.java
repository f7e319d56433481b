/*
 * Two-argument suspend lambda whose body returns what ActivityResults.createFromFactory gives for
 * the stored factory and activity. invoke builds a fresh copy through create, bound to the given
 * continuation, and runs its body at once with a unit value. A failure passed in as the resume
 * value goes to CoroutineUtils.rethrowIfFailed before the factory is used.
 */
package app.feature;

import android.app.Activity;

import app.coroutine.context.Continuation;

import app.ui.sdr.CoroutineUtils;

import app.coroutine.intrinsics.CoroutineSuspendedState;

import app.coroutine.internal.SuspendLambdaBase;

import app.functions.ResultFunction2;

import app.coroutine.scope.CoroutineScopeLike;

import app.core.UnitResult;

public final class ResultSuspendLambda extends SuspendLambdaBase implements ResultFunction2 {
    public final Activity activity;
    public final ComponentFactory source;

    public ResultSuspendLambda(ComponentFactory componentFactory, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.source = componentFactory;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResultSuspendLambda) create((CoroutineScopeLike) obj, (Continuation) obj2)).invokeSuspend(UnitResult.VALUE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the factory and activity are copied; the scope passed as obj is not kept.
        return new ResultSuspendLambda(this.source, this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSuspendedState coroutineSuspended = CoroutineSuspendedState.COROUTINE_SUSPENDED;
        CoroutineUtils.rethrowIfFailed(obj);
        return ActivityResults.createFromFactory(this.source, this.activity);
    }
}
