/*
 * Undoes one registration when disposed, with kind deciding what target (a registry or owner) and
 * target2 (the key or resource) mean. Kinds 0 to 4 remove an entry from an owner's collection, and
 * kind 5 unregisters a list of owners from a host. Kind 6 removes a lifecycle observer, kind 7
 * releases a reference-counted view attachment and kind 8 sends target2 into a channel. Every
 * other kind emits and clears a pending event. Each branch casts both fields to its own types, so
 * kind must match what was registered.
 */
package app.tasks;

import app.flow.EventBus;
import app.flow.EventHandle;
import app.flow.EventValue;
import app.state.StateOwner;
import app.ui2.ElementObserver;
import android.view.View;
import androidx.lifecycle.ObserverRegistry;
import coroutine.state.Disposable;
import coroutine.state.Lazy;
import coroutine.state.ValueSource;
import java.util.List;
import java.util.WeakHashMap;
import listeners.ChangeListener;
import listeners.ListenerHost;
import attach.AttachTracker;
import lookup.Holder;
import insets.LayoutRegistry;
import insets.TagRegistry;
import scroll.capture.ElementSource;

public final class DisposableAction
        implements Disposable {

    public final Object target;

    public final Object target2;

    public final int kind;

    /**
     * The argument order is target, kind, target2.
     */
    public DisposableAction(Object target, int kind, Object target2) {
        this.kind = kind;
        this.target = target;
        this.target2 = target2;
    }

    @Override
    public final void dispose() {
        int kind = this.kind;
        Object key = this.target2;
        Object registry = this.target;
        switch (kind) {
            case 0 -> ((TransitionController) registry).animators.remove((AnimatedFloatState) key);
            case 1 -> ((SubscriptionRegistry) registry).subscriptions.remove((SubscriptionRegistry) key);
            case 2 -> {
                SubscriptionRegistry subscriptionRegistry = (SubscriptionRegistry) registry;
                SubscriptionState state = (SubscriptionState) key;
                // Kind 2 finds the key through the state's current subscription; if the state
                // holds null, nothing is removed.
                Subscription subscription = (Subscription) state.state.getValue();
                if (subscription != null) {
                    SubscriptionKey subscriptionKey = subscription.key;
                    subscriptionRegistry.byKey.remove(subscriptionKey);
                }
            }
            case 3 -> ((SubscriptionRegistry) registry).byKey.remove((SubscriptionKey) key);
            case 4 -> ((StateOwner) registry).listeners.unregister((ChangeListener) key);
            case 5 -> {
                // The owner list is read at dispose time, so it is the list's contents now, not at
                // registration, that get unregistered from the host's registry.
                for (final StateOwner subscriptionRef : (List<StateOwner>) ((ValueSource) registry).getValue()) {
                    ((ListenerHost) key).registry().unregister(subscriptionRef);
                }
            }
            case 6 -> {
                final ElementSource elementSource = (ElementSource) registry;
                final ElementObserver observer = (ElementObserver) key;
                final ObserverRegistry value = (ObserverRegistry) elementSource.source;
                value.removeObserver(observer);
            }
            case 7 -> {
                final AttachTracker attachTracker = (AttachTracker) registry;
                // The count drops on every dispose, but the view is detached only when it reaches
                // exactly 0. With two holders, the first dispose leaves 1 and changes nothing. The
                // second clears the layout listener, the attached tag and the attach-state
                // listener.
                if (--attachTracker.count == 0) {
                    final WeakHashMap tags = TagRegistry.tags;
                    final View view = (View) key;
                    LayoutRegistry.setListener(view, null);
                    TagRegistry.setAttached(view, null);
                    view.removeOnAttachStateChangeListener(attachTracker.listener);
                }
            }
            // Kind 8 sends target2 itself into the holder's channel.
            case 8 -> ((Holder) registry).channel.send(key);
            default -> {
                final Lazy lazy = (Lazy) registry;
                final EventValue eventValue = (EventValue) lazy.getValue();
                if (eventValue == null) {
                    // With nothing pending, returns without touching the bus or the Lazy.
                    return;
                }
                final EventHandle eventHandle = new EventHandle(eventValue);
                final EventBus eventBus = (EventBus) key;
                // A null bus skips the emit, but the pending value is still cleared below, so that
                // event is lost.
                if (eventBus != null) {
                    eventBus.tryEmitEvent(eventHandle);
                }
                lazy.setValue(null);
            }
        }
    }
}
