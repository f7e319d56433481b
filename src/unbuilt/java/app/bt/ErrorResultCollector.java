package app.bt;

import app.core.UnitValue;
import app.coroutine.context.Continuation;
import app.coroutine.core.CoroutineScopeLike;
import app.coroutine.impl.SuspendLambdaBase;
import app.coroutine.intrinsics.CoroutineSuspendedState;
import app.functions.ResultFunction2;
import app.ui.sdr.CoroutineUtils;

/**
 * Coroutine body that reports a failure with no status code, only the captured throwable, as a
 * BtErrorResult.
 */
public final class ErrorResultCollector extends SuspendLambdaBase implements ResultFunction2 {
    public final Throwable $error;

    public ErrorResultCollector(Throwable th, Continuation completion) {
        super(2, completion);
        this.$error = th;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The captured throwable is carried into each new instance unchanged.
        return new ErrorResultCollector(this.$error, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorResultCollector) create((CoroutineScopeLike) obj, (Continuation) obj2))
                .invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSuspendedState state = CoroutineSuspendedState.COROUTINE_SUSPENDED;
        CoroutineUtils.rethrowIfFailed($result);
        return new BtErrorResult(null, this.$error);
    }
}
