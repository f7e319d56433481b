/*
 * On click, wraps the chosen ServiceDto in a ServiceDetailScreen and passes it to c on the object
 * that screen.b() returns.
 */
package app.melrenia

import androidx.car.app.model.C_2
import com.github.braravex.aaproxycompanion.service.apis.models.ServiceDto

class ServiceClickListener(val screen: ServiceListScreen, val index: Int, val service: ServiceDto) : C_2 {

    override fun onClick() {
        val screen = this.screen
        val screenManager = screen.b()
        val carContext = screen.a_3
        // The index is shifted up by one, so item 0 passes 1.
        screenManager.c(ServiceDetailScreen(carContext, index + 1, service))
    }
}
