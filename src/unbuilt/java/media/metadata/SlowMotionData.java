/*
 * Metadata entry holding an ordered list of SlowMotionSegment values. The constructor insists the
 * segments are sorted and do not overlap. Equality, hashing and the Parcel form all come from the
 * list.
 */
package media.metadata;

import creators.ParcelableCreator;

import media.MetadataEntry;

import mediautil.Assertions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SlowMotionData implements MetadataEntry {
    public static final Parcelable.Creator<SlowMotionData> CREATOR = new ParcelableCreator(11);
    /**
     * The caller's list is kept as given and not copied, so later changes to it are never checked
     * for overlap.
     */
    public final ArrayList segments;

    public SlowMotionData(ArrayList segments) {
        this.segments = segments;
        boolean overlapping = false;
        // Walks neighbouring pairs: each segment must start at or after the previous one ends.
        // Example: [0,100] then [100,200] pass because touching is allowed, while [0,100] then
        // [50,150] fail. An empty or single-item list always passes.
        if (!segments.isEmpty()) {
            long previousEndTimeMs = ((SlowMotionSegment) segments.get(0)).endTimeMs;
            for (int index = 1; index < segments.size(); index++) {
                if (((SlowMotionSegment) segments.get(index)).startTimeMs < previousEndTimeMs) {
                    overlapping = true;
                    break;
                }
                previousEndTimeMs = ((SlowMotionSegment) segments.get(index)).endTimeMs;
            }
        }
        Assertions.checkArgument(!overlapping);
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
        return obj != null && SlowMotionData.class == obj.getClass() && this.segments.equals(((SlowMotionData) obj).segments);
    }

    @Override
    public final int hashCode() {
        return this.segments.hashCode();
    }

    @Override
    public final String toString() {
        return "SlowMotion: segments=" + this.segments;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(this.segments);
    }
}
