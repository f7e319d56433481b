/*
 * Passes the stored hex to applySavedVariant; a missing key passes the empty default.
 */
package app.vehicle

import android.content.Context

fun VehicleViewModel.restoreSavedSelection(context: Context) {
    val prefs = context.getSharedPreferences("VEM", Context.MODE_PRIVATE)
    prefs.getString(modelHexKey, "")?.let { hex ->
        applySavedVariant(context, hex)
    }
}
