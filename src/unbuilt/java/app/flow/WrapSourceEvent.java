/*
 * An Event that carries one EventTypeB instance, fixed when it is constructed.
 */
package app.flow;

public final class WrapSourceEvent implements Event {

    public final EventTypeB value;

    public WrapSourceEvent(EventTypeB value) {
        this.value = value;
    }

}
