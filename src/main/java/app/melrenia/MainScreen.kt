/*
 * Serves three car screens from one class, chosen by the mode each constructor fixes: 0 a volume
 * picker grid, 1 a titled long message, and 2 a map navigation screen. The untyped label and value
 * fields hold different data per mode: an optional String and an optional Int in mode 0, the title
 * and message in mode 1, and the ScreenCallback and MapRenderer in mode 2. The casts in
 * onGetTemplate, dataSource and surfaceCallback hold only while each field keeps its mode's type,
 * so code that assigns them must respect that.
 */
package app.melrenia

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.GridItem
import androidx.car.app.model.GridTemplate
import androidx.car.app.model.Header
import androidx.car.app.model.ItemList
import androidx.car.app.model.LongMessageTemplate
import androidx.car.app.model.Template
import androidx.car.app.navigation.model.NavigationTemplate
import androidx.core.graphics.drawable.IconCompat
import app.melrenia.callbacks.ScreenCallback
import app.melrenia.icons.VolumeIcons
import app.melrenia.map.MapRenderer
import app.melrenia.navigation.PanModeHandler
import app.melrenia.session.MelreNiaSession
import app.melrenia.status.VolumeStatus
import com.github.braravex.aaproxycompanion.R

/**
 * mode is fixed at construction; any value other than 0 or 1 falls to the map template.
 */
class MainScreen private constructor(carContext: CarContext, val mode: Int) : Screen(carContext) {
    /**
     * Typed Any? because each mode stores a different type in label and value.
     */
    var label: Any? = null
    var value: Any? = null

    /**
     * Mode 0 starts with label and value null, so the first draw shows the full 0 to 100 grid and
     * a title based on VolumeStatus alone.
     */
    constructor(carContext: CarContext) : this(carContext, 0)

    /**
     * Mode 1 shows value as the message body under title.
     */
    constructor(carContext: CarContext, title: String, value: String?) : this(carContext, 1) {
        label = title
        this.value = value
    }

    /**
     * Mode 2 builds the renderer and surface callback once here, then registers a lifecycle
     * observer of kind 0 that is given this screen.
     */
    constructor(carContext: CarContext, session: MelreNiaSession) : this(carContext, 2) {
        value = MapRenderer(carContext, session, session, false, null)
        label = ScreenCallback(12, this)
        lifecycle.addObserver(ScreenLifecycleObserver(carContext, 0, this))
    }

    /** The map mode's renderer and surface callback, as ScreenLifecycleObserver reads them. */
    val dataSource get() = value as MapRenderer
    /**
     * Valid only in mode 2; in the other modes label holds a String or null, and the cast throws
     * ClassCastException.
     */
    val surfaceCallback get() = label as ScreenCallback

    override fun onGetTemplate(): Template {
        when (mode) {
            0 -> {
                val gridTemplate = ItemList.Builder()
                // A null value means no current volume is known, which selects the coarse grid.
                val currentVolume = value as Int?
                if (currentVolume == null) {
                    // Steps of 10 give eleven items: 0, 10, and so on up to 100.
                    var volume = 0
                    while (volume <= 100) {
                        gridTemplate.addItem(
                            GridItem.Builder()
                                .setTitle("$volume%")
                                .setText(carContext.getString(R.string.volume_set_button))
                                .setImage(VolumeIcons.forLevel(carContext, volume))
                                .setOnClickListener(VolumeOptionListener(this, volume))
                                .build()
                        )
                        volume += 10
                    }
                } else {
                    // The window is clamped to 0..100: a current volume of 3 gives 0..8 (9 items),
                    // and 50 gives 45..55 (11 items), all after the refresh item.
                    val start = maxOf(0, currentVolume - 5)
                    val end = minOf(100, currentVolume + 5)
                    gridTemplate.addItem(
                        GridItem.Builder()
                            .setTitle(carContext.getString(R.string.volume_refresh_title))
                            .setText(carContext.getString(R.string.volume_refresh_text))
                            .setImage(
                                CarIcon.Builder(
                                    IconCompat.createWithResource(
                                        carContext,
                                        R.drawable.ic_sync
                                    )
                                ).build()
                            )
                            .setOnClickListener(ScreenActionListener(this, 0))
                            .build()
                    )

                    for (volume in start..end) {
                        gridTemplate.addItem(
                            GridItem.Builder()
                                .setTitle("$volume%")
                                .setText(carContext.getString(R.string.volume_nearby_button))
                                .setImage(VolumeIcons.forLevel(carContext, volume))
                                .setOnClickListener(VolumeOptionListener(this, volume))
                                .build()
                        )
                    }
                }

                val statusTitle = VolumeStatus.current
                val statusKey = label as String?
                val title = when {
                    statusKey != null && statusTitle != null -> carContext.getString(
                        R.string.volume_status_title_full,
                        statusKey,
                        statusTitle
                    )

                    statusKey != null -> carContext.getString(R.string.volume_status_title, statusKey)
                    statusTitle != null -> carContext.getString(R.string.volume_status_go_active)
                    else -> carContext.getString(R.string.volume_status_go_idle)
                }

                return GridTemplate.Builder().apply {
                    setHeader(Header.Builder().apply {
                        setTitle(title)
                        setStartHeaderAction(Action.BACK)
                    }.build())
                    setSingleList(gridTemplate.build())
                }.build()
            }

            1 -> {
                // Both casts need mode 1 data: value is the message body and label the title.
                val messageTemplate = LongMessageTemplate.Builder(value as String)
                messageTemplate.setTitle(label as String)
                messageTemplate.setHeaderAction(Action.BACK)
                return messageTemplate.build()
            }

            else -> {
                // The settings icon goes in the regular action strip, while the map action strip
                // holds only the built-in PAN action, which lets the host enter pan mode and
                // report it to PanModeHandler.
                val mainAction = ActionStrip.Builder().addAction(
                    Action.Builder()
                        .setIcon(
                            CarIcon.Builder(
                                IconCompat.createWithResource(carContext, R.drawable.ic_settings)
                            ).build()
                        )
                        .setOnClickListener(MapActionClickListener())
                        .build()
                ).build()
                val panAction = ActionStrip.Builder().addAction(Action.PAN).build()
                return NavigationTemplate.Builder()
                    .setBackgroundColor(CarColor.BLUE)
                    .setActionStrip(mainAction)
                    .setMapActionStrip(panAction)
                    .setPanModeListener(PanModeHandler(15, this))
                    .build()
            }
        }
    }
}
