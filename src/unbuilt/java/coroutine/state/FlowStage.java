/*
 * Defines a context element that collects using a ConnectionCallback and a continuation.
 */
package coroutine.state;

import coroutinecontext.ContextElement;
import coroutinecontext.ContextKey;
import coroutinecontext.ContinuationHandle;
import functions.ConnectionCallback;

public interface FlowStage extends ContextElement {
    Object collect(ConnectionCallback cb, ContinuationHandle continuation);

    @Override
    default ContextKey getKey() {
        return StateConstants.stageKey;
    }
}
