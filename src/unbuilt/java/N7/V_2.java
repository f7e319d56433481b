/*
 * Checked exception that carries only a message string.
 */
package N7;

public final class V_2 extends Exception {
    public V_2(String str) {
        super(str);
    }
}
