/*
 * On each start, builds a WebApi service from ExtenderOptions and reads two string extras. It then
 * binds the whole process to the first network that reports the Wi-Fi type, passing the Boolean
 * result to a WifiBindAction built from those extras.
 */
package com.github.braravex.aaproxycompanion.process

import wifi.WifiBindAction
import api.WebApi
import android.app.Service
import android.content.Intent
import android.net.ConnectivityManager
import android.os.IBinder
import client.ExtenderOptions

class WifiUploadService : Service() {

    lateinit var viewModel: WebApi

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {

        val options = ExtenderOptions(this, "http://10.0.0.1", true, null, null, null)
        // viewModel is reassigned on every start, so it holds the service from the most recent
        // one.
        viewModel = options.createService(WebApi::class.java)

        val path = intent.getStringExtra("wifi_data")
        val ssid = intent.getStringExtra("wifi_data_switch")
        val callback = WifiBindAction(ssid,this,path)

        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networks = connectivityManager.allNetworks // All connected networks

        // If no network reports the Wi-Fi type, the callback is never invoked.
        for (network in networks) {
            val networkInfo = connectivityManager.getNetworkInfo(network)
            if (networkInfo?.type == ConnectivityManager.TYPE_WIFI) {
                // Bind the process to the Wi-Fi network
                try {
                    // Binding routes this process's later sockets through that network. The
                    // callback gets the result, or false if the call throws.
                    callback(connectivityManager.bindProcessToNetwork(network))
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback(false)
                }
                break
            }
        }

        return START_NOT_STICKY // Service will not restart if killed
    }
    companion object {
        const val DEFAULT_STATUS = 0
    }
}
