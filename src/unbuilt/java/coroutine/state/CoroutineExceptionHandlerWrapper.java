/*
 * Acts as a context element under HandlerKey.instance whose handleException works in a fixed
 * order: it records through AppUtils with a TaskRunner made from the stored trace context and
 * fallback, then forwards.
 */
package coroutine.state;

import coroutinecontext.ContextElementBase;
import coroutinecontext.ExecutionContext;
import diagnostics.TraceContext;
import app.helpers.AppUtils;
import jobs.ExceptionHandler;
import jobs.HandlerKey;
import app.tasks.TaskRunner;

/**
 * Exception handler that records the exception and then delegates to the handler found in the fallback's context,
 * rethrowing when there is none.
 */
public final class CoroutineExceptionHandlerWrapper extends ContextElementBase implements ExceptionHandler {
    public final TraceContext scopeKey;
    /**
     * Its context is read again on every handleException call, so the delegate is whichever
     * handler that context holds at that moment.
     */
    public final ContextHolder fallback;

    public CoroutineExceptionHandlerWrapper(TraceContext scopeKey, ContextHolder fallback) {
        super(HandlerKey.instance);
        this.scopeKey = scopeKey;
        this.fallback = fallback;
    }

    @Override
    public void handleException(ExecutionContext context, Throwable exception) throws Throwable {
        AppUtils.recordSuppressedExceptions(exception, new TaskRunner(this.scopeKey, 3, this.fallback));
        ExceptionHandler handler = (ExceptionHandler)this.fallback.context.get(HandlerKey.instance);
        // The recording step above still runs when no handler is found and the exception is
        // rethrown.
        if(handler == null) {
            throw exception;
        }
        handler.handleException(context, exception);
    }
}
