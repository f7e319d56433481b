/*
 * An Event that carries one EventTypeC instance, fixed when it is constructed.
 */
package app.flow;

public final class WrapEventC implements Event {

    public final EventTypeC value;

    public WrapEventC(EventTypeC value) {
        this.value = value;
    }

}
