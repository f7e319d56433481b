/*
 * Gives Java code a static handle on Unit's single instance; the private constructor blocks
 * instantiation.
 */
package app.lang;

/** Maps the renamed app.lang.UnitResult.INSTANCE onto kotlin.Unit.INSTANCE. */
public final class UnitResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitResult() {
    }
}
