/*
 * Runs one deferred action, chosen by kind, when invoked with no arguments; the four Object fields
 * are untyped slots whose meaning depends on the kind. Kind 0 retargets an AnimatedFloatState, and
 * kind 1 stores three AnchorSets into a SheetStateHolder. Kind 2 either moves an expanded sheet
 * down to partially expanded or hides the sheet. Any other kind runs a listener or hides a visible
 * sheet handle. Each branch casts the slots to its own types, so the constructor arguments must be
 * in the order that kind reads them.
 */
package app.tasks;

import functions.ProxyStateListener;
import launching.CoroutineLauncher;
import launching.CoroutineScopeLike;
import fields.CompletionHandler;
import java.util.Map;
import sheets.SheetExpandTask;
import sheets.SheetHideTask;
import sheets.SheetPartialTask;
import sheets.SheetStateHolder;
import sheets.SheetValue;
import anchors.SheetVisibilityTask;
import core.UnitResult;
import sheets.SheetHandle;
import coroutine.state.Lazy;

public final class DeferredAction implements ProxyStateListener {
    public final Object target;
    public final Object execute;
    public final Object targetCallback;
    public final Object invoker;
    public final int kind;

    public DeferredAction(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.target = obj;
        this.execute = obj2;
        this.targetCallback = obj3;
        this.invoker = obj4;
    }

    /**
     * Kind 0 constructor, with its own slot order: from goes to target, to goes to execute, owner
     * to targetCallback and clock to invoker, which is how case 0 reads them back.
     */
    public DeferredAction(Float from, AnimatedFloatState owner, Float to, AnimationClock clock) {
        this.kind = 0;
        this.target = from;
        this.execute = to;
        this.targetCallback = owner;
        this.invoker = clock;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0 -> {
                AnimatedFloatState animatedFloatState = (AnimatedFloatState) this.targetCallback;
                Float context = animatedFloatState.fromValue;
                Float newFromValue = (Float) this.target;
                // Rebuilds only when an endpoint differs from the stored one under Float.equals.
                // Stored 0.0 to 1.0 retargeted to 0.0 to 1.0 does nothing, while 0.0 to 2.0
                // rebuilds. Float.equals treats 0.0f and -0.0f as different and NaN as equal to
                // NaN.
                if (!newFromValue.equals(context) || !((Float) this.execute).equals(animatedFloatState.toValue)) {
                    animatedFloatState.fromValue = newFromValue;
                    animatedFloatState.toValue = (Float) this.execute;
                    // The new FloatAnimation starts from the new fromValue; the observable value
                    // is left at its last reading.
                    animatedFloatState.animation = new FloatAnimation((AnimationClock) this.invoker, SpringConverters.scalar, newFromValue, animatedFloatState.toValue, null);
                    // Setting exiting on the owning TransitionController sends its renderContent
                    // into the effect-launching branch even when visible is false.
                    animatedFloatState.owner.exiting.setValue(Boolean.TRUE);
                    // Each retarget clears animating and raises targetChanged; nothing in this
                    // branch lowers targetChanged again.
                    animatedFloatState.animating = false;
                    animatedFloatState.targetChanged = true;
                }
                return UnitResult.INSTANCE;
            }
            case 1 -> {
                SheetStateHolder holder = (SheetStateHolder) this.target;
                // Kind 1 overwrites all three anchor fields together, from execute, targetCallback
                // and invoker in that order.
                holder.first = (AnchorSet) this.execute;
                holder.second = (AnchorSet) this.targetCallback;
                AnchorSet anchors = (AnchorSet) this.invoker;
                holder.anchors = anchors;
                return UnitResult.INSTANCE;
            }
            case 2 -> {
                SheetStateHolder holder = (SheetStateHolder) this.target;
                CoroutineScopeLike scopeLike = (CoroutineScopeLike) this.execute;
                // Steps down only when the sheet is currently Expanded and its anchor map has a
                // PartiallyExpanded key. Any other case hides the sheet, such as a sheet already
                // PartiallyExpanded or an Expanded sheet with no partial anchor.
                if (holder.delegate.state.getValue() == SheetValue.Expanded && ((Map) holder.delegate.anchorsHolder().map).containsKey(SheetValue.PartiallyExpanded)) {
                    // Two separate launches in the same scope, one on the SheetHost and one on the
                    // holder; nothing here orders when they finish.
                    CoroutineLauncher.launch(scopeLike, null, null, new SheetPartialTask((SheetHost) this.targetCallback, null), 3);
                    CoroutineLauncher.launch(scopeLike, null, null, new SheetExpandTask(holder, null), 3);
                    return UnitResult.INSTANCE;
                } else {
                    CompletionHandler completionHandler = new CompletionHandler(2, (ProxyStateListener) this.invoker);
                    // The invoker listener is wrapped in a CompletionHandler attached to the hide
                    // job, so it runs after the hide task finishes rather than immediately.
                    CoroutineLauncher.launch(scopeLike, null, null, new SheetHideTask(holder, null), 3).invokeOnCompletion(completionHandler);
                    return UnitResult.INSTANCE;
                }
            }
            default -> {
                ProxyStateListener listener = (ProxyStateListener) this.target;
                // A non-null listener in target takes precedence; the sheet path runs only when
                // target is null.
                if (listener == null) {
                    SheetHandle handle = (SheetHandle) this.execute;
                    // A sheet that is already hidden leaves everything unchanged, including the
                    // Lazy flag.
                    if (handle.isVisible()) {
                        SheetVisibilityTask task = new SheetVisibilityTask(handle, null);
                        CoroutineScopeLike scopeLike = (CoroutineScopeLike) this.targetCallback;
                        CoroutineLauncher.launch(scopeLike, null, null, task, 3);
                        Lazy lazy = (Lazy) this.invoker;
                        Boolean newValue = Boolean.FALSE;
                        // The flag falls to false as soon as the hide task is launched, before
                        // that task completes.
                        lazy.setValue(newValue);
                    }
                } else {
                    listener.invoke();
                }
                return UnitResult.INSTANCE;
            }
        }
    }
}
