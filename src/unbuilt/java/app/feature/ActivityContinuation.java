/*
 * Continuation state for ActivityResults.runForActivity. When resumed, it stores the result, sets
 * the sign bit of stateIndex and calls runForActivity again with itself, passing null for the
 * other arguments so the stored state is used.
 */
package app.feature;

import android.app.Activity;

import app.coroutine.context.Continuation;

import app.coroutine.internal.BaseContinuation;

public final class ActivityContinuation extends BaseContinuation {
    public Object result;
    public int stateIndex;
    public String prefix;
    public Activity activity;
    public String tag;

    public ActivityContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateIndex |= Integer.MIN_VALUE;
        return ActivityResults.runForActivity(null, null, null, null, this);
    }
}
