/*
 * An Event that carries one EventTypeA instance, fixed when it is constructed.
 */
package app.flow;

public final class WrapBoundEvent implements Event {
    public final EventTypeA value;

    public WrapBoundEvent(EventTypeA value) {
        this.value = value;
    }
}
