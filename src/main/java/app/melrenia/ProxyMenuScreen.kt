/*
 * Builds a car list template with two rows, AA Proxy and Messages, whose taps go to
 * OpenLogClickListener with kinds 0 and 1, under a header with a back action. The LogMonitor
 * passed in is kept as viewModel.
 */
package app.melrenia

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.Header
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import app.tracking.LogMonitor

class ProxyMenuScreen(carContext: CarContext, val viewModel: LogMonitor) :
    Screen(carContext) {

    override fun onGetTemplate(): Template {
        val main = ItemList.Builder()
        // Row order matches the listener kinds: the first row uses kind 0, the second kind 1.
        main.addItem(
            Row.Builder()
                .setTitle("AA Proxy")
                .setOnClickListener(OpenLogClickListener(this, 0))
                .build()
        )
        main.addItem(
            Row.Builder()
                .setTitle("Messages")
                .setOnClickListener(OpenLogClickListener(this, 1))
                .build()
        )
        val parent = ListTemplate.Builder()
        parent.setSingleList(main.build())
        val back = Header.Builder()
        // The header title is a string resource looked up by numeric ID, and Action.BACK supplies
        // the standard back button.
        back.setTitle(carContext.getString(2131886098))
        back.setStartHeaderAction(Action.BACK)
        parent.setHeader(back.build())
        return parent.build()
    }

}
