package app.util

import app.bt.BtResult
import app.bt.WifiRepository
import retrofit2.Response

// The safe call (app.bt.RequestErrorHandler) under the names callers in app.util use.
suspend fun blocking(block: suspend () -> Response<*>, suppressLogging: Boolean): BtResult =
    WifiRepository.runCall(block, suppressLogging)

suspend fun safeCall(block: suspend () -> Response<*>, suppressLogging: Boolean): BtResult =
    WifiRepository.runCall(block, suppressLogging)
