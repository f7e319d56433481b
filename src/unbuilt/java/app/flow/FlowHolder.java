/*
 * Lets a holder such as EventBus expose its flow through a single accessor.
 */
package app.flow;

public interface FlowHolder {
    e8.f_2 getFlow();
}
