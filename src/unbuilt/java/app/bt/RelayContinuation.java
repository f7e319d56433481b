package app.bt;

import app.coroutine.impl.ContinuationBase;

/**
 * Holds the resume point of BtManager.sendHttpRequest across suspensions.
 */
public final class RelayContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final BtManager this$0;

    public RelayContinuation(BtManager btManager, ContinuationBase completion) {
        super(completion);
        this.this$0 = btManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label to mark a resume before re-entering sendHttpRequest.
        this.label |= Integer.MIN_VALUE;
        Object sendHttpRequest = this.this$0.sendHttpRequest(null, null, null, null, this);
        return sendHttpRequest;
    }
}
