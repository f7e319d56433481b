/*
 * Carries a value together with a FlowChannel as a FlowSignal, whereas FlowHolder carries only the
 * flow.
 */
package coroutine.state;

import channels.FlowChannel;

public final class ValueAndFlow implements FlowSignal {
    public final Object value;
    public final FlowChannel flow;

    public ValueAndFlow(Object value, FlowChannel flow) {
        this.value = value;
        this.flow = flow;
    }
}
