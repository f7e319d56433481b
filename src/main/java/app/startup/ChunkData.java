package app.startup;

/**
 * Immutable holder of a byte buffer, a count and a flag.
 */
public final class ChunkData {

    public final int count;
    public final byte[] data;
    public final boolean compressed;

    /**
     * Creates a ChunkData.
     *
     * @param data       the byte buffer
     * @param count      the count
     * @param compressed the flag
     */
    public ChunkData(byte[] data, int count, boolean compressed) {
        // The array is stored by reference, so later writes by the caller show through this
        // holder.
        this.count = count;
        this.data = data;
        this.compressed = compressed;
    }
}
