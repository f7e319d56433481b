/*
 * Value holder pairing window bounds with a display density, with equality over both fields. The
 * Rect constructor wraps the rectangle in WindowBounds first.
 */
package window.metrics

import android.graphics.Rect
import bounds.WindowBounds

class WindowMetricsData constructor(
    @JvmField val bounds: WindowBounds,
    @JvmField val density: Float,
) {

    public constructor(_bounds: Rect, density: Float) : this(WindowBounds(_bounds), density)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WindowMetricsData) return false

        if (bounds != other.bounds) return false
        if (density != other.density) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bounds.hashCode()
        // Usual 31-multiplier mix: the bounds hash times 31, plus the density hash.
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString(): String {
        return "WindowMetrics(_bounds=$bounds, density=$density)"
    }
}
