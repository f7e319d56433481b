/*
 * Substitution whose d returns null for every input.
 */
package N7;

public final class Q_2 extends T_2 {
    public final O_2 d(v_2 classifiedType) {
        return null;
    }

    public final String toString() {
        return "Empty TypeSubstitution";
    }
}
