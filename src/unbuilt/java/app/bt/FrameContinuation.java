package app.bt;

import app.coroutine.core.CompletableDeferredImpl;
import app.coroutine.impl.ContinuationBase;

/**
 * Holds sendRequest's pending frame, start time and timeout across suspensions.
 */
public final class FrameContinuation extends ContinuationBase {
    public long startTime;
    public CompletableDeferredImpl frame;
    public Object result;
    public int label;
    public long timeout;
    public final BtManager this$0;

    public FrameContinuation(BtManager btManager, ContinuationBase completion) {
        super(completion);
        this.this$0 = btManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label to mark a resume before re-entering sendRequest.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendRequest((byte) 0, null, 0L, this);
    }
}
