package app.melrenia

import android.os.Handler
import android.os.Looper
import androidx.car.app.model.Action
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.N_2
import androidx.car.app.model.OnClickDelegateImpl
import androidx.car.app.model.Tab
import androidx.car.app.model.TabContents
import androidx.car.app.model.TabTemplate
import androidx.car.app.model.Y_2
import androidx.car.app.model.a0_2
import androidx.car.app.model.a_2
import androidx.car.app.model.b0_2
import androidx.car.app.model.b_2
import androidx.car.app.model.d0_2
import androidx.car.app.model.i_2
import androidx.car.app.model.l_2
import androidx.car.app.model.m_2
import androidx.car.app.model.r_2
import androidx.car.app.model.u_2
import androidx.car.app.navigation.model.NavigationTemplate
import androidx.car.app.navigation.model.g_2
import androidx.car.app.p_2
import androidx.car.app.x_2
import androidx.core.graphics.drawable.IconCompat
import app.callbacks.RefreshTask
import app.callbacks.ScreenCallback
import app.channel.PluginChannel
import app.core.MoshiProvider
import app.listeners.PanListener
import app.observers.TripObserver
import app.session.ProxySession
import app.session.Slot
import app.settings.SettingsReader
import app.topics.PluginTopic
import app.tracking.TrackingStore
import com.github.braravex.aaproxycompanion.plugin.JsonEnvelope
import com.github.braravex.aaproxycompanion.plugin.SystemThemeData
import com.github.braravex.aaproxycompanion.service.apis.models.SETTINGS_KEYS
import java.util.HashSet
import java.util.Locale
import kotlin.math.roundToInt

class TripScreen : x_2 {

    // 0: navigation screen that reports the system theme, 1: trip tabs
    val mode: Int
    lateinit var contentType: Enum<*>
    val dataSource: Any
    var lastTheme: Any?
    val refreshTask: Any

    constructor(carContext: p_2, session: ProxySession, slot: Slot) : super(carContext) {
        this.mode = 0
        this.contentType = slot
        this.dataSource = PluginChannel(carContext, session, session, true, slot)
        this.lastTheme = "dark"
        this.refreshTask = ScreenCallback(13, this)
        e.a(SessionObserver(carContext, 1, this))
    }

    constructor(carContext: p_2) : super(carContext) {
        this.mode = 1
        // The setting is applied only when a value is stored; a null read leaves the current
        // update speed as it is.
        SettingsReader.read(carContext, SETTINGS_KEYS.TRIP_UPDATE_SPEED)?.let { Y7.q.h0(it) }
        this.contentType = ContentType.VALUES
        this.dataSource = TrackingStore(carContext.applicationContext)
        // In this mode lastTheme holds a main-thread Handler instead of a theme string, so it must
        // never be read as a String here.
        this.lastTheme = Handler(Looper.getMainLooper())
        this.refreshTask = RefreshTask(1, this, carContext, false)
        e.a(TripObserver(2, this))
    }

    override fun d(): d0_2 {
        when (this.mode) {
            0 -> {
                val resources = this.a_3.resources
                // uiMode and 48 masks the night-mode bits; 32 is the "night yes" value, so any
                // other value, including undefined, counts as light.
                val currentTheme = if ((resources.configuration.uiMode and 48) == 32) "dark" else "light"
                val lastTheme = this.lastTheme as String?
                if (currentTheme != lastTheme) {
                    this.lastTheme = currentTheme
                    val key = PluginTopic.SYSTEM_THEME.key()
                    val timestamp = System.currentTimeMillis()
                    val themeJson = MoshiProvider.get().a(SystemThemeData::class.java).toJson(SystemThemeData(currentTheme))
                    // The theme payload is serialized to JSON first and then wrapped as a string
                    // inside a timestamped envelope with version 1.
                    val envelope = MoshiProvider.get().a(JsonEnvelope::class.java).toJson(JsonEnvelope(timestamp, 1, themeJson))
                    (this.dataSource as PluginChannel).send(key, envelope)
                }
                val headerBuilder = b_2()
                val leftBuilder = a_2()
                val backIconCompat = IconCompat.b(this.a_3, 2131230952)
                // Validate the icon against the car icon constraints
                val iconConstraints = y.d_2.b
                iconConstraints.a(backIconCompat)
                val backIcon = CarIcon(backIconCompat, null, 1)
                y.d_2.c.b(backIcon)
                leftBuilder.b = backIcon
                val leftClick = OnClickDelegateImpl.create(ActionClickListener(this, 1))
                leftBuilder.c = leftClick
                
                headerBuilder.a(leftBuilder.a())
                val leftActions = headerBuilder.b()

                val rightBuilder = b_2()
                rightBuilder.a(Action.PAN)
                val rightActions = rightBuilder.b()

                val builder = g_2()
                y.c_2.b.a(CarColor.BLUE)
                builder.a = CarColor.BLUE
                y.b_2.n.a(leftActions.actions)
                builder.b = leftActions
                
                y.b_2.o.a(rightActions.actions)
                builder.c = rightActions
                
                builder.a(PanListener(16, this))
                // The navigation template needs an action strip; builder.b was assigned just
                // above, so this check only guards later edits.
                check(builder.b != null) { "Action strip for this template must be set" }
                return NavigationTemplate(builder)
            }
            else -> {
                val ctx = this.a_3
                
                val tabCallback = ScreenCallback(14, this)
                val builder = b0_2(tabCallback)
                val iconConstraints = y.d_2.b
                val iconTintConstraints = y.d_2.c

                // Create Tab 1
                val tabBuilder1 = Y_2()
                tabBuilder1.c(ctx.getString(2131886135))
                val valuesIconCompat = IconCompat.b(ctx, 2131231179)
                iconConstraints.a(valuesIconCompat)
                val valuesIcon = CarIcon(valuesIconCompat, null, 1)
                iconTintConstraints.b(valuesIcon)
                tabBuilder1.b = valuesIcon
                tabBuilder1.b("trip_values")
                builder.c.add(tabBuilder1.a())

                // Create Tab 2
                val tabBuilder2 = Y_2()
                tabBuilder2.c(ctx.getString(2131886103))
                val odometerIconCompat = IconCompat.b(ctx, 2131231061)
                iconConstraints.a(odometerIconCompat)
                val odometerIcon = CarIcon(odometerIconCompat, null, 1)
                iconTintConstraints.b(odometerIcon)
                tabBuilder2.b = odometerIcon
                tabBuilder2.b("trip_odometer")
                builder.c.add(tabBuilder2.a())

                // Create Tab 3
                val tabBuilder3 = Y_2()
                tabBuilder3.c(ctx.getString(2131886083))
                val actionsIconCompat = IconCompat.b(ctx, 2131231178)
                iconConstraints.a(actionsIconCompat)
                val actionsIcon = CarIcon(actionsIconCompat, null, 1)
                iconTintConstraints.b(actionsIcon)
                tabBuilder3.b = actionsIcon
                tabBuilder3.b("trip_actions")
                builder.c.add(tabBuilder3.a())

                // Set Active tab
                val activeTabId = (this.contentType as ContentType).contentId
                require(activeTabId.isNotEmpty()) { "The content ID cannot be null or empty" }
                builder.e = activeTabId

                val trackingStore = this.dataSource as TrackingStore

                val uiNode: d0_2
                when (this.contentType as ContentType) {
                    ContentType.VALUES -> {
                        val stats = trackingStore.currentStats()
                        val isUsingMph = java.lang.Boolean.parseBoolean(SettingsReader.read(ctx, SETTINGS_KEYS.USE_MPH))
                        val row = r_2()
                        
                        val statsBuilder = N_2()
                        statsBuilder.c(ctx.getString(2131886130))
                        statsBuilder.a((if (stats.active) ctx.getString(2131886125) else ctx.getString(2131886128)) + ctx.getString(2131886095))
                        statsBuilder.e = OnClickDelegateImpl.create(TripClickListener(this, 5))
                        row.a.add(statsBuilder.b())

                        val avgBuilder = N_2()
                        avgBuilder.c(ctx.getString(2131886093))
                        val averageSpeed = stats.averageSpeed
                        avgBuilder.a(
                            if (averageSpeed != null) {
                                val kmh = averageSpeed.toInt()
                                // Average speed is truncated to whole km/h before conversion; for
                                // example 99.9 km/h becomes 99, then 99 × 0.621371 ≈ 61.5, shown
                                // as 62 miles/h.
                                if (isUsingMph) String.format(Locale.US, "%d miles/h", (kmh * 0.621371).roundToInt())
                                else String.format(Locale.US, "%d km/h", kmh)
                            } else ctx.getString(2131886134)
                        )
                        row.a.add(avgBuilder.b())

                        val maxBuilder = N_2()
                        maxBuilder.c(ctx.getString(2131886131))
                        val maxSpeed = stats.maxSpeed
                        maxBuilder.a(
                            if (maxSpeed != null) {
                                val speed = maxSpeed.toDouble()
                                // Maximum speed keeps one decimal; for example 100.0 km/h is shown
                                // as 62.1 miles/h.
                                if (isUsingMph) String.format(Locale.US, "%.1f miles/h", speed * 0.621371f)
                                else String.format(Locale.US, "%.1f km/h", speed)
                            } else ctx.getString(2131886102)
                        )
                        row.a.add(maxBuilder.b())

                        val distanceBuilder = N_2()
                        distanceBuilder.c(ctx.getString(2131886094))
                        val distance = stats.distance
                        distanceBuilder.a(
                            if (isUsingMph) String.format(Locale.US, "%.2f miles", distance * 0.621371f)
                            else String.format(Locale.US, "%.2f km", distance)
                        )
                        row.a.add(distanceBuilder.b())

                        val durationBuilder = N_2()
                        durationBuilder.c(ctx.getString(2131886096))
                        // Whole seconds are kept; for example 3,725,000 ms gives 3725 s, shown as
                        // 1:02:05, while 125,000 ms is shown as 02:05 without an hour field.
                        val totalSeconds = stats.durationMillis / 1000
                        val hours = totalSeconds / 3600
                        val minutes = totalSeconds % 3600 / 60
                        val seconds = totalSeconds % 60
                        durationBuilder.a(
                            if (hours > 0L) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                            else String.format(Locale.US, "%02d:%02d", minutes, seconds)
                        )
                        row.a.add(durationBuilder.b())

                        val listBuilder = u_2()
                        listBuilder.b = row.a()
                        // Clearing the list leaves the row list as the only content of this pane.
                        listBuilder.c.clear()
                        val titleBuilder = m_2()
                        titleBuilder.e(ctx.getString(2131886132))
                        listBuilder.b(titleBuilder.b())
                        uiNode = listBuilder.a()
                    }
                    ContentType.ODOMETER -> {
                        val stats = trackingStore.currentStats()
                        val isUsingMph = java.lang.Boolean.parseBoolean(SettingsReader.read(ctx, SETTINGS_KEYS.USE_MPH))
                        val row = r_2()
                        
                        val statsBuilder = N_2()
                        statsBuilder.c(ctx.getString(2131886130))
                        statsBuilder.a((if (stats.active) ctx.getString(2131886125) else ctx.getString(2131886128)) + ctx.getString(2131886095))
                        statsBuilder.e = OnClickDelegateImpl.create(TripClickListener(this, 4))
                        row.a.add(statsBuilder.b())

                        val distBuilder = N_2()
                        distBuilder.c(ctx.getString(2131886103))
                        val tripDistance = stats.tripDistance
                        distBuilder.a(
                            if (tripDistance != null) {
                                val d = tripDistance.toInt()
                                // Trip distance and odometer arrive in tenths of a kilometre; for
                                // example 1234 becomes 123.4 km or about 76.7 miles.
                                if (isUsingMph) String.format(Locale.US, "%.1f miles", (d * 0.621371) / 10.0f)
                                else String.format(Locale.US, "%.1f km", d / 10.0f)
                            } else ctx.getString(2131886134)
                        )
                        row.a.add(distBuilder.b())

                        val odoBuilder = N_2()
                        odoBuilder.c(ctx.getString(2131886133))
                        val odometer = stats.odometer
                        odoBuilder.a(
                            if (odometer != null) {
                                val d = odometer.toInt()
                                if (isUsingMph) String.format(Locale.US, "%.1f miles", (d * 0.621371) / 10.0f)
                                else String.format(Locale.US, "%.1f km", d / 10.0f)
                            } else ctx.getString(2131886134)
                        )
                        row.a.add(odoBuilder.b())

                        val listBuilder = u_2()
                        listBuilder.b = row.a()
                        listBuilder.c.clear()
                        val titleBuilder = m_2()
                        titleBuilder.e(ctx.getString(2131886103))
                        listBuilder.b(titleBuilder.b())
                        uiNode = listBuilder.a()
                    }
                    ContentType.ACTIONS -> {
                        val resetTripIconCompat = IconCompat.b(ctx, 2131231175)
                        iconConstraints.a(resetTripIconCompat)
                        val resetTripIcon = CarIcon(resetTripIconCompat, null, 1)
                        val resetSpeedIconCompat = IconCompat.b(ctx, 2131231180)
                        iconConstraints.a(resetSpeedIconCompat)
                        val resetSpeedIcon = CarIcon(resetSpeedIconCompat, null, 1)
                        val clearHistoryIconCompat = IconCompat.b(ctx, 2131231062)
                        iconConstraints.a(clearHistoryIconCompat)
                        val clearHistoryIcon = CarIcon(clearHistoryIconCompat, null, 1)
                        val settingsIconCompat = IconCompat.b(ctx, 2131230952)
                        iconConstraints.a(settingsIconCompat)
                        val settingsIcon = CarIcon(settingsIconCompat, null, 1)

                        val actionsGridList = r_2()
                        
                        val resetTripSim = i_2()
                        resetTripSim.d(ctx.getString(2131886123))
                        resetTripSim.c(ctx.getString(2131886124))
                        resetTripSim.b(resetTripIcon)
                        resetTripSim.e = OnClickDelegateImpl.create(TripClickListener(this, 0))
                        actionsGridList.a.add(resetTripSim.a())

                        val resetSpeedSim = i_2()
                        resetSpeedSim.d(ctx.getString(2131886126))
                        resetSpeedSim.c(ctx.getString(2131886127))
                        resetSpeedSim.b(resetSpeedIcon)
                        resetSpeedSim.e = OnClickDelegateImpl.create(TripClickListener(this, 1))
                        actionsGridList.a.add(resetSpeedSim.a())

                        val clearHistorySim = i_2()
                        clearHistorySim.d(ctx.getString(2131886118))
                        clearHistorySim.c(ctx.getString(2131886119))
                        clearHistorySim.b(clearHistoryIcon)
                        clearHistorySim.e = OnClickDelegateImpl.create(TripClickListener(this, 2))
                        actionsGridList.a.add(clearHistorySim.a())

                        val settingsSim = i_2()
                        settingsSim.d(ctx.getString(2131886084))
                        settingsSim.c(ctx.getString(2131886121))
                        settingsSim.b(settingsIcon)
                        settingsSim.e = OnClickDelegateImpl.create(TripClickListener(this, 3))
                        actionsGridList.a.add(settingsSim.a())

                        val gridBuilder = l_2()
                        gridBuilder.a = actionsGridList.a()
                        val pane = m_2()
                        pane.e(ctx.getString(2131886083))
                        gridBuilder.b(pane.b())
                        uiNode = gridBuilder.a()
                    }
                }

                val a0Builder = a0_2()
                // Tab contents accept only certain template classes; checking here fails with the
                // class name instead of an unclear error later.
                require(y.i_2.b.a.contains(uiNode.javaClass)) { "Type is not allowed in tabs: " + uiNode.javaClass.simpleName }
                a0Builder.a = uiNode
                builder.d = TabContents(a0Builder)
                y.b_2.p.a(listOf(Action.APP_ICON))
                builder.b = Action.APP_ICON

                // Same checks the tab template builder performs before building
                val hasTabs = (builder.d != null) && !builder.c.isEmpty()
                
                check(hasTabs) { "Template is not in a loading state but does not contain tabs or tab contents" }

                check(!(hasTabs && (builder.e == null))) { "Template requires setting content ID for the active tab when not in Loading state" }
                
                if (hasTabs && builder.e != null) {
                    // The tab count must stay within the car's allowed range; three tabs are
                    // added, so a smaller maximum would fail at this point.
                    val capacity = y.j.c
                    val size = builder.c.size
                    val minTabs = capacity.b
                    require(size >= minTabs) { "There must be at least $minTabs tab(s) added, but only found ${builder.c.size}" }
                    val maxTabs = capacity.a
                    require(builder.c.size <= maxTabs) { "There cannot be more than $maxTabs tabs added, found ${builder.c.size}" }
                    
                    val ids = HashSet<String>()
                    var matchingFound = false
                    for (t in builder.c) {
                        val id = (t as Tab).contentId
                        if (builder.e == id) {
                            matchingFound = true
                        }
                        // Tab IDs must be unique; a repeated ID fails as soon as it is seen,
                        // before the active-ID match is checked.
                        require(ids.add(id)) { "Found duplicate tab ID: $id. Each tab must have a unique ID." }
                    }
                    require(matchingFound) { "There is no tab with content ID matching the active tab content ID set on the template" }
                }

                require(builder.b != null) { "Template requires a Header Action of TYPE_APP_ICON when not in Loading state" }
                
                return TabTemplate(builder)
            }
        }
    }
}
