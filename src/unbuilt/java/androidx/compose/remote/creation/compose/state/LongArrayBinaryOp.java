/*
 * Binds an index and a RemoteInt, then, for each call, unpacks a long array and a boxed Long and
 * forwards them with the bound values to one of four RemoteInt helpers chosen by the selector. The
 * second argument must be a non-null Long, because it is unboxed before any helper runs.
 */
package androidx.compose.remote.creation.compose.state;

import J6.n_2;

public final class LongArrayBinaryOp implements n_2 {
    public final int index;
    // Chooses which operation invoke performs.
    public final int selector;
    public final RemoteInt value;

    /**
     * The two trailing parameters are both ints, index first and selector second, so a call site
     * that swaps them still compiles.
     */
    public LongArrayBinaryOp(RemoteInt remoteInt, int i, int selector) {
        this.selector = selector;
        this.index = i;
        this.value = remoteInt;
    }

    @Override // J6.n_2
    public final Object invoke(Object first, Object second) {
        int i = this.selector;
        int index = this.index;
        RemoteInt remoteInt = this.value;
        long[] values = (long[]) first;
        Long boxedValue = (Long) second;
        // Selectors 0 to 2 map to RemoteInt.t, RemoteInt.m and RemoteInt.D, and any other value
        // goes to RemoteInt.d.
        switch (i) {
            case 0: {
                long longValue = boxedValue.longValue();
                return RemoteInt.t(index, remoteInt, values, longValue);
            }
            case 1: {
                long longValue = boxedValue.longValue();
                return RemoteInt.m(index, remoteInt, values, longValue);
            }
            case 2: {
                long longValue = boxedValue.longValue();
                return RemoteInt.D(index, remoteInt, values, longValue);
            }
            default: {
                long longValue = boxedValue.longValue();
                return RemoteInt.d(index, remoteInt, values, longValue);
            }
        }
    }
}
