package app.melrenia

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Header
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.lifecycle.lifecycleScope
import app.tracking.LogMonitor
import com.github.braravex.aaproxycompanion.R

/**
 * The car app's main menu, the session's root screen. A row's index is the kind MenuClickListener
 * switches on: 0 AaProxyScreen, 1 MessagesScreen, 2 ProxyMenuScreen, 3 TripScreen, 4 VemScreen.
 */
class MainMenuScreen(carContext: CarContext) : Screen(carContext) {

    override fun onGetTemplate(): Template {
        val main = ItemList.Builder()
        for ((kind, title) in rows.withIndex()) {
            // The rows get MenuClickListener(this, kind) once it and its screens are in the build;
            // until then the proxy-logs row opens its screen as MenuClickListener's kind 2 does.
            val row = Row.Builder().setTitle(carContext.getString(title))
            if (kind == 2) {
                row.setOnClickListener {
                    screenManager.push(ProxyMenuScreen(carContext, LogMonitor(lifecycleScope, ::resultLoadCoroutine)))
                }
            }
            main.addItem(row.build())
        }
        val parent = ListTemplate.Builder()
        parent.setSingleList(main.build())
        parent.setHeader(Header.Builder().setTitle(carContext.getString(R.string.app_name)).build())
        return parent.build()
    }

    companion object {
        val rows = intArrayOf(
            R.string.car_menu_aa_proxy,
            R.string.car_menu_messages,
            R.string.proxy_logs,
            R.string.car_menu_trip,
            R.string.car_menu_vem,
        )
    }
}
