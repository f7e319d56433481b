/*
 * Runs four-operand float builders against the creation state given to invoke. The four
 * RemoteFloat operands keep their constructor order through $name, $value, $domain and $arg.
 * classId routes them to a color from floats (0), an expression (1), a selection (2), a clamp (3)
 * or a combination (any other value).
 */
package androidx.compose.remote.creation.compose.state;

import kotlin.jvm.functions.Function1;

import androidx.compose.remote.creation.compose.capture.RemoteComposeCreationState;

public final class RemoteFloatQuadLambda implements Function1 {
    public final int classId;
    public final RemoteFloat $name;
    public final RemoteFloat $value;
    public final RemoteFloat $domain;
    public final RemoteFloat $arg;

    /**
     * Each factory receives the four values in exactly the order they are passed here, so the
     * caller's argument order is the operand order.
     */
    public RemoteFloatQuadLambda(RemoteFloat remoteFloat, RemoteFloat remoteFloat2, RemoteFloat remoteFloat3, RemoteFloat remoteFloat4, int classId) {
        this.classId = classId;
        this.$name = remoteFloat;
        this.$value = remoteFloat2;
        this.$domain = remoteFloat3;
        this.$arg = remoteFloat4;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                RemoteComposeCreationState it = (RemoteComposeCreationState) obj;
                return RemoteColor.createColorFromFloats(this.$name, this.$value, this.$domain, this.$arg, it);
            case 1:
                it = (RemoteComposeCreationState) obj;
                return RemoteFloatKt.createFloatExpression(this.$name, this.$value, this.$domain, this.$arg, it);
            case 2:
                it = (RemoteComposeCreationState) obj;
                return RemoteFloatKt.createFloatSelection(this.$name, this.$value, this.$domain, this.$arg, it);
            case 3:
                it = (RemoteComposeCreationState) obj;
                return RemoteFloatKt.createFloatClamp(this.$name, this.$value, this.$domain, this.$arg, it);
            // Covers classId 4 and any other value not matched above.
            default:
                it = (RemoteComposeCreationState) obj;
                return RemoteFloatKt.createFloatCombination(this.$name, this.$value, this.$domain, this.$arg, it);
        }
    }
}
