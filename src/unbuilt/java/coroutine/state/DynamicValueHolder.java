/*
 * Wraps a StateValue as a ValueHolder, reading it on each request and basing equality on the
 * wrapped state.
 */
package coroutine.state;

public final class DynamicValueHolder implements ValueHolder {
    public final StateValue state;

    public DynamicValueHolder(StateValue state) {
        this.state = state;
    }

    @Override
    public Object readValue(CompositionContext composer) {
        return this.state.getValue();
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
          return true;
        }
        if(!(other instanceof DynamicValueHolder)) {
            return false;
        }
        // equals and hashCode both delegate to state, so equal holders always produce equal
        // hashes.
        if(!this.state.equals(((DynamicValueHolder)other).state)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public String toString() {
        return "DynamicValueHolder(state=" + this.state + ")";
    }
}
