/*
 * Decodes variable-length integers whose byte count is marked by the highest set bit of the
 * leading byte. readVarint reads that byte and gets the length from findLengthMask. It then reads
 * the remaining bytes, and assembleValue joins them big-endian, optionally clearing the marker
 * bit. The state and length fields carry the parsed length between the two reads.
 */
package extractor.varint;

import extractor.ExtractorInput;

public final class VarintReader {
    // Leading-bit masks; the position of the first set bit gives the varint's byte length.
    public static final long[] lengthMasks = {128L, 64L, 32L, 16L, 8L, 4L, 2L, 1L};
    public int state;
    public int length;
    public final byte[] scratch;

    public VarintReader() {
        this.scratch = new byte[8];
    }

    /**
     * For example, bytes 0x40 0x05 with length 2: 0x40 & ~64 gives 0, and (0 << 8) | 5 gives 5.
     * Without stripping, the result is 0x4005 = 16389.
     */
    public static long assembleValue(byte[] bytes, int length, boolean stripLengthMask) {
        long value = bytes[0] & 255;
        if (stripLengthMask) {
            value &= ~lengthMasks[length - 1];
        }
        for (int index = 1; index < length; index++) {
            value = (value << 8) | (bytes[index] & 255);
        }
        return value;
    }

    /**
     * Returns a length from 1 to 8, counted from the top bit: 0x80 gives 1 and 0x20 gives 3. A
     * zero leading byte matches no mask and yields -1.
     */
    public static int findLengthMask(int firstByte) {
        int index = 0;
        while (true) {
            if (index >= lengthMasks.length) {
                return -1;
            } else if ((lengthMasks[index] & firstByte) != 0) {
                break;
            } else {
                index++;
            }
        }
        return index + 1;
    }

    /**
     * Returns -1 if the leading byte is absent and allowEnd accepts end of input. Returns -2 if
     * the length exceeds maxLength; the remaining bytes are then left unread. state stays 1 only
     * if the second read throws, so a later call reuses the stored length instead of rereading the
     * leading byte.
     */
    public final long readVarint(ExtractorInput extractorInput, boolean allowEnd, boolean stripLengthMask, int maxLength) {
        if (this.state == 0) {
            if (!extractorInput.readFully(this.scratch, 0, 1, allowEnd)) {
                return -1L;
            }
            int lengthMask = findLengthMask(this.scratch[0] & 255);
            this.length = lengthMask;
            if (lengthMask == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            this.state = 1;
        }
        int length = this.length;
        if (length > maxLength) {
            this.state = 0;
            return -2L;
        }
        if (length != 1) {
            extractorInput.readFully(this.scratch, 1, length - 1, false);
        }
        this.state = 0;
        return assembleValue(this.scratch, this.length, stripLengthMask);
    }
}
