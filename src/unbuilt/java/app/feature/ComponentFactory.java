/*
 * Single-method factory producing a Utf8Buffer from an Android Context.
 */
package app.feature;

import android.content.Context;

import app.text.Utf8Buffer;

public interface ComponentFactory {
    Utf8Buffer create(Context context);
}
