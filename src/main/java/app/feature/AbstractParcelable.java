/*
 * Abstract base for Parcelable classes; it adds no members of its own.
 */
package app.feature;

import android.os.Parcelable;

public abstract class AbstractParcelable implements Parcelable {
}
