/*
 * Continuation for JsonTokenizer.tokenize. When resumed, it records the result, sets the sign bit
 * of label and calls tokenize again on its owner with itself, passing null for the other
 * arguments.
 */
package app.feature;

import app.coroutine.internal.BaseContinuation;

public final class DispatchContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final JsonTokenizer owner;

    public DispatchContinuation(JsonTokenizer tokenizer, BaseContinuation completion) {
        super(completion);
        this.owner = tokenizer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.tokenize(null, null, null, this);
    }
}
