package start

import android.content.Intent
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.testing.SessionController
import androidx.car.app.testing.TestCarContext
import androidx.car.app.testing.TestScreenManager
import androidx.lifecycle.Lifecycle
import com.github.braravex.aaproxycompanion.car.PluginCarAppService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Starts the car app in the car library's test host (not a test): creates PluginCarAppService's
 * session, opens its root screen and prints its template's rows.
 * Run: mvn -q -o test -Dtest=CarStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class CarStart {
    @Test
    fun start() {
        val service = Robolectric.setupService(PluginCarAppService::class.java)
        val carContext = TestCarContext.createCarContext(service.applicationContext)
        SessionController(service.onCreateSession(), carContext, Intent()).moveToState(Lifecycle.State.STARTED)
        val screen = carContext.getCarService(TestScreenManager::class.java).top
        val template = screen.onGetTemplate() as ListTemplate
        println("car root screen ${screen.javaClass.name}: ${template.header?.title}")
        template.singleList!!.items.forEachIndexed { i, item -> println("  row $i: ${(item as Row).title}") }
    }
}
