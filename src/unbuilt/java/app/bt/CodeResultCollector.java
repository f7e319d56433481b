package app.bt;

import app.core.UnitValue;
import app.coroutine.context.Continuation;
import app.coroutine.core.CoroutineScopeLike;
import app.coroutine.impl.SuspendLambdaBase;
import app.coroutine.intrinsics.CoroutineSuspendedState;
import app.functions.ResultFunction2;
import app.http.HttpException;
import app.ui.sdr.CoroutineUtils;

/**
 * Coroutine body that turns a status code and its HttpException into a BtErrorResult.
 */
public final class CodeResultCollector extends SuspendLambdaBase implements ResultFunction2 {
    public final int $code;
    public final HttpException $this_cause;

    public CodeResultCollector(int code, HttpException cause, Continuation completion) {
        super(2, completion);
        this.$code = code;
        this.$this_cause = cause;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The code and cause are copied into every new instance, so each run reports the same
        // failure.
        return new CodeResultCollector(this.$code, this.$this_cause, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CodeResultCollector) create((CoroutineScopeLike) obj, (Continuation) obj2))
                .invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSuspendedState state = CoroutineSuspendedState.COROUTINE_SUSPENDED;
        CoroutineUtils.rethrowIfFailed($result);
        // The code is boxed because BtErrorResult also accepts a null code, as
        // ErrorResultCollector passes.
        return new BtErrorResult(Integer.valueOf(this.$code), this.$this_cause);
    }
}
