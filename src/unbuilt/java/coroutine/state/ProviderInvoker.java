/*
 * Supplies values through ProxyStateListener.invoke and picks what to return by its kind; every
 * kind other than 0 returns composer.resolve().
 */
package coroutine.state;

import functions.ProxyStateListener;

public final class ProviderInvoker
implements ProxyStateListener {
    public final int kind;
    public final ComposerImpl composer;

    public ProviderInvoker(ComposerImpl composer, int kind) {
        this.kind = kind;
        this.composer = composer;
    }

    public ProviderInvoker(ComposerImpl composer, CompositionToken token) {
        // This constructor fixes kind at 0 and keeps only the composer.
        this.kind = 0;
        this.composer = composer;
    }

    @Override
    public Object invoke() {
        switch(this.kind) {
            case 0: {
                throw null;
            }
            case 1: {
                return this.composer.resolve();
            }
            default: {
                return this.composer.resolve();
            }
        }
    }
}
