/*
 * Stores one trip's speed, odometer, distance and tyre data in SharedPreferences and reads it back
 * as a TrackingSnapshot. recordSample adds the distance driven since the previous sample, using
 * the odometer delta first and otherwise the previous speed times the elapsed time. setTracking
 * starts and pauses a run. snapshot derives elapsed time and average speed from the stored values.
 */
package app.tracking

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import androidx.core.content.edit
import app.bt.MoshiHolder
import com.github.braravex.aaproxycompanion.car.model.WsOdometer
import com.github.braravex.aaproxycompanion.car.model.WsTyrePressures
import kotlin.math.max

class TrackingStore(val prefs: SharedPreferences) {
	constructor(context: Context) : this(context.getSharedPreferences("tracking_store", Context.MODE_PRIVATE))

	fun recordSample(speedMms: Int?, odometer: WsOdometer?, tyrePressures: WsTyrePressures?) {
		if (!prefs.getBoolean("is_tracking", false)) return

		// Converts mm/s to km/h and truncates, so 10000 mm/s is 10 m/s, which gives 36 km/h.
		val speedKmh = speedMms?.let { (it.toDouble() / 1000.0 * 3.6).toInt() }
		val nowElapsed = SystemClock.elapsedRealtime()
		val startElapsed = prefs.getLong("start_elapsed_ms", -1L)
		val lastElapsed = prefs.getLong("last_sample_elapsed_ms", -1L)

		// On a run's first sample both timestamps are set to now, but the local lastElapsed stays
		// -1, so this sample adds no speed-based distance.
		if (startElapsed < 0) {
			prefs.edit()
				.putLong("start_elapsed_ms", nowElapsed)
				.putLong("last_sample_elapsed_ms", nowElapsed)
				.apply()
		}

		// total distance is stored as the raw bits of a double
		var currentTotalDistanceM = Double.fromBits(prefs.getLong("total_distance_m", 0.0.toRawBits()))

		// Seconds since the previous sample, or 0 when there is none or the clock has not
		// advanced.
		val dt = if (lastElapsed > 0 && nowElapsed > lastElapsed) (nowElapsed - lastElapsed) / 1000.0 else 0.0

		// This is read before this sample's speed is written below, so the interval is counted at
		// the speed from its start.
		val lastSpeedMss = if (prefs.getBoolean("has_current_speed", false)) prefs.getInt("current_speed_kmh", 0) else null

		val currentOdo = odometer?.kms
		val currentTripOdo = odometer?.trip_kms
		val lastOdo = if (prefs.getBoolean("has_last_odo", false)) prefs.getInt("", 0) else null

		val odoDeltaM = if (lastOdo != null && currentOdo != null) {
			val deltaKm = currentOdo - lastOdo
			// A change of 0 to 19 km counts as distance, so 12345 to 12346 km gives 1000 m; a drop
			// or a larger jump is rejected.
			if (deltaKm in 0..19) deltaKm * 1000.0 else null
		} else null

		// fallback distance using speed if odometer is missing or rejected
		val speedDeltaM = if (odoDeltaM == null && lastSpeedMss != null && dt > 0) {
			// Dividing km/h by 3.6 gives m/s, so 36 km/h over 2 s adds 20 m.
			val prevM = lastSpeedMss / 3.6 * dt
			max(0.0, prevM)
		} else null

		// The odometer delta is used first, then the speed estimate, and otherwise nothing is
		// added.
		currentTotalDistanceM += (odoDeltaM ?: speedDeltaM ?: 0.0)

		prefs.edit {
			putLong("last_sample_elapsed_ms", nowElapsed)
			putLong("total_distance_m", currentTotalDistanceM.toRawBits())

			speedKmh?.let {
				putBoolean("has_current_speed", true)
				putInt("current_speed_kmh", it)
			}

			currentOdo?.let {
				putBoolean("has_last_odo", true)
				putInt("", it)
				putBoolean("has_current_odo", true)
				putInt("", it)
			}

			currentTripOdo?.let {
				putBoolean("has_current_trip_odo", true)
				putInt("current_trip_odo_km", it)
			}

			tyrePressures?.let {
				putBoolean("has_tyre_pressures", true)
				putString("tyre_pressures", MoshiHolder.getMoshi().adapter(WsTyrePressures::class.java).toJson(it))
			}
		}
	}

	/**
	 * Starting sets the start time only if none is stored, so a resumed run keeps its original
	 * start and total distance.
	 */
	fun setTracking(tracking: Boolean) {
		prefs.edit().putBoolean("is_tracking", tracking).apply()
		// a stopped run keeps no last sample, so a resumed one counts nothing over the pause
		if (!tracking) prefs.edit().remove("last_sample_elapsed_ms").remove("has_last_odo").apply()
		if (tracking && prefs.getLong("start_elapsed_ms", -1L) < 0) {
			val now = SystemClock.elapsedRealtime()
			prefs.edit().putLong("start_elapsed_ms", now).putLong("last_sample_elapsed_ms", now).apply()
		}
	}

	fun snapshot(): TrackingSnapshot {
		val isTracking = prefs.getBoolean("is_tracking", false)
		val currentSpeedKmh = if (prefs.getBoolean("has_current_speed", false)) prefs.getInt("current_speed_kmh", 0) else null
		val currentOdoKm = if (prefs.getBoolean("has_current_odo", false)) prefs.getInt("", 0) else null
		val currentTripOdoKm = if (prefs.getBoolean("has_current_trip_odo", false)) prefs.getInt("current_trip_odo_km", 0) else null

		val startElapsedMs = prefs.getLong("start_elapsed_ms", -1L)
		// Elapsed time includes paused periods, because resuming does not move the start time.
		val elapsedMs = if (startElapsedMs > 0) SystemClock.elapsedRealtime() - startElapsedMs else 0L

		var totalDistanceM = Double.fromBits(prefs.getLong("total_distance_m", 0.0.toRawBits()))
		val lastElapsed = prefs.getLong("last_sample_elapsed_ms", -1L)

		// without an odometer, extrapolate the distance driven since the last sample from the last speed
		if (lastElapsed > 0 && !prefs.getBoolean("has_current_odo", false)) {
			val lastSpeedMss = if (prefs.getBoolean("has_current_speed", false)) prefs.getInt("current_speed_kmh", 0) else null

			if (lastSpeedMss != null) {
				val nowElapsed = SystemClock.elapsedRealtime()
				val dt = if (nowElapsed > lastElapsed) (nowElapsed - lastElapsed) / 1000.0 else 0.0

				if (dt > 0) {
					// Uses the same metres formula as recordSample, but the result is only added
					// to the returned total and is not stored.
					val prevM = lastSpeedMss / 3.6 * dt
					totalDistanceM += max(0.0, prevM)
				}
			}
		}

		// 3.6e6 ms is one hour, so 5000 m over 1800000 ms gives 5 km / 0.5 h = 10 km/h.
		val avgKmh = if (elapsedMs > 0 && (elapsedMs.toDouble() / 3.6e6) > 0) {
			(totalDistanceM / 1000.0) / (elapsedMs.toDouble() / 3.6e6)
		} else null

		val tpJson = prefs.getString("tyre_pressures", "").toString()

		// Any exception while parsing the stored JSON yields null pressures.
		val tyrePressures = try { MoshiHolder.getMoshi().adapter(WsTyrePressures::class.java).fromJson(tpJson) } catch (_: Exception) { null }

		return TrackingSnapshot(
			isTracking = isTracking,
			currentSpeedKmh = currentSpeedKmh,
			averageSpeedKmh = avgKmh,
			elapsedMs = elapsedMs,
			totalDistanceKm = totalDistanceM / 1000.0,
			odometerKm = currentOdoKm,
			tripOdometerKm = currentTripOdoKm,
			tyrePressures = tyrePressures,
		)
	}
}
