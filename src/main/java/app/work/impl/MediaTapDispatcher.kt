package app.work.impl

import android.os.Bundle
import androidx.navigation.NavController

/** Opens a NavHost route with arguments; the destination reads them from its back stack entry. */
object MediaTapDispatcher {
    @JvmStatic
    fun navigate(nav: NavController, route: String, args: Bundle) {
        nav.navigate(nav.graph.findNode(route)!!.id, args)
    }

    suspend fun dispatch(nav: NavController, route: String, args: Bundle) = navigate(nav, route, args)
}
