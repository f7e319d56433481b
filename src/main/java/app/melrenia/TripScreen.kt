/*
 * Builds the car trip computer as a three-tab TabTemplate, and contentType decides what the active
 * tab shows: a list of trip values, a list of odometer readings, or a grid of four action tiles.
 * Each onGetTemplate call takes a fresh snapshot from the TrackingStore in dataSource and reads
 * the USE_MPH setting, so numbers and units match those sources at the moment of the call. The
 * constructor reads TRIP_UPDATE_SPEED into updateMs and registers a TripObserver on the lifecycle.
 * Clickable items carry TripClickListener instances tagged with the integers 0 to 5.
 */
package app.melrenia

import android.os.Handler
import android.os.Looper
import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.CarIcon
import androidx.car.app.model.GridItem
import androidx.car.app.model.GridTemplate
import androidx.car.app.model.Header
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Tab
import androidx.car.app.model.TabContents
import androidx.car.app.model.TabTemplate
import androidx.car.app.model.Template
import androidx.core.graphics.drawable.IconCompat
import app.melrenia.callbacks.ScreenCallback
import app.tracking.TrackingStore
import com.github.braravex.aaproxycompanion.service.apis.models.SETTINGS_KEYS
import com.github.braravex.aaproxycompanion.service.apis.models.SettingsCache as SettingsReader
import java.util.Locale
import kotlin.math.roundToInt

/** The trip screen's tabs; contentId is the tab's id in the template. */
enum class ContentType(val contentId: String) {
    /**
     * onGetTemplate passes contentType's contentId to setActiveTabContentId, so each value here
     * must equal the literal its tab passes to setContentId. If they differ, the selected id names
     * none of the three tabs.
     */
    VALUES("trip_values"),
    ODOMETER("trip_odometer"),
    ACTIONS("trip_actions"),
}

/**
 * The trip computer: tabs of TrackingStore's values, the odometer and the tracking actions.
 * (Its map form, the navigation plugin screen that reports the system theme, stays in src/unbuilt:
 * nothing constructs it, and PluginChannel, ProxySession, Slot and PluginTopic exist nowhere.)
 */
class TripScreen(carContext: CarContext) : Screen(carContext) {

    // 1: trip tabs
    val mode: Int
    /**
     * The type is Enum<*>, but onGetTemplate casts the value to ContentType. Assigning any other
     * enum type makes the next template build throw ClassCastException.
     */
    var contentType: Enum<*>
    /**
     * Holds a TrackingStore built from the application context. onGetTemplate casts it back to
     * TrackingStore before each snapshot.
     */
    val dataSource: Any
    var lastTheme: Any?
    val refreshTask: Any
    /** Milliseconds between redraws while the screen is started (TRIP_UPDATE_SPEED). */
    var updateMs = 4000L

    init {
        this.mode = 1
        // Property initializers and init blocks run in declaration order, so updateMs already
        // holds 4000 here and the setting can replace it. If the declaration moved below this
        // block, its initializer would reset the value to 4000 afterwards. A missing setting or
        // text such as "fast" gives null from toLongOrNull and keeps 4000, while "2500" sets 2500
        // ms.
        SettingsReader.read(carContext, SETTINGS_KEYS.TRIP_UPDATE_SPEED)?.toLongOrNull()?.let { updateMs = it }
        // Every new screen opens on the values tab.
        this.contentType = ContentType.VALUES
        this.dataSource = TrackingStore(carContext.applicationContext)
        this.lastTheme = Handler(Looper.getMainLooper())
        this.refreshTask = RefreshTask(1, this, carContext, false)
        // Registered last, after every field is assigned. addObserver can dispatch lifecycle
        // events at once to bring the observer up to the current state, so the observer must not
        // see this screen half built.
        lifecycle.addObserver(TripObserver(2, this))
    }

    /**
     * Builds a new CarIcon from a drawable resource id on every call, so each template build
     * creates fresh icon objects.
     */
    private fun icon(id: Int) = CarIcon.Builder(IconCompat.createWithResource(carContext, id)).build()

    /**
     * Rebuilds the whole template on each call. All three tabs are always added, but only the tab
     * chosen by contentType gets content. Values are read during the call, so the shown numbers
     * change only when the host asks for a new template.
     */
    override fun onGetTemplate(): Template {
                val ctx = this.carContext

                val tabCallback = ScreenCallback(14, this)
                val builder = TabTemplate.Builder(tabCallback)

                // Create Tab 1
                val tabBuilder1 = Tab.Builder()
                tabBuilder1.setTitle(ctx.getString(2131886135))
                tabBuilder1.setIcon(icon(2131231179))
                // This literal and the two below must stay equal to the contentId values of
                // ContentType, because the active tab is chosen by those values.
                tabBuilder1.setContentId("trip_values")
                builder.addTab(tabBuilder1.build())

                // Create Tab 2
                val tabBuilder2 = Tab.Builder()
                tabBuilder2.setTitle(ctx.getString(2131886103))
                tabBuilder2.setIcon(icon(2131231061))
                tabBuilder2.setContentId("trip_odometer")
                builder.addTab(tabBuilder2.build())

                // Create Tab 3
                val tabBuilder3 = Tab.Builder()
                tabBuilder3.setTitle(ctx.getString(2131886083))
                tabBuilder3.setIcon(icon(2131231178))
                tabBuilder3.setContentId("trip_actions")
                builder.addTab(tabBuilder3.build())

                // Set Active tab
                val activeTabId = (this.contentType as ContentType).contentId
                // The highlighted tab and the content built below both come from contentType, so
                // the two always agree.
                builder.setActiveTabContentId(activeTabId)

                val trackingStore = this.dataSource as TrackingStore

                val uiNode: Template
                // uiNode is a val that each branch assigns exactly once. This when covers every
                // ContentType, which is why Kotlin accepts it without an else; a new enum value
                // needs its own branch here.
                when (this.contentType as ContentType) {
                    ContentType.VALUES -> {
                        // One snapshot per build, so every row on this tab comes from the same
                        // reading.
                        val stats = trackingStore.snapshot()
                        // parseBoolean returns true only for "true" in any letter case. A missing
                        // setting (null) or any other text shows metric units.
                        val isUsingMph = java.lang.Boolean.parseBoolean(SettingsReader.read(ctx, SETTINGS_KEYS.USE_MPH))
                        val row = ItemList.Builder()

                        val statsBuilder = Row.Builder()
                        statsBuilder.setTitle(ctx.getString(2131886130))
                        // Shows one of two strings, chosen by isTracking, followed by a fixed
                        // suffix string.
                        statsBuilder.addText((if (stats.isTracking) ctx.getString(2131886125) else ctx.getString(2131886128)) + ctx.getString(2131886095))
                        // Code 5 marks this status row. The odometer tab's status row uses 4 and
                        // the action tiles use 0 to 3.
                        statsBuilder.setOnClickListener(TripClickListener(this, 5))
                        row.addItem(statsBuilder.build())

                        val avgBuilder = Row.Builder()
                        avgBuilder.setTitle(ctx.getString(2131886093))
                        val averageSpeed = stats.averageSpeedKmh
                        avgBuilder.addText(
                            if (averageSpeed != null) {
                                // Speed is cut to whole km/h before conversion. For example, 99.9
                                // shows as "99 km/h", and in miles 99 × 0.621371 = 61.5 rounds to
                                // "62 miles/h".
                                val kmh = averageSpeed.toInt()
                                if (isUsingMph) String.format(Locale.US, "%d miles/h", (kmh * 0.621371).roundToInt())
                                else String.format(Locale.US, "%d km/h", kmh)
                            } else ctx.getString(2131886134)
                        )
                        row.addItem(avgBuilder.build())

                        // The store keeps the last speed (snapshot), where this row once read a
                        // maximum (currentStats).
                        val maxBuilder = Row.Builder()
                        maxBuilder.setTitle(ctx.getString(2131886131))
                        val maxSpeed = stats.currentSpeedKmh
                        maxBuilder.addText(
                            if (maxSpeed != null) {
                                // Shown to one decimal: 88.0 prints "88.0 km/h", and 88 × 0.621371
                                // ≈ 54.68 prints "54.7 miles/h". A null value uses a different
                                // placeholder string from the one in the average row.
                                val speed = maxSpeed.toDouble()
                                if (isUsingMph) String.format(Locale.US, "%.1f miles/h", speed * 0.621371f)
                                else String.format(Locale.US, "%.1f km/h", speed)
                            } else ctx.getString(2131886102)
                        )
                        row.addItem(maxBuilder.build())

                        val distanceBuilder = Row.Builder()
                        distanceBuilder.setTitle(ctx.getString(2131886094))
                        val distance = stats.totalDistanceKm
                        // Always shown with two decimals: 10.0 shows "10.00 km", or 6.21371
                        // rounded to "6.21 miles".
                        distanceBuilder.addText(
                            if (isUsingMph) String.format(Locale.US, "%.2f miles", distance * 0.621371f)
                            else String.format(Locale.US, "%.2f km", distance)
                        )
                        row.addItem(distanceBuilder.build())

                        val durationBuilder = Row.Builder()
                        durationBuilder.setTitle(ctx.getString(2131886096))
                        // Integer division drops the leftover milliseconds. For example, 3,725,000
                        // ms gives 3725 s, which is 1 h 2 min 5 s and shows "1:02:05". Under an
                        // hour, 125,000 ms shows "02:05".
                        val totalSeconds = stats.elapsedMs / 1000
                        val hours = totalSeconds / 3600
                        val minutes = totalSeconds % 3600 / 60
                        val seconds = totalSeconds % 60
                        durationBuilder.addText(
                            if (hours > 0L) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                            else String.format(Locale.US, "%02d:%02d", minutes, seconds)
                        )
                        row.addItem(durationBuilder.build())

                        val listBuilder = ListTemplate.Builder()
                        listBuilder.setSingleList(row.build())
                        val titleBuilder = Header.Builder()
                        titleBuilder.setTitle(ctx.getString(2131886132))
                        listBuilder.setHeader(titleBuilder.build())
                        uiNode = listBuilder.build()
                    }
                    ContentType.ODOMETER -> {
                        val stats = trackingStore.snapshot()
                        val isUsingMph = java.lang.Boolean.parseBoolean(SettingsReader.read(ctx, SETTINGS_KEYS.USE_MPH))
                        val row = ItemList.Builder()

                        val statsBuilder = Row.Builder()
                        statsBuilder.setTitle(ctx.getString(2131886130))
                        statsBuilder.addText((if (stats.isTracking) ctx.getString(2131886125) else ctx.getString(2131886128)) + ctx.getString(2131886095))
                        // This status row is the same as the one on the values tab, but its
                        // listener code is 4 instead of 5.
                        statsBuilder.setOnClickListener(TripClickListener(this, 4))
                        row.addItem(statsBuilder.build())

                        val distBuilder = Row.Builder()
                        distBuilder.setTitle(ctx.getString(2131886103))
                        val tripDistance = stats.tripOdometerKm
                        distBuilder.addText(
                            if (tripDistance != null) {
                                // The value is cut to an integer and then divided by 10. A stored
                                // 1234 shows "123.4 km", and 1234 × 0.621371 / 10 ≈ 76.68 shows
                                // "76.7 miles". Any fraction such as 1234.9 is dropped before
                                // dividing.
                                val d = tripDistance.toInt()
                                if (isUsingMph) String.format(Locale.US, "%.1f miles", (d * 0.621371) / 10.0f)
                                else String.format(Locale.US, "%.1f km", d / 10.0f)
                            } else ctx.getString(2131886134)
                        )
                        row.addItem(distBuilder.build())

                        val odoBuilder = Row.Builder()
                        odoBuilder.setTitle(ctx.getString(2131886133))
                        val odometer = stats.odometerKm
                        odoBuilder.addText(
                            if (odometer != null) {
                                // Uses the same scaling as the trip row: 50000 shows "5000.0 km".
                                val d = odometer.toInt()
                                if (isUsingMph) String.format(Locale.US, "%.1f miles", (d * 0.621371) / 10.0f)
                                else String.format(Locale.US, "%.1f km", d / 10.0f)
                            } else ctx.getString(2131886134)
                        )
                        row.addItem(odoBuilder.build())

                        val listBuilder = ListTemplate.Builder()
                        listBuilder.setSingleList(row.build())
                        val titleBuilder = Header.Builder()
                        // The header reuses the odometer tab's title string.
                        titleBuilder.setTitle(ctx.getString(2131886103))
                        listBuilder.setHeader(titleBuilder.build())
                        uiNode = listBuilder.build()
                    }
                    ContentType.ACTIONS -> {
                        // One icon per tile is built up front. The tiles take TripClickListener
                        // codes 0 to 3 in the order they are shown.
                        val resetTripIcon = icon(2131231175)
                        val resetSpeedIcon = icon(2131231180)
                        val clearHistoryIcon = icon(2131231062)
                        val settingsIcon = icon(2131230952)

                        val actionsGridList = ItemList.Builder()

                        val resetTripSim = GridItem.Builder()
                        resetTripSim.setTitle(ctx.getString(2131886123))
                        resetTripSim.setText(ctx.getString(2131886124))
                        resetTripSim.setImage(resetTripIcon)
                        resetTripSim.setOnClickListener(TripClickListener(this, 0))
                        actionsGridList.addItem(resetTripSim.build())

                        val resetSpeedSim = GridItem.Builder()
                        resetSpeedSim.setTitle(ctx.getString(2131886126))
                        resetSpeedSim.setText(ctx.getString(2131886127))
                        resetSpeedSim.setImage(resetSpeedIcon)
                        resetSpeedSim.setOnClickListener(TripClickListener(this, 1))
                        actionsGridList.addItem(resetSpeedSim.build())

                        val clearHistorySim = GridItem.Builder()
                        clearHistorySim.setTitle(ctx.getString(2131886118))
                        clearHistorySim.setText(ctx.getString(2131886119))
                        clearHistorySim.setImage(clearHistoryIcon)
                        clearHistorySim.setOnClickListener(TripClickListener(this, 2))
                        actionsGridList.addItem(clearHistorySim.build())

                        val settingsSim = GridItem.Builder()
                        settingsSim.setTitle(ctx.getString(2131886084))
                        settingsSim.setText(ctx.getString(2131886121))
                        settingsSim.setImage(settingsIcon)
                        settingsSim.setOnClickListener(TripClickListener(this, 3))
                        actionsGridList.addItem(settingsSim.build())

                        val gridBuilder = GridTemplate.Builder()
                        gridBuilder.setSingleList(actionsGridList.build())
                        val pane = Header.Builder()
                        pane.setTitle(ctx.getString(2131886083))
                        // The grid header reuses the actions tab's title string.
                        gridBuilder.setHeader(pane.build())
                        uiNode = gridBuilder.build()
                    }
                }

                // Only the active tab's content is attached; in this build the other two tabs have
                // just a title and an icon.
                builder.setTabContents(TabContents.Builder(uiNode).build())
                builder.setHeaderAction(Action.APP_ICON)
                return builder.build()
    }
}
