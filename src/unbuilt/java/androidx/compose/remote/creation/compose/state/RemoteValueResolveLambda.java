/*
 * Resolves one captured object against the creation state given to invoke by calling the static
 * creation method of its type: float selection, int selection, float animation, mutable float, Dp,
 * or text unit for any unmatched classId.
 */
package androidx.compose.remote.creation.compose.state;

import kotlin.jvm.functions.Function1;

import androidx.compose.remote.creation.compose.capture.RemoteComposeCreationState;

public final class RemoteValueResolveLambda implements Function1 {
    public final int classId;
    public final Object $name;

    /**
     * obj must be the type that classId expects (SelectFloatImpl for 0, SelectIntImpl for 1, and
     * so on), because invoke casts it without a check.
     */
    public RemoteValueResolveLambda(int classId, Object obj) {
        this.classId = classId;
        this.$name = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int classId = this.classId;
        Object object = this.$name;
        RemoteComposeCreationState state = (RemoteComposeCreationState) obj;
        switch (classId) {
            case 0:
                return SelectFloatImpl.createSelection((SelectFloatImpl) object, state);
            case 1:
                return SelectIntImpl.createSelection((SelectIntImpl) object, state);
            case 2:
                return AnimatedRemoteFloat.createAnimation((AnimatedRemoteFloat) object, state);
            case 3:
                return MutableRemoteFloat.createMutableFloat((MutableRemoteFloat) object, state);
            case 4:
                return RemoteDp.createDpValue((RemoteDp) object, state);
            default:
                return RemoteTextUnit.createTextUnitValue((RemoteTextUnit) object, state);
        }
    }
}
