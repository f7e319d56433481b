/*
 * ConstraintsState variant carrying one integer reason. Equality and hashing use only that reason,
 * so two instances with the same reason are equal and hash alike, for instance as map keys.
 */
package work.constraints;

import formatting.StringFormats;

public final class ConstraintsNotMet extends ConstraintsState {
    public final int reason;

    public ConstraintsNotMet(int reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConstraintsNotMet)) {
            return false;
        }
        return this.reason == ((ConstraintsNotMet) obj).reason;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.reason);
    }

    @Override
    public final String toString() {
        return StringFormats.appendValue(new StringBuilder("ConstraintsNotMet(reason="), this.reason, ')');
    }
}
