/*
 * Mutable holder for one public boolean flag, which is false until set.
 */
package N7;

public final class H_2 {
    public boolean a;
}
