/*
 * Ties a value to a fixed owner and a version number; the version and value stay writable.
 */
package coroutine.state;

public final class ValueRecord {

    public final RecordOwner owner;
    public int version;
    public Object value;

    public ValueRecord(RecordOwner owner, int version, Object value) {
        this.owner = owner;
        this.version = version;
        this.value = value;
    }

}
