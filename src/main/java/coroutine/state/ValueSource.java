/*
 * Supplies a current value on demand through a single getValue call.
 */
package coroutine.state;

public interface ValueSource {
  Object getValue();
}
