package app.bt;

import app.core.UnitValue;
import app.coroutine.context.Continuation;
import app.coroutine.core.CoroutineScopeLike;
import app.coroutine.impl.SuspendLambdaBase;
import app.coroutine.intrinsics.CoroutineSuspendedState;
import app.functions.ResultFunction2;
import app.ui.sdr.CoroutineUtils;

/**
 * Coroutine body that only yields ActivityResults.INSTANCE, without suspending.
 */
public final class UnitCollector extends SuspendLambdaBase implements ResultFunction2 {
    public UnitCollector(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new UnitCollector(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((UnitCollector) create((CoroutineScopeLike) obj, (Continuation) obj2))
                .invokeSuspend(UnitValue.INSTANCE);
        // The result of invokeSuspend is discarded. It is the same singleton, so callers see no
        // difference.
        return ActivityResults.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSuspendedState state = CoroutineSuspendedState.COROUTINE_SUSPENDED;
        CoroutineUtils.rethrowIfFailed($result);
        return ActivityResults.INSTANCE;
    }
}
