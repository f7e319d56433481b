/*
 * A stateless shared element with zero weight. It takes part in the context operations of fold,
 * get, minusKey and plus. Each of these passes this element straight to an AppScopes helper, or,
 * for fold, to the supplied operation.
 */
package scroll.capture;

import functions.ResultFunction2;

import upload.Uploader;

import scopes.AppScopes;

import context.ContextElement;
import context.ContextKey;
import context.CoroutineContext;

public final class EmptyElement implements Uploader {
    public static final EmptyElement instance = new EmptyElement();

    @Override
    public final Object fold(ResultFunction2 operation, Object obj) {
        // Fold makes exactly one call, operation(accumulator, this), and returns its result.
        return operation.invoke(obj, this);
    }

    @Override
    public final CoroutineContext minusKey(ContextKey contextKey) {
        return AppScopes.minusKey(this, contextKey);
    }

    @Override
    public final float getWeight() {
        // Weight is a constant 0 for every call.
        return 0.0f;
    }

    @Override
    public final ContextElement get(ContextKey contextKey) {
        return AppScopes.get(this, contextKey);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return AppScopes.plus(this, coroutineContext);
    }
}
