/*
 * Stores four RemoteInt operands and, on invoke, passes them with the creation state to
 * createIntExpression, createIntSelection, createIntClamp or createIntCombination for classId 0,
 * 1, 2 or any other value.
 */
package androidx.compose.remote.creation.compose.state;

import kotlin.jvm.functions.Function1;

import androidx.compose.remote.creation.compose.capture.RemoteComposeCreationState;

public final class RemoteIntQuadLambda implements Function1 {
    public final int classId;
    public final RemoteInt $name;
    public final RemoteInt $value;
    public final RemoteInt $domain;
    public final RemoteInt $arg;

    /**
     * Parameter names do not match storage: arg is kept in $value and value in $arg. As a result,
     * invoke passes name, arg, domain, value, which is the constructor's positional order.
     */
    public RemoteIntQuadLambda(RemoteInt name, RemoteInt arg, RemoteInt domain, RemoteInt value, int classId) {
        this.classId = classId;
        this.$name = name;
        this.$value = arg;
        this.$domain = domain;
        this.$arg = value;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                RemoteComposeCreationState state = (RemoteComposeCreationState) obj;
                return RemoteIntKt.createIntExpression(this.$name, this.$value, this.$domain, this.$arg, state);
            case 1:
                state = (RemoteComposeCreationState) obj;
                return RemoteIntKt.createIntSelection(this.$name, this.$value, this.$domain, this.$arg, state);
            case 2:
                state = (RemoteComposeCreationState) obj;
                return RemoteIntKt.createIntClamp(this.$name, this.$value, this.$domain, this.$arg, state);
            default:
                state = (RemoteComposeCreationState) obj;
                return RemoteIntKt.createIntCombination(this.$name, this.$value, this.$domain, this.$arg, state);
        }
    }
}
