/*
 * Decides whether a new value counts as equal to an expected one.
 */
package coroutine.state;

public interface ValueEquality {
    boolean areEqual(Object expected, Object newValue);
}
