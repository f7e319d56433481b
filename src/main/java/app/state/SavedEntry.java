/*
 * Holds a request code and an extras Bundle in final fields set by the constructor.
 */
package app.state;

import android.os.Bundle;

public final class SavedEntry
{
    public final int requestCode;
    public final Bundle extras;

    public SavedEntry(int requestCode, Bundle extras)
    {
        this.requestCode = requestCode;
        this.extras = extras;
    }
}
