/*
 * Immutable metadata entry describing a photo and a video by start position and size, plus the
 * photo presentation timestamp in microseconds. It is compared by all five longs and goes to and
 * from a Parcel as five longs in one fixed order. Its creator is a shared ParcelableCreator.
 */
package media.metadata;

import creators.ParcelableCreator;

import hashing.HashUtil;

import media.MetadataEntry;

import android.os.Parcel;
import android.os.Parcelable;

public final class MotionPhotoMetadata implements MetadataEntry {
    public static final Parcelable.Creator<MotionPhotoMetadata> CREATOR = new ParcelableCreator(10);
    public final long photoPresentationTimestampUs;
    public final long photoSize;
    public final long photoStartPosition;
    public final long videoSize;
    public final long videoStartPosition;

    /**
     * Parameters come in the order photo start, photo size, timestamp, video start, video size.
     * The Parcel constructor and writeToParcel use the same order.
     */
    public MotionPhotoMetadata(long photoStartPosition, long photoSize, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    /**
     * Must read in exactly the order writeToParcel writes. All five fields are longs, so a swap
     * would not throw but would silently mix up the values.
     */
    public MotionPhotoMetadata(Parcel parcel) {
        this.photoStartPosition = parcel.readLong();
        this.photoSize = parcel.readLong();
        this.photoPresentationTimestampUs = parcel.readLong();
        this.videoStartPosition = parcel.readLong();
        this.videoSize = parcel.readLong();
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
            // Requires the exact class first, then all five fields to be equal.
            if (MotionPhotoMetadata.class == obj.getClass()) {
                MotionPhotoMetadata motionPhotoMetadata = (MotionPhotoMetadata) obj;
                if (this.photoStartPosition == motionPhotoMetadata.photoStartPosition && this.photoSize == motionPhotoMetadata.photoSize && this.photoPresentationTimestampUs == motionPhotoMetadata.photoPresentationTimestampUs && this.videoStartPosition == motionPhotoMetadata.videoStartPosition && this.videoSize == motionPhotoMetadata.videoSize) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Nested form of the usual fold. Start at 17, then for photo start, photo size, timestamp,
        // video start and video size in turn, multiply by 31 and add HashUtil.longHashCode of that
        // field. The literal 527 is the first 17 times 31.
        return HashUtil.longHashCode(this.videoSize) + ((HashUtil.longHashCode(this.videoStartPosition) + ((HashUtil.longHashCode(this.photoPresentationTimestampUs) + ((HashUtil.longHashCode(this.photoSize) + ((HashUtil.longHashCode(this.photoStartPosition) + 527) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Example: values 0, 1000, 500, 1000, 4000 give "Motion photo metadata:
        // photoStartPosition=0, photoSize=1000, photoPresentationTimestampUs=500,
        // videoStartPosition=1000, videoSize=4000".
        StringBuilder builder = new StringBuilder("Motion photo metadata: photoStartPosition=");
        builder.append(this.photoStartPosition);
        builder.append(", photoSize=");
        builder.append(this.photoSize);
        builder.append(", photoPresentationTimestampUs=");
        builder.append(this.photoPresentationTimestampUs);
        builder.append(", videoStartPosition=");
        builder.append(this.videoStartPosition);
        builder.append(", videoSize=");
        builder.append(this.videoSize);
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.photoStartPosition);
        parcel.writeLong(this.photoSize);
        parcel.writeLong(this.photoPresentationTimestampUs);
        parcel.writeLong(this.videoStartPosition);
        parcel.writeLong(this.videoSize);
    }
}
