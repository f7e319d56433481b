/*
 * Abstract value type whose equality, hash and text are built only from a(), b() and c().
 */
package N7;

import A1.r_2;

import N1.f_2;

public abstract class O_2 {
    public abstract int a();

    public abstract v_2 b();

    public abstract boolean c();

    public abstract O_2 d(O7.f_2 element);

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof O_2)) {
            return false;
        }
        O_2 typeProjection = (O_2) obj;
        // c() is compared first, then a(). Only if both match does b().equals decide the result.
        if (c() != typeProjection.c()) {
            return false;
        }
        if (a() != typeProjection.a()) {
            return false;
        }
        return b().equals(typeProjection.b());
    }

    public final int hashCode() {
        int b = f_2.b(a());
        // The Y_2.l check runs before c() is read, so it wins even when c() is true. For example,
        // if f_2.b gives 2, this branch yields 2 * 31 + 19 = 81.
        if (Y_2.l(b()))
            return (b * 31) + 19;
        return (b * 31) + (c() ? 17 : b().hashCode());
    }

    public final String toString() {
        if (c()) {
            return "*";
        }
        if (a() == 1) {
            return b().toString();
        }
        return r_2.x(a()) + " " + b();
    }
}
