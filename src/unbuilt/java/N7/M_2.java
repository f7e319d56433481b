/*
 * Routes d to g using the argument's y0() result, so subclasses implement only g.
 */
package N7;

public abstract class M_2 extends T_2 {
    public static final d_2 b = new d_2();

    public abstract O_2 g(K_2 typeConstructor);

    @Override
    public final O_2 d(v_2 classifiedType) {
        return g(classifiedType.y0());
    }
}
