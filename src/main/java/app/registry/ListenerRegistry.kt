package app.registry

import android.os.SystemClock
import androidx.car.app.CarContext
import androidx.car.app.hardware.CarHardwareManager
import androidx.car.app.hardware.common.CarValue
import androidx.car.app.hardware.common.OnCarDataAvailableListener
import androidx.car.app.hardware.info.Speed
import app.tracking.TrackingStore
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The vehicle speed screen's listeners. While any is registered it listens to the car's speed
 * (CAR_SPEED) through the car hardware manager and keeps each reading in [store]'s preferences
 * under the keys the screen reads: the current speed, the trip's start and its distance.
 * (On a phone the manager comes from androidx.car.app:app-projected, which is not served here.)
 */
class ListenerRegistry(val carContext: CarContext, val store: TrackingStore) : OnCarDataAvailableListener<Speed> {
    private val listeners = CopyOnWriteArraySet<() -> Unit>()
    private var registered = false

    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    fun removeListener(listener: () -> Unit) {
        listeners.remove(listener)
    }

    /** Listens to the car's speed while a listener is registered and stops when none is left. */
    fun updateState() {
        if (listeners.isNotEmpty() == registered) return
        val carInfo = carContext.getCarService(CarHardwareManager::class.java).carInfo
        if (registered) carInfo.removeSpeedListener(this) else carInfo.addSpeedListener(carContext.mainExecutor, this)
        registered = !registered
    }

    /** Starts listening if it has not yet and has the listeners show the stored values. */
    fun notifyCurrent() {
        updateState()
        listeners.forEach { it() }
    }

    override fun onCarDataAvailable(data: Speed) {
        val mps = data.rawSpeedMetersPerSecond.takeIf { it.status == CarValue.STATUS_SUCCESS }?.value ?: return
        val prefs = store.prefs
        val now = SystemClock.elapsedRealtime()
        val last = prefs.getLong("trip_avg_last_ms", -1L)
        val edit = prefs.edit()
        // The trip starts with its first reading.
        if (prefs.getLong("trip_avg_start_ms", -1L) < 0L) edit.putLong("trip_avg_start_ms", now)
        // The distance since the last reading is driven at the last reading's speed.
        if (last >= 0L && prefs.contains("trip_avg_current_speed_mps_bits")) {
            val lastMps = Float.fromBits(prefs.getLong("trip_avg_current_speed_mps_bits", 0L).toInt())
            val total = Double.fromBits(prefs.getLong("trip_avg_total_distance_m_bits", 0.0.toRawBits()))
            edit.putLong("trip_avg_total_distance_m_bits", (total + lastMps * (now - last) / 1000.0).toRawBits())
        }
        edit.putLong("trip_avg_current_speed_mps_bits", mps.toRawBits().toLong()).putLong("trip_avg_last_ms", now).apply()
        listeners.forEach { it() }
    }
}
