package w6;

/** Maps the obfuscated w6.z_2.a onto kotlin.Unit.INSTANCE. */
public final class z_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private z_2() {
    }
}
