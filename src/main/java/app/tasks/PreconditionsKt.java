/*
 * Two helpers that always throw, one as IllegalStateException and one as IllegalArgumentException,
 * each carrying the given message.
 */
package app.tasks;

public abstract class PreconditionsKt {

    public static final void checkState(String message) {
        throw new IllegalStateException(message);
    }

    public static final void requireArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
