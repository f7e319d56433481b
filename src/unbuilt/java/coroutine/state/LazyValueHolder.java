/*
 * Adapts a lazily built value to ValueHolder, creating the LazyValue from an initializer at
 * construction.
 */
package coroutine.state;

import functions.ProxyStateListener;
import lazyvalues.LazyFactory;
import values.LazyValue;

public final class LazyValueHolder implements ValueHolder {
    public final LazyValue lazyValue;

    public LazyValueHolder(ProxyStateListener initializer) {
        this.lazyValue = LazyFactory.of(initializer);
    }

    @Override
    public Object readValue(CompositionContext cachedValue) {
        return this.lazyValue.getValue();
    }
}
