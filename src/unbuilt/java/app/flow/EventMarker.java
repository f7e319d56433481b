/*
 * Marks a subtype of Event and adds no members of its own.
 */
package app.flow;

public interface EventMarker extends Event {
}
