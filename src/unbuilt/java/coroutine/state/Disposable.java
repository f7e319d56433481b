/*
 * Releases whatever an object holds through one dispose call.
 */
package coroutine.state;

public interface Disposable {
    void dispose();
}
