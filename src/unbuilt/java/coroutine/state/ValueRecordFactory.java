/*
 * Creates ValueRecordEntry records for a policy handed to PolicyStore.
 */
package coroutine.state;

import functions.ProxyStateListener;
import records.ValueRecordEntry;

public final class ValueRecordFactory extends PolicyStore {

    @Override
    public ValueRecordEntry createRecord(Object value) {
        // The third argument is true exactly when value is null, and the fourth and fifth are
        // always null and false.
        return new ValueRecordEntry(this, value, value == null, null, false);
    }

    public ValueRecordFactory(ProxyStateListener policy) {
        super(policy);
    }
}
