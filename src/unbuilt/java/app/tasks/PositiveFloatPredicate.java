/*
 * A suspend lambda that tells whether a number is strictly positive. invoke converts its argument
 * to float and builds a fresh instance holding it through create. It then runs invokeSuspend at
 * once, which rethrows a failed result and otherwise returns value > 0 as a boxed Boolean. It
 * never returns the suspended marker.
 */
package app.tasks;

import app.coroutine.context.Continuation;
import suspension.CoroutineSuspendedState;
import lambdas.SuspendLambdaBase;
import functions.ResultFunction2;
import app.ui.sdr.CoroutineUtils;
import core.UnitResult;

public final class PositiveFloatPredicate extends SuspendLambdaBase implements ResultFunction2 {
    public float value;

    public PositiveFloatPredicate(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PositiveFloatPredicate predicate = new PositiveFloatPredicate(2, continuation);
        predicate.value = ((Number) obj).floatValue();
        return predicate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PositiveFloatPredicate) create(Float.valueOf(((Number) obj).floatValue()), (Continuation) obj2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSuspendedState suspended = CoroutineSuspendedState.COROUTINE_SUSPENDED;
        CoroutineUtils.rethrowIfFailed(obj);
        // Strict comparison: 0.5 gives true, while 0.0, -0.0 and NaN all give false.
        return this.value > 0.0f;
    }
}
