/*
 * Gives the car screens second names through type aliases, which create no new types, and builds
 * the messages log screen. MessagesScreen uses the lifecycle scope of the screen on top of the
 * ScreenManager stack. A screen must therefore be on the stack when it is called, and the
 * monitor's work is tied to that screen's lifecycle rather than to the new log screen's.
 */
package app.melrenia

import androidx.car.app.CarContext
import androidx.car.app.ScreenManager
import androidx.lifecycle.lifecycleScope
import app.tracking.LogMonitor
import app.tracking.LogTab

// The other names the car screens' callers use for the classes that hold them.

/** The screen ScreenLifecycleObserver's type 0 serves: MainScreen registers it for its map mode. */
typealias AaProxyScreen = MainScreen

/** The vehicle speed screen (ScreenLifecycleObserver's type 2 and its (screen, context) form). */
typealias VemScreen = TripSpeedScreen

/** The trip screen's buttons: START, STOP, RESET, back to the menu, back. */
typealias TripClickListener = TrackingActionListener

typealias TripContent = ContentType

typealias RefreshListener = VemListener

/**
 * The messages log (LogScreen over MESSAGES, whose refresh() the menu calls), polled in the scope
 * of the screen that opens it, as the proxy log menu's monitor is.
 */
fun MessagesScreen(carContext: CarContext): LogScreen = LogScreen(
    carContext,
    LogMonitor(carContext.getCarService(ScreenManager::class.java).top.lifecycleScope, ::resultLoadCoroutine),
    LogTab.MESSAGES,
)
