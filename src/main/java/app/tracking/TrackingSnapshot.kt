/*
 * Holds one read of the trip tracking state, with speeds in km/h and distances in km.
 */
package app.tracking

import com.github.braravex.aaproxycompanion.car.model.WsTyrePressures

data class TrackingSnapshot(
	val isTracking: Boolean,
	val currentSpeedKmh: Int?,
	val averageSpeedKmh: Double?,
	val elapsedMs: Long,
	val totalDistanceKm: Double,
	val odometerKm: Int?,
	val tripOdometerKm: Int?,
	val tyrePressures: WsTyrePressures?,
)
