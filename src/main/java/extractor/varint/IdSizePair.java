/*
 * Immutable pair holding an integer id and a long size value.
 */
package extractor.varint;

public final class IdSizePair {
    public final int id;
    public final long size;

    public IdSizePair(int id, long size) {
        this.id = id;
        this.size = size;
    }
}
