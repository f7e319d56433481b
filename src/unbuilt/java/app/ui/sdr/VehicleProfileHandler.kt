/*
 * Turns either a vehicle profile or a lifecycle event into work on SdrViewModel, depending on
 * mode. Both launch paths call resetStatus() first and then hand a task to b8.w_2.v together with
 * viewModelScope.
 */
package app.ui.sdr

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope

import app.screens.ScreenState

import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinVehicleProfileDto

class VehicleProfileHandler(val viewModel: SdrViewModel, val mode: Int) :
    kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            // Mode 0 expects a MelneLinVehicleProfileDto and launches a SaveProfileTask for it.
            0 -> {
                val updated = p1 as MelneLinVehicleProfileDto
                // The reset runs synchronously here, before the task is handed off.
                viewModel.resetStatus()
                b8.w_2.v(
                    viewModel.viewModelScope,
                    i8.d_2.l,
                    null,
                    SaveProfileTask(viewModel, updated, null),
                    2
                )
                return kotlin.Unit
            }
            else -> {
                // Any mode other than 0 expects a Lifecycle.Event. ON_START refreshes, ON_STOP
                // clears ScreenState.current, and every other event does nothing.
                val event = p1 as Lifecycle.Event
                if (event == Lifecycle.Event.ON_START) {
                    viewModel.resetStatus()
                    b8.w_2.v(
                        viewModel.viewModelScope,
                        i8.d_2.l,
                        null,
                        RefreshTask(viewModel, null),
                        2
                    )
                } else {
                    if ((event == Lifecycle.Event.ON_STOP)) {
                        ScreenState.current.value = null
                    }
                }
                return kotlin.Unit
            }
        }
    }
}
