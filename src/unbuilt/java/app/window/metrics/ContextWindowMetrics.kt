/*
 * Reads density and window bounds from the current window metrics and wraps them in
 * WindowMetricsData. For a UI context it uses that context's WindowManager. For any other context
 * it uses the application context's WindowManager.
 */
package app.window.metrics

import android.content.ContextWrapper
import android.view.WindowManager
import window.metrics.WindowMetricsData

class ContextWindowMetrics : DensityProvider, WindowMetricsSource {
	override fun currentDensity(context: ContextWrapper): Float =
		context.getSystemService(WindowManager::class.java).currentWindowMetrics.density

	override fun createWindowMetrics(
		context: ContextWrapper,
		densityCompatHelper: DensityProvider
	): WindowMetricsData {
		// Non-UI contexts read the metrics through the application context
		val wm = if (context.isUiContext) {
			context.getSystemService(WindowManager::class.java)
		} else {
			context.applicationContext.getSystemService(WindowManager::class.java)
		}
		val bounds = wm.getCurrentWindowMetrics().getBounds()
		// Bounds and density come from two separate getCurrentWindowMetrics calls rather than from
		// one snapshot.
		val density = wm.getCurrentWindowMetrics().getDensity()
		return WindowMetricsData(bounds, density)
	}

	/**
	 * Both instances are interchangeable, since the class holds no state.
	 */
	companion object {
		val primary = ContextWindowMetrics()
		val secondary = ContextWindowMetrics()
	}
}
