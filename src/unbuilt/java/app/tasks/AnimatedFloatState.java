/*
 * Holds one animated float for a TransitionController: an observable current value, the from and
 * to endpoints, two status flags and a FloatAnimation built between the endpoints with the scalar
 * converter. getValue returns the MutableState's content, which starts at the initial value, not
 * the target. DeferredAction kind 0 replaces the endpoints and the animation when a new target
 * arrives.
 */
package app.tasks;

import coroutine.state.MutableState;
import coroutine.state.RecomposeScope;
import coroutine.state.ValueSource;

public final class AnimatedFloatState implements ValueSource {
    public final MutableState value;
    public Float fromValue;
    public Float toValue;
    public boolean animating;
    public boolean targetChanged;
    public long startTime;
    public FloatAnimation animation;
    public final TransitionController owner;

    public AnimatedFloatState(TransitionController owner, Float initialValue, Float targetValue, AnimationClock animationClock) {
        this.owner = owner;
        fromValue = initialValue;
        toValue = targetValue;
        value = RecomposeScope.mutableStateOf(initialValue);
        // Built from the stored endpoints; a retarget swaps in a whole new FloatAnimation rather
        // than changing this one.
        animation = new FloatAnimation(animationClock, SpringConverters.scalar, fromValue, toValue, null);
    }

    @Override
    public final Object getValue() {
        return value.getValue();
    }
}
