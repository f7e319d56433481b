/*
 * Routes frame, drag and fling events for a scroll node to handlers that are set after
 * construction. Frames and flings start coroutines in scope(), and drags run through flow.perform.
 * The lateinit flow, orientation and handlers must be assigned before the first event, or reading
 * them throws.
 */
package app.scroll

import app.flow.EventBus
import app.units.VelocityMath
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class ScrollNode(
    connectionCallback: (Any?) -> Any?,
    isEnabled: Boolean,
    eventBus: EventBus,
    orientation: ScrollOrientation
) : ScrollNodeBase(connectionCallback, isEnabled, eventBus, orientation) {

    /**
     * Set separately from the constructor's orientation, which goes only to the base class;
     * launchFling reads this one.
     */
    lateinit var flow: ScrollFlow
    lateinit var orientation: ScrollOrientation

    var reversed = false
    lateinit var dragFlow: suspend CoroutineScope.(Long) -> Unit
    lateinit var snapFlow: suspend CoroutineScope.(Float) -> Unit
    var reverseDirection = false

    override fun launchFrame(frameTime: Long) {
        // Does nothing when the node is unsupported or dragFlow is still the no-op strategy, so no
        // coroutine is started.
        if (isSupported && dragFlow != ScrollStrategies.noOpFrame) {
            // UNDISPATCHED runs the task on the current thread up to its first suspension, before
            // launchFrame returns.
            scope().launch(start = CoroutineStart.UNDISPATCHED, block = FrameScrollTask(this, frameTime))
        }
    }

    override suspend fun drag(delta: ScrollDelta) {
        flow.perform(FlingScrollTask(delta, this))
    }

    override fun launchFling(velocity: ScrollVelocity) {
        if (isSupported && snapFlow != ScrollStrategies.noOpFling) {
            scope().launch(start = CoroutineStart.UNDISPATCHED) {
                // Flip the velocity when reversed, then pass on only the axis of the orientation
                snapFlow(this, VelocityMath.scale(velocity.value, if (reverseDirection) -1f else 1f).let { l: Long ->
                    if (orientation == ScrollOrientation.Vertical) VelocityMath.vertical(l) else VelocityMath.horizontal(l)
                })
            }
        }
    }

    /**
     * Reports reversed, which is set apart from reverseDirection; only reverseDirection changes
     * the sign of the fling velocity.
     */
    override fun isReversed(): Boolean {
        return reversed
    }
}
