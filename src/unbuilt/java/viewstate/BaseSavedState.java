/*
 * Base for parcelable saved view state wrapping a parent state. EMPTY_STATE marks "no parent
 * state", so null stays internal to the field.
 */
package viewstate;

import upload.Uploader;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseSavedState implements Parcelable {
    public static final EmptyState EMPTY_STATE = new EmptyState();
    public static final Parcelable.Creator<BaseSavedState> CREATOR = new Uploader(11);
    public final Parcelable superState;

    /**
     * Leaves superState null. Writing such an instance and reading it back yields EMPTY_STATE
     * instead of null.
     */
    public BaseSavedState() {
        this.superState = null;
    }

    public BaseSavedState(Parcelable parcelable) {
        if (parcelable == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        // A null parent is rejected, while EMPTY_STATE is stored as null.
        this.superState = parcelable == EMPTY_STATE ? null : parcelable;
    }

    public BaseSavedState(Parcel parcel, ClassLoader classLoader) {
        Parcelable readParcelable = parcel.readParcelable(classLoader);
        // A null read from the Parcel becomes EMPTY_STATE, so instances built from a Parcel never
        // hold null.
        this.superState = readParcelable == null ? EMPTY_STATE : readParcelable;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.superState, flags);
    }
}
