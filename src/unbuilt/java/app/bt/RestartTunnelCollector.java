package app.bt;

import app.core.UnitValue;
import app.coroutine.context.Continuation;
import app.coroutine.core.CoroutineScopeLike;
import app.coroutine.impl.SuspendLambdaBase;
import app.coroutine.intrinsics.CoroutineSuspendedState;
import app.functions.ResultFunction2;
import app.ui.sdr.CoroutineUtils;

/**
 * Coroutine body that runs reconnectTopics on the static TunnelService.instance and then yields
 * Unit.
 */
public final class RestartTunnelCollector extends SuspendLambdaBase implements ResultFunction2 {
    public RestartTunnelCollector(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new RestartTunnelCollector(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((RestartTunnelCollector) create((CoroutineScopeLike) obj, (Continuation) obj2))
                .invokeSuspend(UnitValue.INSTANCE);
        // Unit is returned whatever invokeSuspend produced.
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSuspendedState state = CoroutineSuspendedState.COROUTINE_SUSPENDED;
        CoroutineUtils.rethrowIfFailed($result);
        TunnelService.reconnectTopics(TunnelService.instance);
        return UnitValue.INSTANCE;
    }
}
