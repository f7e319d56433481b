package com.github.braravex.aaproxycompanion.car

import android.content.Intent
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.testing.SessionController
import androidx.car.app.testing.TestCarContext
import androidx.car.app.testing.TestScreenManager
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CarSessionTest {
    @Test
    fun sessionRootScreenListsTheMainMenu() {
        val service = Robolectric.setupService(PluginCarAppService::class.java)
        val carContext = TestCarContext.createCarContext(service.applicationContext)
        SessionController(service.onCreateSession(), carContext, Intent()).moveToState(Lifecycle.State.STARTED)
        val template = carContext.getCarService(TestScreenManager::class.java).top.onGetTemplate() as ListTemplate
        assertEquals(
            listOf("AA Proxy", "Messages", "Proxy logs", "Trip computer", "Vehicle speed"),
            template.singleList!!.items.map { (it as Row).title.toString() },
        )
    }
}
