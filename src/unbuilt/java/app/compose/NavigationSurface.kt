/*
 * Draws a Compose UI onto a car-supplied Surface by creating a virtual display over it, showing a
 * DisplayPresentation on that display and hosting a ComposeView inside it. The Compose state
 * holders are read by NavigationSurfaceContent, which receives this object, so setters here redraw
 * the UI. attachSurface must run before tap or scroll do anything. release tears down the display,
 * dialog and plugin connection and zeroes the size, and attachSurface calls release itself before
 * rebuilding. When useSystemTheme is set, attaching also seeds the plugin data with a dark theme
 * and reads the plugin package and service from settings.
 */
package app.compose

import android.graphics.Rect
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.InputDevice
import android.view.MotionEvent
import android.view.Surface
import android.widget.FrameLayout
import androidx.car.app.CarContext
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.bt.MoshiHolder
import app.parcel.PluginDataType
import app.pluginconfig.PluginId
import app.pluginconfig.PluginNamePair
import app.pluginhost.PluginConnection
import app.settings2.SettingsStore
import com.github.braravex.aaproxycompanion.plugin.JsonEnvelope
import com.github.braravex.aaproxycompanion.plugin.SystemThemeData
import java.util.concurrent.CopyOnWriteArrayList
import l1.o0_2

class NavigationSurface(
    val carContext: CarContext,
    val lifecycleOwner: LifecycleOwner,
    val savedStateRegistryOwner: SavedStateRegistryOwner,
    val useSystemTheme: Boolean,
    val pluginConfig: PluginId?,
) {
    /**
     * insets and safeArea are only replaced with copies of the caller's Rect, so later changes to
     * that Rect do not alter the state.
     */
    val insets = mutableStateOf(Rect())
    val safeArea = mutableStateOf(Rect())
    /**
     * surfaceWidth and surfaceHeight are the surface size in pixels, or 0 when nothing is
     * attached; tap and scroll scale coordinates against them.
     */
    val surfaceWidth = mutableIntStateOf(0)
    val surfaceHeight = mutableIntStateOf(0)
    val counter = mutableIntStateOf(0)
    /**
     * Maps a data key to its JSON string; each update assigns a new map so Compose sees a new
     * value.
     */
    val pluginDataState = mutableStateOf<Map<String, String>>(emptyMap())
    /**
     * Raised by one on every putPluginData, even when the stored JSON is unchanged.
     */
    val dataVersion = mutableIntStateOf(0)
    val listeners = CopyOnWriteArrayList<() -> Unit>()
    var composeView: ComposeView? = null
    var display: VirtualDisplay? = null
    var dialog: DisplayPresentation? = null
    /**
     * Created in attachSurface and cleared in release, both only when useSystemTheme is set.
     */
    var connection: PluginConnection? = null
    /**
     * pluginPackage and pluginService stay empty when no plugin is configured or either setting is
     * blank.
     */
    var pluginPackage = ""
    var pluginService = ""

    /**
     * Non-positive sizes are ignored, and so is a repeat of the current size while a display
     * exists; for example 800x480 twice keeps the first display, while a later 1024x600 rebuilds
     * everything.
     */
    fun attachSurface(surface: Surface, width: Int, height: Int, density: Int) {
        if (width <= 0 || height <= 0) {
            return
        }
        if (display != null && surfaceWidth.intValue == width && surfaceHeight.intValue == height) {
            return
        }
        // release zeroes the stored size, so the new size must be written after it.
        release()
        surfaceWidth.intValue = width
        surfaceHeight.intValue = height
        val displayManager = carContext.getSystemService("display") as DisplayManager
        // 8: the virtual display shows only its own content
        display = displayManager.createVirtualDisplay("AANavigationComposeSurface", width, height, density, surface, 8)
        // If no display is created, the method stops with the size already stored but no view, so
        // tap and scroll still return early.
        val virtualDisplay = display ?: return
        val targetDisplay = virtualDisplay.display ?: return
        // theme resource of the navigation surface
        val displayContext = ContextThemeWrapper(carContext, 2131952219)
        if (useSystemTheme) {
            // Existing entries are kept; only the system theme key is overwritten with the dark
            // theme envelope.
            val current = pluginDataState.value
            val themeJson = MoshiHolder.getMoshi().adapter(SystemThemeData::class.java).toJson(SystemThemeData("dark"))
            val envelope = JsonEnvelope(System.currentTimeMillis(), 1, themeJson)
            val envelopeJson = MoshiHolder.getMoshi().adapter(JsonEnvelope::class.java).toJson(envelope)
            pluginDataState.value = current + (PluginDataType.SYSTEM_THEME.key to envelopeJson)
            connection = PluginConnection(carContext)
            // Yields null when there is no config or either stored value is blank.
            val plugin = pluginConfig?.let { cfg ->
                val pkg = SettingsStore.getString(carContext, cfg.packageKey).orEmpty()
                val svc = SettingsStore.getString(carContext, cfg.serviceKey).orEmpty()
                if (pkg.isBlank() || svc.isBlank()) null else PluginNamePair(pkg, svc) }
            pluginPackage = plugin?.packageName.orEmpty()
            pluginService = plugin?.serviceName.orEmpty()
        }
        val presentation = DisplayPresentation(displayContext, targetDisplay)
        presentation.show()
        // The root and the ComposeView both get the lifecycle and saved-state owners, because
        // views on a presentation have no activity to find them from.
        val root = FrameLayout(displayContext).apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            setViewTreeLifecycleOwner(lifecycleOwner)
            setViewTreeSavedStateRegistryOwner(savedStateRegistryOwner)
        }
        val view = ComposeView(displayContext).apply {
            setViewCompositionStrategy(o0_2.e)
            setViewTreeLifecycleOwner(lifecycleOwner)
            setViewTreeSavedStateRegistryOwner(savedStateRegistryOwner)
        }
        root.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        presentation.setContentView(root)
        // composeView and dialog are set only after the content is in place.
        view.setContent { NavigationSurfaceContent(this@NavigationSurface) }
        composeView = view
        dialog = presentation
    }

    /**
     * Works when nothing is attached, since each handle is null-checked before use.
     */
    fun release() {
        composeView = null
        dialog?.dismiss()
        dialog = null
        display?.release()
        display = null
        insets.value = Rect()
        safeArea.value = Rect()
        surfaceWidth.intValue = 0
        surfaceHeight.intValue = 0
        counter.intValue = 0
        if (useSystemTheme) {
            val current = connection
            if (current != null) {
                val serviceConnection = current.serviceConnection
                if (serviceConnection != null) {
                    // A failing unbind is caught so that reset and the clearing below still run.
                    runCatching { current.context.unbindService(serviceConnection) }
                }
                current.reset()
            }
            connection = null
            pluginPackage = ""
            pluginService = ""
        }
    }

    fun setSafeArea(rect: Rect) {
        safeArea.value = Rect(rect)
    }

    fun setInsets(rect: Rect) {
        insets.value = Rect(rect)
    }

    fun putPluginData(key: String, json: String) {
        pluginDataState.value = pluginDataState.value + (key to json)
        dataVersion.intValue = dataVersion.intValue + 1
    }

    /**
     * Turns a surface-space delta into view pixels and posts a swipe that starts at the view
     * centre and moves opposite to the delta; with an 800x480 surface and a 1600x960 view the
     * scale is 2, so scroll(10, 5) swipes from (800, 480) to (780, 470).
     */
    fun scroll(x: Float, y: Float) {
        val view = composeView ?: return
        val width = surfaceWidth.intValue
        val height = surfaceHeight.intValue
        if (width <= 0 || height <= 0 || view.width <= 0 || view.height <= 0) {
            return
        }
        val scaleX = view.width.toFloat() / width.toFloat()
        val scaleY = view.height.toFloat() / height.toFloat()
        val centerX = view.width.toFloat() / 2.0f
        val centerY = view.height.toFloat() / 2.0f
        val uptime = SystemClock.uptimeMillis()
        view.post(SwipeGesture(uptime, centerX, centerY, view, centerX - x * scaleX, centerY - y * scaleY))
    }

    fun tap(x: Float, y: Float) {
        val view = composeView ?: return
        val width = surfaceWidth.intValue
        val height = surfaceHeight.intValue
        if (width <= 0 || height <= 0 || view.width <= 0 || view.height <= 0) {
            return
        }
        // Scales surface coordinates to view pixels; x = 400 on an 800-wide surface and a
        // 1600-wide view gives px = 800.
        val px = view.width.toFloat() * x / width.toFloat()
        val py = view.height.toFloat() * y / height.toFloat()
        val downTime = SystemClock.uptimeMillis()
        val downEvent = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, px, py, 0)
        // Marks the event as touchscreen input so the view handles it as a finger touch.
        downEvent.source = InputDevice.SOURCE_TOUCHSCREEN
        view.post(DelayedTouch(view, downEvent, downTime, px, py))
    }
}
