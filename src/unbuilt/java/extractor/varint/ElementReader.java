/*
 * Holds mutable state for walking nested elements and reads fixed-width big-endian unsigned values
 * from an input through a reusable 8-byte scratch buffer. It owns its own VarintReader for
 * variable-length fields.
 */
package extractor.varint;

import java.util.ArrayDeque;

import scroll.capture.ElementSource;

import extractor.ExtractorInput;

public final class ElementReader {
    public long elementPosition;
    public ElementSource reader;
    public int readDepth;
    public int state;
    public final byte[] scratch = new byte[8];
    public final ArrayDeque pendingElements = new ArrayDeque<>();
    public final VarintReader varintReader;

    public ElementReader() {
        this.varintReader = new VarintReader();
    }

    /**
     * byteCount must be 0 to 8 to fit scratch. The & 255 keeps each byte unsigned, so bytes 0x01
     * 0xFF give (1 << 8) | 255 = 511. A byteCount of 0 returns 0.
     */
    public final long readBigEndianLong(ExtractorInput extractorInput, int byteCount) {
        byte[] scratch = this.scratch;
        extractorInput.readFully(scratch, 0, byteCount, false);
        long value = 0;
        for (int index = 0; index < byteCount; index++) {
            value = (value << 8) | (scratch[index] & 255);
        }
        return value;
    }
}
