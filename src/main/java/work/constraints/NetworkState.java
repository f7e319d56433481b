/*
 * Immutable value holding four boolean network facts. Equality, hashing and text are all built
 * from the four fields in connected, validated, metered, notRoaming order.
 */
package work.constraints;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isMetered;
    public final boolean isNotRoaming;
    public final boolean isValidated;

    /**
     * Arguments come in connected, validated, metered, notRoaming order, which differs from the
     * field declaration order, so check callers by name.
     */
    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkState)) {
            return false;
        }
        NetworkState networkState = (NetworkState) obj;
        return this.isConnected == networkState.isConnected && this.isValidated == networkState.isValidated && this.isMetered == networkState.isMetered && this.isNotRoaming == networkState.isNotRoaming;
    }

    @Override
    public final int hashCode() {
        // Each flag counts as 1 when true and 0 when false, folded left to right with multiplier
        // 31. Example with all true: 1*31 = 31, then (31+1)*31 = 992, then (992+1)*31 = 30783,
        // then 30783+1 = 30784. All false gives 0.
        int connected = this.isConnected ? 1 : 0;
        int hash = (connected != 0 ? 1 : connected) * 31;
        int validated = this.isValidated ? 1 : 0;
        int hash1 = (hash + (validated != 0 ? 1 : validated)) * 31;
        int metered = this.isMetered ? 1 : 0;
        int hash2 = (hash1 + (metered != 0 ? 1 : metered)) * 31;
        int notRoaming = this.isNotRoaming ? 1 : 0;
        return hash2 + (notRoaming == 0 ? notRoaming : 1);
    }

    @Override
    public final String toString() {
        // Example output: NetworkState(isConnected=true, isValidated=false, isMetered=true,
        // isNotRoaming=true).
        StringBuilder builder = new StringBuilder("NetworkState(isConnected=");
        builder.append(this.isConnected);
        builder.append(", isValidated=");
        builder.append(this.isValidated);
        builder.append(", isMetered=");
        builder.append(this.isMetered);
        builder.append(", isNotRoaming=");
        builder.append(this.isNotRoaming);
        builder.append(')');
        return builder.toString();
    }
}
