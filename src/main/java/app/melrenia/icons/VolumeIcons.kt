/*
 * Wraps the ic_volume drawable in an IconCompat resource and then a CarIcon, building a new icon
 * on every forLevel call.
 */
package app.melrenia.icons

import androidx.car.app.CarContext
import androidx.car.app.model.CarIcon
import androidx.core.graphics.drawable.IconCompat
import com.github.braravex.aaproxycompanion.R

/** Icons of MainScreen's volume grid; one placeholder for every level. */
object VolumeIcons {
    fun forLevel(carContext: CarContext, level: Int): CarIcon =
        CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_volume)).build()
}
