/*
 * Final class whose only content is a static initializer that builds a ThreadLocal.
 */
package app.state;

public final class LocalStore
{
    static {
        new ThreadLocal<>();
    }
}
