/*
 * Immutable parcelable span of playback time in milliseconds, with a speed divisor, compared by
 * all three fields.
 */
package media.metadata;

import creators.ParcelableCreator;

import mediautil.Assertions;
import mediautil.Constants;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Locale;

public final class SlowMotionSegment implements Parcelable {
    public static final Parcelable.Creator<SlowMotionSegment> CREATOR = new ParcelableCreator(12);
    public final long endTimeMs;
    public final int speedDivisor;
    public final long startTimeMs;

    /**
     * Start must be strictly before end, so a zero-length segment fails Assertions.checkArgument.
     * Arguments come divisor first, while the fields and the Parcel use start, end, divisor.
     */
    public SlowMotionSegment(int speedDivisor, long startTimeMs, long endTimeMs) {
        Assertions.checkArgument(startTimeMs < endTimeMs);
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.speedDivisor = speedDivisor;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (SlowMotionSegment.class == obj.getClass()) {
                SlowMotionSegment slowMotionSegment = (SlowMotionSegment) obj;
                if (this.startTimeMs == slowMotionSegment.startTimeMs && this.endTimeMs == slowMotionSegment.endTimeMs && this.speedDivisor == slowMotionSegment.speedDivisor) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes boxed start, end and divisor through Arrays.hashCode, the same three fields
        // compared in equals.
        return Arrays.hashCode(new Object[]{Long.valueOf(this.startTimeMs), Long.valueOf(this.endTimeMs), Integer.valueOf(this.speedDivisor)});
    }

    @Override
    public final String toString() {
        int value = Constants.DEFAULT_VALUE;
        Locale locale = Locale.US;
        // Example: divisor 4 over 1000 to 2000 gives "Segment: startTimeMs=1000, endTimeMs=2000,
        // speedDivisor=4".
        return "Segment: startTimeMs=" + this.startTimeMs + ", endTimeMs=" + this.endTimeMs + ", speedDivisor=" + this.speedDivisor;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Written as two longs then an int, so a reader must consume them in this order.
        parcel.writeLong(this.startTimeMs);
        parcel.writeLong(this.endTimeMs);
        parcel.writeInt(this.speedDivisor);
    }
}
