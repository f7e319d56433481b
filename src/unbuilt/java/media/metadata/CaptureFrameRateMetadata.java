/*
 * Immutable metadata entry carrying a capture frame rate and an SVC temporal layer count. It is
 * written to a Parcel as a float then an int, read back through its ParcelableCreator, and
 * compared by value.
 */
package media.metadata;

import creators.ParcelableCreator;

import media.MetadataEntry;

import android.os.Parcel;
import android.os.Parcelable;

public final class CaptureFrameRateMetadata implements MetadataEntry {
    public static final Parcelable.Creator<CaptureFrameRateMetadata> CREATOR = new ParcelableCreator(13);
    public final float captureFrameRate;
    public final int svcTemporalLayerCount;

    public CaptureFrameRateMetadata(float captureFrameRate, int svcTemporalLayerCount) {
        this.captureFrameRate = captureFrameRate;
        this.svcTemporalLayerCount = svcTemporalLayerCount;
    }

    /**
     * Reads a float then an int, the same order writeToParcel writes them. Changing one side alone
     * would misread every field that follows.
     */
    public CaptureFrameRateMetadata(Parcel parcel) {
        this.captureFrameRate = parcel.readFloat();
        this.svcTemporalLayerCount = parcel.readInt();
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
            // Requires the exact class rather than instanceof, so only another
            // CaptureFrameRateMetadata can be equal.
            if (CaptureFrameRateMetadata.class == obj.getClass()) {
                CaptureFrameRateMetadata captureFrameRateMetadata = (CaptureFrameRateMetadata) obj;
                if (this.captureFrameRate == captureFrameRateMetadata.captureFrameRate && this.svcTemporalLayerCount == captureFrameRateMetadata.svcTemporalLayerCount) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from 17 (527 is 17 times 31 already applied), adds the rate's Float hash,
        // multiplies by 31 and adds the layer count. Any int overflow wraps around.
        return ((Float.valueOf(this.captureFrameRate).hashCode() + 527) * 31) + this.svcTemporalLayerCount;
    }

    @Override
    public final String toString() {
        // Example: rate 30.0 and count 2 give "smta: captureFrameRate=30.0,
        // svcTemporalLayerCount=2".
        return "smta: captureFrameRate=" + this.captureFrameRate + ", svcTemporalLayerCount=" + this.svcTemporalLayerCount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeFloat(this.captureFrameRate);
        parcel.writeInt(this.svcTemporalLayerCount);
    }
}
