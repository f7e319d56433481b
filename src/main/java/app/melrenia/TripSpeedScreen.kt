/*
 * Shows the current speed, the trip's average speed and the elapsed trip time, read from the
 * tracking store's preferences, or a notice while hasSpeedPermission is false. Nothing here writes
 * those preferences; each onGetTemplate reads them afresh, so the values move only when something
 * invalidates the screen. The init block registers a lifecycle observer with this screen, and the
 * Reset action passes this screen to ScreenActionListener with kind 2.
 */
package app.melrenia

import android.os.SystemClock
import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.Header
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import app.registry.ListenerRegistry as DataHolder
import app.tracking.TrackingStore as TripAverageStore
import java.util.Locale

class TripSpeedScreen(carContext: CarContext, val dataHolder: DataHolder) : Screen(carContext) {
    /**
     * Gates the whole template: while it is false, only the permission notice is built.
     */
    var hasSpeedPermission = false
    var tripRunning = false
    /** Set once the speed permission was asked for, so it is asked once per screen. */
    var requested = false
    val refreshListener = RefreshListener(this, 0)

    init {
        lifecycle.addObserver(ScreenLifecycleObserver(this, carContext))
    }

    override fun onGetTemplate(): Template {
        if (!hasSpeedPermission) {
            val body = ItemList.Builder().apply {
                addItem(Row.Builder().apply {
                    setTitle("Speed permission required")
                    addText("Approve the permission prompt on your phone")
                }.build())
            }

            return ListTemplate.Builder().apply {
                setHeader(Header.Builder().apply {
                    setTitle("Speed")
                    setStartHeaderAction(Action.BACK)
                }.build())
                setSingleList(body.build())
            }.build()
        }

        // Assumes the registry's store is a TrackingStore; any other store type throws
        // ClassCastException.
        val prefs = (dataHolder.store as TripAverageStore).prefs
        // Speeds and distances are stored as raw bit patterns in Long preferences.
        val currentSpeedMps = if (prefs.contains("trip_avg_current_speed_mps_bits")) {
            // The Long holds the Float's 32 bits, and toInt keeps the low 32 bits for fromBits; 20
            // m/s becomes 72 km/h below.
            Float.fromBits(prefs.getLong("trip_avg_current_speed_mps_bits", 0L).toInt())
        } else {
            null
        }
        val currentKmh = currentSpeedMps?.times(3.6f)
        // A negative start, including the -1 default when the key is absent, means no trip:
        // elapsed seconds are 0 and the average is null.
        val startMs = prefs.getLong("trip_avg_start_ms", -1L)
        // The stored start must come from elapsedRealtime for this difference to be a duration.
        val elapsedSeconds = (if (startMs < 0L) 0L else SystemClock.elapsedRealtime() - startMs) / 1000.0
        val averageSpeedMps = if (elapsedSeconds <= 0.0) {
            null
        } else {
            // Total metres divided by elapsed seconds: 3000 m over 300 s is 10 m/s, shown as 36.0
            // km/h. A missing distance key defaults to 0.0 and gives 0, not null.
            Double.fromBits(prefs.getLong("trip_avg_total_distance_m_bits", 0.0.toRawBits())) / elapsedSeconds
        }
        val tripAvgKmh = averageSpeedMps?.times(3.6)
        // Reads the same start key a second time, so the elapsed row uses a slightly later clock
        // reading than the average does.
        val startedAtMs = prefs.getLong("trip_avg_start_ms", -1L)
        val elapsedMs = if (startedAtMs < 0L) {
            0L
        } else {
            SystemClock.elapsedRealtime() - startedAtMs
        }
        val body = ItemList.Builder().apply {
            addItem(Row.Builder().apply {
                setTitle("Current speed")
                addText(
                    currentKmh?.let { "%.0f km/h".format(Locale.US, it) }
                        ?: "Unavailable"
                )
            }.build())
            addItem(Row.Builder().apply {
                setTitle("Trip average")
                addText(
                    tripAvgKmh?.let { "%.1f km/h".format(Locale.US, it) }
                        ?: "Not started"
                )
            }.build())
            addItem(Row.Builder().apply {
                setTitle("Elapsed")
                val totalSeconds = elapsedMs / 1000
                // 3725 s gives 1:02:05, while under an hour 125 s shows as 02:05.
                val hours = totalSeconds / 3600
                val minutes = totalSeconds % 3600 / 60
                val seconds = totalSeconds % 60
                addText(
                    if (hours > 0) {
                        "%d:%02d:%02d".format(hours, minutes, seconds)
                    } else {
                        "%02d:%02d".format(minutes, seconds)
                    }
                )
            }.build())
        }

        return ListTemplate.Builder().apply {
            setHeader(Header.Builder().apply {
                setTitle("Speed")
                setStartHeaderAction(Action.BACK)
                addEndHeaderAction(Action.Builder().apply {
                    setTitle("Reset")
                    setOnClickListener(ScreenActionListener(this@TripSpeedScreen, 2))
                }.build())
            }.build())
            setSingleList(body.build())
        }.build()
    }
}
