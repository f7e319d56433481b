/*
 * Forwards scope lifecycle events to its ComposeScope: stop and destroy both call cancelScope, and
 * start does nothing.
 */
package coroutine.state;

public final class ScopeCallbacks implements ScopeObserver {
    public final ComposeScope owner;

    public ScopeCallbacks(ComposeScope owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {}
    @Override
    public void onStop() {
        this.owner.cancelScope();
    }
    @Override
    public void onDestroy() {
        this.owner.cancelScope();
    }
}
