/*
 * Handles the car buttons: one sets the media volume to a percent, one reads the volume back into
 * MainScreen's value, and one clears the trip-average preferences; the map button does nothing.
 */
package app.melrenia

import android.media.AudioManager
import androidx.car.app.Screen
import androidx.car.app.model.OnClickListener

// The buttons of MainScreen's volume grid, the speed screen's reset and the map's settings.

/** Sets the phone's media volume to this level (percent of the stream's maximum) and rereads it. */
class VolumeOptionListener(val screen: MainScreen, val volume: Int) : OnClickListener {

    override fun onClick() {
        val audio = screen.carContext.getSystemService(AudioManager::class.java)!!
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // The percent is scaled by integer division: with a maximum of 15, a volume of 50 gives
        // 750 / 100 = 7. The flags argument is 0, so no system volume UI is shown.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume * max / 100, 0)
        ScreenActionListener(screen, 0).onClick()
    }
}

/**
 * kind 0 reads the media volume into the volume grid (its value, in percent); kind 2 resets the
 * speed screen's trip (start, distance, last reading time; the current speed stays).
 */
class ScreenActionListener(val screen: Screen, val kind: Int) : OnClickListener {
    override fun onClick() {
        // Any kind other than 0 takes the reset path, so the screen must then be a
        // TripSpeedScreen.
        if (kind == 0) {
            val audio = screen.carContext.getSystemService(AudioManager::class.java)!!
            // Reading back 7 of 15 gives 700 / 15 = 46, so the grid can show a percent slightly
            // below the one chosen; maxOf keeps a maximum of 0 from causing a division by zero.
            val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            (screen as MainScreen).value = audio.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / maxOf(max, 1)
        } else {
            (screen as TripSpeedScreen).dataHolder.store.prefs.edit()
                .remove("trip_avg_start_ms").remove("trip_avg_total_distance_m_bits").remove("trip_avg_last_ms").apply()
        }
        screen.invalidate()
    }
}

/** The map's settings button; the map's settings belong to the plugin map. */
class MapActionClickListener : OnClickListener {
    override fun onClick() {}
}
