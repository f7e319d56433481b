/*
 * Two-argument callback that combines a captured float and RemoteFloat with a float array at a
 * given index. classId selects combineWithConstant (0), combineWithOffset (1), combineWithFactor
 * (2) or combineWithDivisor (any other value).
 */
package androidx.compose.remote.creation.compose.state;

import kotlin.jvm.functions.Function2;

public final class RemoteFloatArrayLambda implements Function2 {
    public final int classId;
    public final float $domain;
    public final RemoteFloat $value;

    public RemoteFloatArrayLambda(float f, RemoteFloat remoteFloat, int i) {
        this.classId = i;
        this.$domain = f;
        this.$value = remoteFloat;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        float[] array = (float[]) obj;
        // The second argument is cast to Integer and unboxed to int, so a null or non-Integer
        // value throws before any branch runs.
        int index = (Integer) obj2;
        switch (i) {
            case 0:
                return RemoteFloat.combineWithConstant(this.$domain, this.$value, array, index);
            case 1:
                return RemoteFloat.combineWithOffset(this.$domain, this.$value, array, index);
            case 2:
                return RemoteFloat.combineWithFactor(this.$domain, this.$value, array, index);
            default:
                return RemoteFloat.combineWithDivisor(this.$domain, this.$value, array, index);
        }
    }
}
