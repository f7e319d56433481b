/*
 * On a tap, pushes a LogScreen over the menu screen and uses the menu's viewModel as the monitor;
 * kind 0 opens the AA_PROXY tab and any other kind opens the MESSAGES tab.
 */
package app.melrenia

import androidx.car.app.model.OnClickListener
import app.tracking.LogTab

class OpenLogClickListener(
    val screen: ProxyMenuScreen,
    val kind: Int,
) : OnClickListener {
    override fun onClick() {
        when (kind) {
            0 -> screen.screenManager.push(
                LogScreen(
                    screen.carContext,
                    screen.viewModel,
                    LogTab.AA_PROXY
                )
            )

            else -> screen.screenManager.push(
                LogScreen(
                    screen.carContext,
                    screen.viewModel,
                    LogTab.MESSAGES
                )
            )
        }
    }
}
