/*
 * Routes a pair of arguments to one of thirty static helpers on RemoteFloat, RemoteFloatOperations
 * or RemoteInt and returns that helper's result unchanged. The constructor fixes which helper
 * runs, so each instance is a stateless two-argument callback that can be reused for any number of
 * calls. The caller must pass arguments whose runtime types match the chosen case, because invoke
 * casts them without checking and the cast decides which overload receives them.
 */
package androidx.compose.remote.creation.compose.state;

import J6.n_2;

public final class BinaryNumberOp implements n_2 {
    // Chooses which operation invoke performs.
    public final int selector;

    public BinaryNumberOp(int i) {
        this.selector = i;
    }

    @Override // J6.n_2
    public final Object invoke(Object first, Object second) {
        // Each cast throws ClassCastException when an argument has the wrong runtime type. A null
        // argument passes through to the helper unchanged.
        switch (selector) {
            case 0:
                return RemoteFloat.E((Float) first, (Float) second);
            case 1:
                // Case 1 is the only float case that takes float arrays instead of boxed Float
                // values.
                return RemoteFloat.d((float[]) first, (float[]) second);
            case 2:
                return RemoteFloat.t((Float) first, (Float) second);
            case 3:
                return RemoteFloat.n((Float) first, (Float) second);
            case 4:
                return RemoteFloat.u((Float) first, (Float) second);
            case 5:
                return RemoteFloat.p((Float) first, (Float) second);
            case 6:
                return RemoteFloatOperations.y((Float) first, (Float) second);
            case 7:
                return RemoteFloatOperations.M((Float) first, (Float) second);
            case 8:
                return RemoteFloatOperations.g((Float) first, (Float) second);
            case 9:
                return RemoteFloatOperations.h((Float) first, (Float) second);
            case 10:
                return RemoteFloatOperations.l((Float) first, (Float) second);
            case 11:
                return RemoteFloatOperations.j((Float) first, (Float) second);
            case 12:
                return RemoteFloatOperations.L((Float) first, (Float) second);
            case 13:
                return RemoteFloatOperations.k((Float) first, (Float) second);
            case 14:
                return RemoteFloatOperations.a((Float) first, (Float) second);
            case 15:
                return RemoteFloatOperations.i((Float) first, (Float) second);
            case 16:
                return RemoteFloatOperations.x((Float) first, (Float) second);
            case 17:
                return RemoteFloatOperations.z((Float) first, (Float) second);
            case 18:
                return RemoteFloatOperations.J((Float) first, (Float) second);
            case 19:
                return RemoteFloatOperations.p((Float) first, (Float) second);
            case 20:
                return RemoteFloatOperations.F((Float) first, (Float) second);
            case 21:
                // Case 21 takes long arrays, and every case from 22 on takes boxed Integer values.
                return RemoteInt.u((long[]) first, (long[]) second);
            case 22:
                return RemoteInt.a((Integer) first, (Integer) second);
            case 23:
                return RemoteInt.s((Integer) first, (Integer) second);
            case 24:
                return RemoteInt.n((Integer) first, (Integer) second);
            case 25:
                return RemoteInt.I((Integer) first, (Integer) second);
            case 26:
                return RemoteInt.j((Integer) first, (Integer) second);
            case 27:
                return RemoteInt.f((Integer) first, (Integer) second);
            case 28:
                return RemoteInt.B((Integer) first, (Integer) second);
            // Reached for selector 29 and for every value outside 0 to 28.
            default:
                return RemoteInt.H((Integer) first, (Integer) second);
        }
    }
}
