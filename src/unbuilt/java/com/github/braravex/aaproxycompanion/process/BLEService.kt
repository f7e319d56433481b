/*
 * Runs one BLE operation for each start command. A JSON string extra is parsed into a BLERequest.
 * A BleClient is then built with two RequestCallbacks for that request, tagged 0 and 1, and a
 * BleController is linked to it before being started. onBind returns null, so the service can only
 * be started, not bound, and no result goes back to the caller.
 */
package com.github.braravex.aaproxycompanion.process

import Y4.RequestCallback
import Z4.BleClient
import Z4.Json
import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.github.braravex.aaproxycompanion.service.apis.models.BLERequest
import p5.JsonParser
import s4.BleController

class BLEService: Service() {

    /**
     * Replaced on each start command that parses. Reading it before the first successful parse
     * throws UninitializedPropertyAccessException.
     */
    lateinit var bleClient: BleClient

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {

        // If the extra is missing or parsing yields null, nothing runs and the service still
        // returns START_NOT_STICKY.
        intent.getStringExtra("com.github.exampledev.aaproxycompanion.BLE_REQUEST")?.let {
            JsonParser.pojo(Json.parser(), BLERequest::class.java, it)?.let { request: BLERequest ->

                bleClient = BleClient(
                    this,
                    RequestCallback(
                        this,
                        request,
                        0
                    ),
                    RequestCallback(
                        this,
                        request,
                        1
                    )
                )

                val bleController = BleController(
                    this,
                    bleClient
                )

                // The controller already holds the client. This assignment completes the two-way
                // link before start is called.
                bleClient.controller = bleController
                val error: Exception?
                try {
                    // Exceptions from start are caught here, so a failed start does not escape
                    // onStartCommand.
                    bleController.start()
                    error = null
                } catch (ex: Exception) {
                    error = ex
                }
                error
            }
        }

        // The system will not restart the service after it is killed unless a new start intent
        // arrives.
        return START_NOT_STICKY
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
