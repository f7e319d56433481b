/*
 * A value pair that locates a search hit: the index of a body line and the start offset of the
 * query inside it. Equality and hashing depend on both fields.
 */
package app.ui2;

public final class SearchItemBodyLine {
    public final int indexBodyLine;
    public final int indexStartOfQuerySubString;


    public SearchItemBodyLine(int indexBodyLine, int indexStartOfQuerySubString) {
        this.indexBodyLine = indexBodyLine;
        this.indexStartOfQuerySubString = indexStartOfQuerySubString;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SearchItemBodyLine)) {
            return false;
        } else {
            SearchItemBodyLine otherLine = (SearchItemBodyLine) other;
            if (this.indexBodyLine != otherLine.indexBodyLine) {
                return false;
            } else {
                return this.indexStartOfQuerySubString == otherLine.indexStartOfQuerySubString;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Computes line * 31 + start, so (2, 5) hashes to 67. (0, 67) also hashes to 67, but
        // equals still tells the two apart.
        int result = Integer.hashCode(this.indexBodyLine);
        result = result * 31 + Integer.hashCode(this.indexStartOfQuerySubString);
        return result;
    }

    @Override
    public final String toString() {
        // Prints, for example, "SearchItemBodyLine(indexBodyLine=2,
        // indexStartOfQuerySubString=5)".
        return "SearchItemBodyLine(indexBodyLine=" + this.indexBodyLine + ", indexStartOfQuerySubString=" + this.indexStartOfQuerySubString + ")";
    }
}
