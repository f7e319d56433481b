/*
 * Draws the service discovery page from three ServiceViewModel flows: loading, failed, and the
 * slot that holds the fetched response. The column shows at most one of a spinner, the response
 * cards or the retry. Retry raises the loading flag and launches ServiceLoadLambda in the view
 * model's scope.
 */
package app.proxy.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.github.braravex.aaproxycompanion.service.apis.models.ServiceDiscoveryResponseDto
import kotlinx.coroutines.launch

/**
 * The service discovery viewer (route `sdr`): the head unit's service discovery response that
 * ServiceViewModel loads each time the screen starts, its vehicle and head unit rows, then one
 * card per service; a failed load offers a retry.
 */
internal object ProxyScreen {
    @Composable
    fun show(modifier: Modifier, navController: NavHostController, viewModel: ServiceViewModel?) {
        // Falls back to the viewModel() instance of the current owner when none is passed.
        val model = viewModel ?: viewModel<ServiceViewModel>()
        model.Content(navController)
        // Each flow holds a state object, so .value is read twice: first the flow's current
        // holder, then the Boolean inside it.
        val loading = model.loadingState.collectAsState().value.value
        val failed = model.failedState.collectAsState().value.value
        // ServiceLoadLambda puts the fetched response into the error message state.
        val response = model.errorMessageState.collectAsState().value.value as? ServiceDiscoveryResponseDto
        Column(
            modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Loading wins even when a response is held, so a retry hides the old data until it
            // ends; failed counts only when no response is held.
            if (loading) {
                CircularProgressIndicator()
            } else if (response != null) {
                ElevatedCard(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        // Labels are fixed English text, not string resources.
                        ValueRow("Display name", response.displayName)
                        ValueRow("Vehicle make", response.make)
                        ValueRow("Vehicle model", response.model)
                        ValueRow("Vehicle year", response.year)
                        ValueRow("Vehicle id", response.vehicleId)
                        ValueRow("Driver position", response.driverPosition)
                        ValueRow("Head unit make", response.headUnitMake)
                        ValueRow("Head unit model", response.headUnitModel)
                        ValueRow("HU software build", response.headUnitSoftwareBuild)
                        ValueRow("HU software version", response.headUnitSoftwareVersion)
                        ValueRow("Session configuration", response.sessionConfiguration)
                        ValueRow("Probe for support", response.probeForSupport)
                        ValueRow("Native media during VR", response.canPlayNativeMediaDuringVr)
                        // Each nested section is drawn only when its DTO is present.
                        response.connectionConfiguration?.let { ConnectionConfigSection(it) }
                        response.headunitInfo?.let { HeadUnitInfoSection(it) }
                    }
                }
                // An empty service list adds this notice but keeps the header card above it.
                if (response.services.isEmpty()) Text("No service found.")
                // Cards are numbered from 1; ServiceCard turns the number and the service into the
                // card's content lambda.
                response.services.forEachIndexed { i, service ->
                    ElevatedCard(Modifier.fillMaxWidth(), content = ServiceCard(i + 1, service))
                }
            } else if (failed) {
                // Reached only when not loading, with no response and failed set; with all three
                // false the column stays empty.
                Text("Could not load the service discovery.")
                // Raising loading first swaps this branch for the spinner at once; viewModelScope
                // keeps the load running across recompositions.
                Button(onClick = {
                    model._loading.value.value = true
                    model.viewModelScope.launch { ServiceLoadLambda(model).load() }
                }, content = ButtonContent)
            }
        }
    }
}
