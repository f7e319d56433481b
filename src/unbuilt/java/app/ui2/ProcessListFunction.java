/*
 * A suspend lambda of arity two that wraps the received list in a FeatureListResult with 0 as its
 * second argument. invoke casts its argument to List, creates a fresh copy holding it and runs
 * invokeSuspend on that copy at once. The copy returns its result directly rather than the
 * suspended marker, and the original instance is left unchanged.
 */
package app.ui2;

import java.util.List;

import app.feature.FeatureListResult;

public final class ProcessListFunction extends C6.i_2 implements J6.n_2 {
    public Object listValue;

    @Override
    public final A6.d_2 create(Object value, A6.d_2 completion) {
        ProcessListFunction function = new ProcessListFunction(2, completion);
        function.listValue = value;
        return function;
    }

    @Override
    public final Object invoke(Object list, Object completion) {
        return ((ProcessListFunction) this.create((List) list, (A6.d_2) completion)).invokeSuspend(w6.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        B6.a_2 suspended = B6.a_2.COROUTINE_SUSPENDED;
        o5.w_2.H(result);
        List value = (List) this.listValue;
        return new FeatureListResult(value, 0);
    }

    public ProcessListFunction(int arity, A6.d_2 completion) {
        super(arity, completion);
    }

}
