/*
 * Marks objects that can report whether they are currently active.
 */
package coroutine.state;

public interface Activity2 {
    boolean isActive();
}
