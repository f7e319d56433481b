/*
 * An Event that carries one EventTypeA instance, fixed when it is constructed.
 */
package app.flow;

public final class WrapEventB implements Event {

    public final EventTypeA value;

    public WrapEventB(EventTypeA value) {
        this.value = value;
    }

}
