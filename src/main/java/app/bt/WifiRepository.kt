package app.bt

import retrofit2.Response

/**
 * The safe call to the device or the vehicle-data server, RequestErrorHandler, under the names its
 * callers use: the call's result or its failure as a BtResult, never a throw.
 */
object WifiRepository {
    suspend fun runCall(block: suspend () -> Response<*>, suppressLogging: Boolean): BtResult =
        RequestErrorHandler(block, suppressLogging).execute()

    suspend fun runBlockingWithContext(block: suspend () -> Response<*>, suppressLogging: Boolean): BtResult =
        runCall(block, suppressLogging)

    suspend fun runAndAwait(block: suspend () -> Response<*>, suppressLogging: Boolean): BtResult =
        runCall(block, suppressLogging)

    suspend fun safeApiCall(block: suspend () -> Response<*>, suppressLogging: Boolean): BtResult =
        runCall(block, suppressLogging)

    suspend fun callWithRetry(actionWithRetry: suspend () -> Response<*>, showErrorToast: Boolean): BtResult =
        runCall(actionWithRetry, showErrorToast)

    suspend fun execute(block: suspend () -> Response<*>): BtResult = runCall(block, false)
}
