/*
 * An Event with no data; without an equals override, instances differ only by identity.
 */
package app.flow;

public final class EventTypeA implements Event {

}
