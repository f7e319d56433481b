/*
 * Cancellation raised when a scope leaves composition; kind 1 gives the coroutine-scope message,
 * and any other kind gives the rememberCoroutineScope one.
 */
package coroutine.state;

import cancellation.LightCancellationException;

public final class ScopeLeftCompositionException extends LightCancellationException {
    public ScopeLeftCompositionException(int kind) {
        super(kind == 1 ? "The coroutine scope left the composition" : "rememberCoroutineScope left the composition", 0);
    }
}
