/*
 * Registers as a ConnectivityManager network callback but adds no behaviour: onAvailable,
 * onCapabilitiesChanged and onLost each only forward to the base implementation, so network events
 * change no state here.
 */
package app.screens

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
    }
}
