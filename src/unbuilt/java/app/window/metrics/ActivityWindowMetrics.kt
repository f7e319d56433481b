/*
 * Reads window bounds from the WindowManager's current window metrics, for an activity or for a
 * context.
 */
package app.window.metrics

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.WindowManager
import window.metrics.WindowMetricsData

class ActivityWindowMetrics : ActivityBoundsSource, WindowMetricsSource {
	override fun currentBounds(activity: Activity): Rect =
		activity.getSystemService(WindowManager::class.java).currentWindowMetrics.bounds

	override fun createWindowMetrics(
		context: ContextWrapper,
		densityCompatHelper: DensityProvider
	): WindowMetricsData {
		val windowManager = context.getSystemService(android.view.WindowManager::class.java)
		// Density comes from the resources' display metrics rather than from the window metrics,
		// unlike in ContextWindowMetrics.
		val density = context.getResources().getDisplayMetrics().density
		val bounds = windowManager.currentWindowMetrics.bounds
		return WindowMetricsData(bounds, density)
	}

	/**
	 * Both instances are interchangeable, since the class holds no state.
	 */
	companion object {
		val primary = ActivityWindowMetrics()
		val secondary = ActivityWindowMetrics()
	}
}
