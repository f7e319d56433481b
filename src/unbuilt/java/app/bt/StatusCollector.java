package app.bt;

import app.core.UnitValue;
import app.coroutine.context.Continuation;
import app.coroutine.core.CoroutineScopeLike;
import app.coroutine.impl.SuspendLambdaBase;
import app.coroutine.intrinsics.CoroutineSuspendedState;
import app.functions.ResultFunction2;
import app.http.HttpResponse;
import app.ui.sdr.CoroutineUtils;

/**
 * Coroutine body that wraps the captured response body in a BtSuccessResult. It never suspends, so
 * invoke hands back the result directly.
 */
public final class StatusCollector extends SuspendLambdaBase implements ResultFunction2 {
    public final HttpResponse $this_stats;

    public StatusCollector(HttpResponse response, Continuation completion) {
        super(2, completion);
        this.$this_stats = response;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each new instance carries the same response, so every run reports the same body.
        return new StatusCollector(this.$this_stats, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StatusCollector) create((CoroutineScopeLike) obj, (Continuation) obj2))
                .invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSuspendedState state = CoroutineSuspendedState.COROUTINE_SUSPENDED;
        CoroutineUtils.rethrowIfFailed($result);
        return new BtSuccessResult(this.$this_stats.body);
    }
}
