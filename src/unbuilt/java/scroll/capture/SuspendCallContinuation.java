/*
 * A continuation for a suspending call to ScrollCaptureStepper.step. It stores the value it is
 * resumed with and then calls step again.
 */
package scroll.capture;

import coroutine.ContinuationBase;

public final class SuspendCallContinuation extends ContinuationBase {
    public int bits;
    public Object result;
    public final ScrollCaptureStepper owner;

    public SuspendCallContinuation(ScrollCaptureStepper scrollCaptureStepper, ContinuationBase completion) {
        super(completion);
        this.owner = scrollCaptureStepper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of bits is set before step is reentered. step is then called with 0.0f and
        // this continuation rather than a new one.
        this.bits |= 0x80000000;
        return this.owner.step(0.0f, this);
    }
}
