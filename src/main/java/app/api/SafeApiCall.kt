/*
 * Both functions forward to WifiRepository.runCall with block and suppressLogging unchanged, so
 * their results match a direct runCall with the same arguments.
 */
package app.api

import app.bt.BtResult
import app.bt.WifiRepository
import retrofit2.Response

// The safe call (app.bt.RequestErrorHandler) under the name callers use.
suspend fun safeApiCall(block: suspend () -> Response<*>, suppressLogging: Boolean): BtResult =
    WifiRepository.runCall(block, suppressLogging)

suspend fun runBlockingWithContext(block: suspend () -> Response<*>, suppressLogging: Boolean): BtResult =
    WifiRepository.runCall(block, suppressLogging)
