package app.bt;

import app.core.UnitValue;
import app.coroutine.context.Continuation;
import app.coroutine.core.CoroutineScopeLike;
import app.coroutine.impl.SuspendLambdaBase;
import app.coroutine.intrinsics.CoroutineSuspendedState;
import app.functions.ResultFunction2;
import app.ui.sdr.CoroutineUtils;

/**
 * Coroutine body that reports success with a null body. It never suspends.
 */
public final class ResetCollector extends SuspendLambdaBase implements ResultFunction2 {
    public ResetCollector(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The arity is fixed at 2 here, whatever value the original instance was built with.
        return new ResetCollector(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetCollector) create((CoroutineScopeLike) obj, (Continuation) obj2))
                .invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSuspendedState state = CoroutineSuspendedState.COROUTINE_SUSPENDED;
        CoroutineUtils.rethrowIfFailed($result);
        return new BtSuccessResult(null);
    }
}
