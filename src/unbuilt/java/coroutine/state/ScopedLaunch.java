/*
 * Runs a block as a coroutine tied to lifecycle events. onStart launches it in a scope built from
 * the parent context plus this object, and onStop or onDestroy cancel it. The same object is that
 * scope's exception handler: it records exceptions, then passes them to the parent context's
 * handler.
 */
package coroutine.state;

import coroutinecontext.ContextElement;
import coroutinecontext.ContextKey;
import coroutinecontext.ExecutionContext;
import diagnostics.TraceContext;
import dispatch.LaunchScope;
import functions.ResultFunction2;
import app.helpers.AppUtils;
import jobs.CoroutineLauncher;
import jobs.ExceptionHandler;
import jobs.HandlerKey;
import jobs.LaunchedJob;
import app.tasks.TaskRunner;
import scopes.AppScopes;

import java.util.concurrent.CancellationException;

public final class ScopedLaunch implements ScopeObserver, ExceptionHandler {
    public final ExecutionContext parentContext;
    public final ResultFunction2 block;
    /**
     * Null before the first onStart and after onStop or onDestroy; this object never tracks more
     * than one job.
     */
    public LaunchedJob job;
    public final LaunchScope scope;

    public ScopedLaunch(ExecutionContext parentContext, ResultFunction2 block) {
        this.parentContext = parentContext;
        this.block = block;
        // Built once, so every launch from onStart shares this scope, whose context adds this
        // object to parentContext.
        this.scope = CoroutineLauncher.createScope(parentContext.plus(this));
    }

    @Override
    public void onStart() {
        // A job left from an earlier start is cancelled before its replacement is launched.
        if(this.job != null) {
            CancellationException cancellation = new CancellationException("Old job was still running!");
            cancellation.initCause(null);
            this.job.cancel(cancellation);
        }
        this.job = CoroutineLauncher.launch(this.scope,null,null,this.block,3);
    }
    @Override
    public void onStop() {
        if(this.job != null) {
            // Clearing job afterwards lets the next onStart launch without treating the cancelled
            // run as an old one.
            this.job.cancelWithCause(new ScopeLeftCompositionException(1));
        }

        this.job = null;
    }
    @Override
    public void onDestroy() {
        if(this.job != null) {
            this.job.cancelWithCause(new ScopeLeftCompositionException(1));
        }

        this.job = null;
    }

    @Override
    public Object fold(ResultFunction2 operation, Object initial) {
        // This object is a single context element, so folding applies the operation exactly once.
        return operation.invoke(initial, this);
    }

    @Override
    public ContextElement get(ContextKey key) {
        return AppScopes.get(this, key);
    }

    @Override
    public ExecutionContext minusKey(ContextKey key) {
        return AppScopes.minusKey(this, key);
    }

    @Override
    public ExecutionContext plus(ExecutionContext context) {
        return AppScopes.plus(this, context);
    }

    @Override
    public ContextKey getKey() {
        return HandlerKey.instance;
    }

    @Override
    public void handleException(ExecutionContext context, Throwable exception) throws Throwable {
        TraceContext scopeKey = (TraceContext)context.get(TraceContext.key);
        if(scopeKey != null) {
            AppUtils.recordSuppressedExceptions(exception,new TaskRunner(scopeKey, 3, this));
        }
        // Looks in parentContext rather than the scope's context, which holds this object under
        // the same key.
        ExceptionHandler handler = (ExceptionHandler)this.parentContext.get(HandlerKey.instance);
        if(handler == null) {
            throw exception;
        }
        handler.handleException(context,exception);
    }
}
