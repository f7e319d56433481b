/*
 * Fetches a service discovery response in the background and shows it on the car screen as a list:
 * a vehicle summary row, optional rows for display name, driver position and head unit, then one
 * tappable row per service that opens a detail screen. reload() writes the three state fields and
 * calls invalidate(). onGetTemplate() reads those fields to choose between a loading message, an
 * error message, a not-yet-available message and the list. Until reload() runs, the
 * not-yet-available message with its Retry action is shown.
 */
package app.melrenia

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.Header
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.OnClickListener
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.lifecycle.lifecycleScope

import app.bt.BtSuccessResult
import app.bt.WifiRepository
import app.proxy.ui.ServiceFetchLambda
import app.proxy.ui.serviceTitle

import com.github.braravex.aaproxycompanion.R
import com.github.braravex.aaproxycompanion.service.apis.models.ServiceDiscoveryResponseDto
import com.github.braravex.aaproxycompanion.service.apis.models.ServiceDto

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ServiceDiscoveryScreen(carContext: CarContext) : Screen(carContext) {

    /**
     * Blocks overlapping fetches in reload(). The loading message appears only while no response
     * is stored, so a reload after a success keeps showing the old list.
     */
    private var loading = false
    /**
     * Survives failed reloads, since the failure branch never clears it. onGetTemplate() still
     * shows the error instead while errorMessage is set.
     */
    private var discoveryResponse: ServiceDiscoveryResponseDto? = null
    /**
     * Non-null means the last fetch failed. reload() clears it at the start of each new fetch.
     */
    private var errorMessage: String? = null

    /**
     * Used as the Retry action on both the error and the not-yet-available messages. A tap during
     * a running fetch does nothing, because reload() returns early.
     */
    private class RetryClickListener(private val screen: ServiceDiscoveryScreen) : OnClickListener {
        override fun onClick() {
            screen.reload()
        }
    }

    /**
     * Carries the zero-based index and the service, so the detail screen receives the same
     * position that the row shows as #index+1.
     */
    private class ServiceClickListener(
        private val screen: ServiceDiscoveryScreen,
        private val index: Int,
        private val dto: ServiceDto
    ) : OnClickListener {
        override fun onClick() {
            screen.screenManager.push(
                ServiceDetailScreen(
                    carContext = screen.carContext,
                    index = index,
                    service = dto
                )
            )
        }
    }

    /**
     * Shared by all four templates, so every state offers the same back action.
     */
    private fun header(title: String): Header =
        Header.Builder()
            .setTitle(title)
            .setStartHeaderAction(Action.BACK)
            .build()

    override fun onGetTemplate(): Template {
        val title = carContext.getString(R.string.service_discovery_title)

        // The order of checks matters. Because reload() clears errorMessage before fetching, a
        // retry with no stored data shows this message rather than the old error.
        if (loading && discoveryResponse == null) {
            return MessageTemplate.Builder("Loading Service Discovery Response...")
                .setHeader(header(title))
                .build()
        }

        // Takes precedence over a previously loaded response, so a failed refresh hides the old
        // list.
        errorMessage?.let { msg ->
            return MessageTemplate.Builder(msg)
                .setHeader(header(title))
                .addAction(
                    Action.Builder()
                        .setTitle("Retry")
                        .setOnClickListener(RetryClickListener(this))
                        .build()
                )
                .build()
        }

        // Reached only when no fetch has succeeded and none has failed, for example before
        // reload() is first called.
        val resp = discoveryResponse
            ?: return MessageTemplate.Builder("Service Discovery Response is not available yet.")
                .setHeader(header(title))
                .addAction(
                    Action.Builder()
                        .setTitle("Retry")
                        .setOnClickListener(RetryClickListener(this))
                        .build()
                )
                .build()

        // Example: make "VW", blank model and year 2020 give "VW 2020". If all three are null or
        // blank, the text is "-". A null services list counts as 0.
        val general = Row.Builder()
            .setTitle("Vehicle / Head Unit")
            .addText(
                listOfNotNull(
                    resp.make?.takeIf { !it.isBlank() },
                    resp.model?.takeIf { !it.isBlank() },
                    resp.year?.toString()
                )
                    .joinToString(" ")
                    .ifBlank { "-" }
            )
            .addText("Services: ${resp.services.orEmpty().size}")
            .build()

        val r = ItemList.Builder().apply {
            addItem(general)

            resp.displayName.takeIf { !it.isNullOrBlank() }?.let { displayName ->
                addItem(
                    Row.Builder()
                        .setTitle("Display name")
                        .addText(displayName)
                        .build()
                )
            }

            resp.driverPosition.takeIf { !it.isNullOrBlank() }?.let { driverPos ->
                addItem(
                    Row.Builder()
                        .setTitle("Driver position")
                        .addText(driverPos)
                        .build()
                )
            }

            // This row is added only for a non-blank make. The model is appended only if it is
            // non-blank, and a null software version produces an empty second text line.
            resp.headUnitMake.takeIf { !it.isNullOrBlank() }?.let { hum ->
                addItem(
                    Row.Builder()
                        .setTitle("Head unit")
                        .addText(listOfNotNull(hum, resp.headUnitModel?.takeIf { h -> h.isNotBlank() }).joinToString(" "))
                        .addText(resp.headUnitSoftwareVersion ?: "")
                        .build()
                )
            }

            // Each service's subtitle comes from the first non-null sub-service in the when order
            // below. A service with several sub-services shows only the first match.
            resp.services.orEmpty().forEachIndexed { idx, svc ->
                addItem(
                    Row.Builder()
                        .setTitle("#${idx + 1}  ${serviceTitle(svc)}")
                        .addText("Service id: ${svc.id ?: "-"}")
                        .addText(
                            when {
                                svc.sensorSourceService != null -> "${svc.sensorSourceService?.sensors.orEmpty().size} sensor(s)"
                                // Example: availableType "A", audioType "B" and a null displayType
                                // give "A, B". If all three are null, the subtitle is "Media
                                // sink".
                                svc.mediaSinkService != null -> listOfNotNull(
                                    svc.mediaSinkService?.availableType,
                                    svc.mediaSinkService?.audioType,
                                    svc.mediaSinkService?.displayType
                                ).joinToString(", ").ifBlank { "Media sink" }
                                svc.inputSourceService != null -> listOfNotNull(
                                    svc.inputSourceService?.keycodesSupported?.let { ks -> "${ks.size} keycodes" },
                                    svc.inputSourceService?.touchscreen?.let { ls -> "${ls.size} touchscreen(s)" },
                                    svc.inputSourceService?.touchpad?.let { tl -> "${tl.size} touchpad(s)" }
                                ).joinToString(", ").ifBlank { "Input source" }
                                // The sampling rate goes through Long, so 48000.0 becomes "48000
                                // Hz" with no decimal part.
                                svc.mediaSourceService != null -> listOfNotNull(
                                    svc.mediaSourceService?.availableType,
                                    svc.mediaSourceService?.audioConfig?.samplingRate?.toLong()?.toString()?.plus(" Hz")
                                ).joinToString(", ").ifBlank { "Media source" }
                                svc.bluetoothService != null -> svc.bluetoothService?.carAddress ?: "Bluetooth"
                                svc.vendorExtensionService != null -> svc.vendorExtensionService?.serviceName ?: "Vendor extension"
                                svc.wifiProjectionService != null -> svc.wifiProjectionService?.carWifiBssid ?: "Wi-Fi projection"
                                svc.radioService != null -> "${svc.radioService?.radioProperties.orEmpty().size} radio(s)"
                                svc.navigationStatusService != null -> svc.navigationStatusService?.type ?: "Navigation status"
                                else -> "Tap for details"
                            }
                        )
                        .setOnClickListener(ServiceClickListener(this@ServiceDiscoveryScreen, idx, svc))
                        .build()
                )
            }
        }

        return ListTemplate.Builder()
            .setHeader(header(title))
            .setSingleList(r.build())
            .build()
    }

    // Loads the discovery response on the IO dispatcher and redraws the screen with the result.
    fun reload() {
        if (loading) return
        loading = true
        // The error is cleared and the screen invalidated before the fetch starts, so the loading
        // message appears at once when no data is stored.
        errorMessage = null
        invalidate()

        // Runs in lifecycleScope, so the fetch is tied to this screen's lifecycle. The blocking
        // call runs on the IO dispatcher, and the state updates after withContext happen back on
        // the scope's main dispatcher.
        lifecycleScope.launch {
            when (val result = withContext(Dispatchers.IO) {
                WifiRepository.runBlockingWithContext({ ServiceFetchLambda().invoke() }, false)
            }) {
                is BtSuccessResult<*> -> {
                    // Success replaces the stored response. Any other result keeps the previous
                    // response and sets the error text instead.
                    discoveryResponse = result.value as ServiceDiscoveryResponseDto
                    errorMessage = null
                }
                else -> {
                    errorMessage = "Failed to load Service Discovery Response."
                }
            }
            // Reset after both branches, so Retry works again, and the redraw shows whichever
            // outcome was stored.
            loading = false
            invalidate()
        }
    }
}
