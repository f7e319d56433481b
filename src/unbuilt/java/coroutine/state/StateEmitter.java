/*
 * Collects emitted values by writing each one into a WritableState.
 */
package coroutine.state;

import collectors.ValueCollector;
import coroutinecontext.ContinuationHandle;
import values.EmptyResult;

public final class StateEmitter implements ValueCollector {
    public final int index;
    public final WritableState state;

    public StateEmitter(WritableState state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public Object emit(Object value, ContinuationHandle continuation) {
        // Every index branch does the same thing: it sets state to value and returns
        // EmptyResult.instance at once. The continuation is never used, so index does not change
        // the outcome.
        switch(this.index) {
            case 0: {
                this.state.setValue(value);

                return EmptyResult.instance;
            }
            case 1: {
                this.state.setValue(value);

                return EmptyResult.instance;
            }
            case 2: {
                this.state.setValue(value);

                return EmptyResult.instance;
            }
            default: {
                this.state.setValue(value);

                return EmptyResult.instance;
            }
        }
    }
}
