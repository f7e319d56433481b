/*
 * Builds the root menu as a single list with an app-name header and one row per string id in rows;
 * each row hands its index to MenuClickListener.
 */
package app.melrenia

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Header
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import com.github.braravex.aaproxycompanion.R

/**
 * The car app's main menu, the session's root screen. A row's index is the kind MenuClickListener
 * switches on: 0 AaProxyScreen, 1 MessagesScreen, 2 ProxyMenuScreen, 3 TripScreen, 4 VemScreen.
 */
class MainMenuScreen(carContext: CarContext) : Screen(carContext) {

    override fun onGetTemplate(): Template {
        val main = ItemList.Builder()
        // Kinds come from positions in rows, so reordering or inserting an entry changes which
        // screen every later row opens.
        for ((kind, title) in rows.withIndex()) {
            val row = Row.Builder().setTitle(carContext.getString(title)).setOnClickListener(MenuClickListener(this, kind))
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
