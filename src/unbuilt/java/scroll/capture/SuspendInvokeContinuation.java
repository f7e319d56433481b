/*
 * A continuation for the suspending ScrollCaptureSession.capture. It keeps the bounds, index, data
 * and label fields alongside the resumed result.
 */
package scroll.capture;

import coroutine.ContinuationBase;

import geometry.Bounds;

public final class SuspendInvokeContinuation extends ContinuationBase {
    public int bits;
    public Bounds scope;
    public int index;
    public Object data;
    public int label;
    public Object result;
    public final ScrollCaptureSession owner;

    public SuspendInvokeContinuation(ScrollCaptureSession scrollCaptureSession, ContinuationBase completion) {
        super(completion);
        this.owner = scrollCaptureSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.bits |= 0x80000000;
        // On resumption, capture is called with null for both leading arguments and with this
        // continuation. The fields already held here carry what the call needs across the
        // suspension.
        return ScrollCaptureSession.capture(this.owner, null, null, this);
    }
}
