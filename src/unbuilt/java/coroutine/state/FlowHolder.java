/*
 * Carries one FlowChannel as a FlowSignal, with no accompanying value.
 */
package coroutine.state;

import channels.FlowChannel;

public final class FlowHolder implements FlowSignal {
    public final FlowChannel flow;

    public FlowHolder(FlowChannel flow) {
        this.flow = flow;
    }
}
