/*
 * Runs the car app's session in the test host and prints the rows of each screen it reaches, for a
 * person to read; nothing is asserted. show() turns a screen's template into printed lines and
 * hands back a ListTemplate, so the next row can be clicked. The root's rows are captured once and
 * reused for every later click.
 */
package start

import android.content.Intent
import androidx.car.app.OnDoneCallback
import androidx.car.app.Screen
import androidx.car.app.model.GridItem
import androidx.car.app.model.GridTemplate
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.TabTemplate
import androidx.car.app.model.Row
import androidx.car.app.testing.ScreenController
import androidx.car.app.testing.SessionController
import androidx.car.app.testing.TestCarContext
import androidx.car.app.testing.TestScreenManager
import androidx.lifecycle.Lifecycle
import com.github.braravex.aaproxycompanion.car.PluginCarAppService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import app.bt.DeviceLink

/**
 * Starts the car app in the car library's test host (not a test): creates PluginCarAppService's
 * session, opens its root screen and prints its template's rows, then taps "Proxy logs" and prints
 * the rows of the screen it pushes, then opens the AA proxy log and prints the lines it fetched
 * from the device stand-in. Then it taps the other rows and prints the screens they push: the volume
 * grid, the messages log, the trip computer's tabs and the vehicle speed screen.
 * Run: mvn -q -o test -Dtest=CarStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class CarStart {
    @Test
    fun start() {
        // The device the car's log screen reads from, as the app meets it in the car.
        DeviceLink.device()
        // Same start-up as CarSessionTest's startSession(): the service, a test car context, a
        // session moved to STARTED, then the screen stack.
        val service = Robolectric.setupService(PluginCarAppService::class.java)
        val carContext = TestCarContext.createCarContext(service.applicationContext)
        SessionController(service.onCreateSession(), carContext, Intent()).moveToState(Lifecycle.State.STARTED)
        val screens = carContext.getCarService(TestScreenManager::class.java)
        val root = show(screens.top)
        // The driver taps "Proxy logs": the root menu pushes the proxy log menu.
        (root.singleList!!.items[2] as Row).onClickDelegate!!.sendClick(object : OnDoneCallback {})
        val menu = show(screens.top)
        // Its "AA Proxy" row opens the proxy's log, which the screen polls from the device.
        (menu.singleList!!.items[0] as Row).onClickDelegate!!.sendClick(object : OnDoneCallback {})
        // The test moves the log screen to STARTED itself. The loop then idles the main looper
        // every 50 ms until rows arrive or 20 s pass, and whatever is there gets printed either
        // way.
        ScreenController(screens.top).moveToState(Lifecycle.State.STARTED)
        val deadline = System.currentTimeMillis() + 20_000
        while ((screens.top.onGetTemplate() as ListTemplate).singleList!!.items.isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        show(screens.top)
        // The other rows: the volume grid, the messages log, the trip computer and the vehicle speed.
        for (row in listOf(0, 1, 3, 4)) {
            (root.singleList!!.items[row] as Row).onClickDelegate!!.sendClick(object : OnDoneCallback {})
            // Each click pushes on top of the previous screen, and the root's captured rows still
            // respond to clicks.
            show(screens.top)
        }
    }

    /**
     * For a TabTemplate, the tab titles are printed and only the active tab's content is shown.
     */
    private fun show(screen: Screen): ListTemplate {
        val shown = screen.onGetTemplate()
        val tabs = shown as? TabTemplate
        val template = tabs?.tabContents?.template ?: shown
        tabs?.let { println("car screen ${screen.javaClass.name}: tabs ${it.tabs.map { tab -> tab.title }}, showing ${it.activeTabContentId}") }
        // Grids print their item titles. Anything else is cast to ListTemplate, so a screen
        // showing another template type throws ClassCastException here.
        val (title, items) = when (template) {
            is GridTemplate -> template.header?.title to template.singleList!!.items.map { (it as GridItem).title }
            else -> (template as ListTemplate).header?.title to template.singleList!!.items.map { "${(it as Row).title} ${it.texts.joinToString()}" }
        }
        println("car screen ${screen.javaClass.name}: $title")
        items.forEachIndexed { i, item -> println("  row $i: $item") }
        // A grid gives back an empty list rather than null, so a caller reading singleList!!.items
        // gets no rows.
        return template as? ListTemplate ?: ListTemplate.Builder().setSingleList(ItemList.Builder().build()).build()
    }
}
