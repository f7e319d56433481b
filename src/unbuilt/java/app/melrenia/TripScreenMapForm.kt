// Cut from app/melrenia/TripScreen.kt (built: the trip computer's tabs over TrackingStore): its map
// form, mode 0, the navigation plugin screen that sends the system theme to the plugin channel and
// draws a NavigationTemplate. Nothing in the code constructs it (only TripScreen(carContext) is
// called, by MenuClickListener), and its classes (PluginChannel, ProxySession, Slot, PluginTopic,
// SessionObserver, PanListener, ActionClickListener, MoshiProvider) exist nowhere: stays out.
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
