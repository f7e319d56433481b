/*
 * Publishes Event objects into one shared flow, which getFlow exposes to collectors. emitSuspend
 * passes the suspended marker through and otherwise returns a fixed completion value, while
 * tryEmitEvent hands the event over without a continuation.
 */
package app.flow;

import e8.D_2;
import e8.E_2;

public final class EventBus implements FlowHolder {
    // Drops the oldest event when the buffer overflows.
    public final D_2 eventFlow = E_2
            .a(0, 16, d8.a_2.DROP_OLDEST, 1);

    @Override
    public final e8.f_2 getFlow() {
        return this.eventFlow;
    }

    public final Object emitSuspend(Event event, A6.d_2 continuation) {
        Object result = this.eventFlow.emit(event, continuation);
        return result == B6.a_2.COROUTINE_SUSPENDED ? result : w6.z_2.a;
    }

    public final void tryEmitEvent(Event event) {
        this.eventFlow.o(event);
    }
}
