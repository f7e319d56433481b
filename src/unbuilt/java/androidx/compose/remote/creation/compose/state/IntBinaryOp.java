/*
 * Packs thirty two-argument behaviours behind one selector. Cases 0 to 20 forward to RemoteInt or
 * RemoteIntKt helpers. Cases 21 to 27 treat the first argument as an accumulator and the second as
 * a g_2 element, and they return the next accumulator: they can pass it through, count elements,
 * keep the first W0_2, or record W0_2 elements into a v_2. Cases 28 and above call a method on a
 * P_2 receiver. The caller must supply argument types that match the selector, because every
 * branch casts without checking.
 */
package androidx.compose.remote.creation.compose.state;

import i1.P_2;

import v0.W0_2;

import g8.v_2;

import w6.z_2;

import A6.g_2;

import A6.i_2;

import J6.n_2;

public final class IntBinaryOp implements n_2 {
    // Chooses which operation invoke performs.
    public final int selector;

    public IntBinaryOp(int i) {
        this.selector = i;
    }

    @Override // J6.n_2
    public final Object invoke(Object first, Object second) {
        int i = this.selector;
        switch (i) {
            case 0:
                return RemoteInt.J((Integer) first, (Integer) second);
            case 1:
                // Cases 1, 3, 6, 14 and 17 take long arrays, and the other RemoteInt cases take
                // boxed Integers.
                return RemoteInt.e((long[]) first, (long[]) second);
            case 2:
                return RemoteInt.z((Integer) first, (Integer) second);
            case 3:
                return RemoteInt.p((long[]) first, (long[]) second);
            case 4:
                return RemoteInt.b((Integer) first, (Integer) second);
            case 5:
                return RemoteInt.v((Integer) first, (Integer) second);
            case 6:
                return RemoteInt.y((long[]) first, (long[]) second);
            case 7:
                return RemoteInt.c((Integer) first, (Integer) second);
            case 8:
                return RemoteInt.i((Integer) first, (Integer) second);
            case 9:
                return RemoteInt.K((Integer) first, (Integer) second);
            case 10:
                return RemoteInt.C((Integer) first, (Integer) second);
            case 11:
                return RemoteInt.F((Integer) first, (Integer) second);
            case 12:
                return RemoteInt.w((Integer) first, (Integer) second);
            case 13:
                return RemoteInt.G((Integer) first, (Integer) second);
            case 14:
                return RemoteInt.r((long[]) first, (long[]) second);
            case 15:
                return RemoteInt.o((Integer) first, (Integer) second);
            case 16:
                return RemoteInt.E((Integer) first, (Integer) second);
            case 17:
                return RemoteInt.g((long[]) first, (long[]) second);
            default:
                // The nested switch tests the same selector again, so only values from 18 up can
                // reach one of its named cases.
                switch (i) {
                    case 18:
                        return RemoteIntKt.o((Integer) first, (Integer) second);
                    case 19:
                        return RemoteIntKt.d((Integer) first, (Integer) second);
                    case 20:
                        return RemoteIntKt.b((Integer) first, (Integer) second);
                    case 21: {
                        Boolean flag = (Boolean) first;
                        flag.booleanValue();
                        g_2 element = (g_2) second;
                        // Returns the Boolean accumulator whatever the element is. Unboxing it
                        // above throws NullPointerException if it is null.
                        return flag;
                    }
                    case 22:
                        return ((i_2) first).j((g_2) second);
                    case 23:
                        return ((i_2) first).j((g_2) second);
                    case 24: {
                        // Ignores the element and adds one, so folding over n elements from 0
                        // yields n. A null accumulator throws when unboxed.
                        int count = (Integer) first;
                        g_2 element = (g_2) second;
                        return count + 1;
                    }
                    case 25: {
                        g_2 element = (g_2) second;
                        // Only W0_2 elements change the accumulator, and every other element
                        // passes it through unchanged.
                        if (element instanceof W0_2) {
                            Integer num = first instanceof Integer ? (Integer) first : null;
                            // An accumulator that is not an Integer counts as 1. Worked example,
                            // starting from 0: the first W0_2 replaces the accumulator with
                            // itself. The next W0_2 finds an accumulator that is not an Integer,
                            // treats it as 1 and yields 2. Each further W0_2 then adds one.
                            int intValue = num != null ? num.intValue() : 1;
                            W0_2 threadElement = (W0_2) element;
                            if (intValue == 0) {
                                first = threadElement;
                            } else {
                                first = Integer.valueOf(intValue + 1);
                            }
                        }
                        return first;
                    }
                    case 26: {
                        W0_2 found = (W0_2) first;
                        g_2 element = (g_2) second;
                        // Keeps the earlier result when there is one, otherwise the current
                        // element when it is a W0_2, so folding leaves the first match or null.
                        if (found != null) {
                            return found;
                        }
                        if (!(element instanceof W0_2)) {
                            return null;
                        }
                        return (W0_2) element;
                    }
                    case 27: {
                        v_2 state = (v_2) first;
                        g_2 element = (g_2) second;
                        // Elements that are not W0_2 leave the state untouched and return it as
                        // is.
                        if (element instanceof W0_2) {
                            W0_2 threadElement = (W0_2) element;
                            threadElement.d(state.a);
                            // Appends the element and its saved value at the next free slot.
                            z_2 unit = z_2.a;
                            // The slot comes from state.d and is advanced after b is written.
                            // Arrays b and c must therefore have room for every W0_2 element
                            // folded in, or the write throws ArrayIndexOutOfBoundsException.
                            int slot = state.d;
                            state.b[slot] = unit;
                            state.d = slot + 1;
                            state.c[slot] = threadElement;
                        }
                        return state;
                    }
                    case 28:
                        // Case 28 calls c0 and every higher or unmatched selector calls b0. Both
                        // pass the boxed Integer second argument to the P_2 first argument.
                        return ((P_2) first).c0((Integer) second);
                    default:
                        return ((P_2) first).b0((Integer) second);
                }
        }
    }
}
