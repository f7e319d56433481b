/*
 * Every public name here ends in runCall, which wraps the block in a lambda that casts its result
 * to a Retrofit Response and hands that lambda, together with the flag, to
 * RequestErrorHandler.execute.
 */
package app.bt

import retrofit2.Response

/**
 * The safe call to the device or the vehicle-data server, RequestErrorHandler, under the names its
 * callers use: the call's result or its failure as a BtResult, never a throw. Some callers declare
 * their call's Retrofit Response as Any?.
 */
object WifiRepository {
    /**
     * The cast runs only when the handler invokes the wrapper, so a block returning something
     * other than a Response throws ClassCastException inside the handler, not here.
     */
    suspend fun runCall(block: suspend () -> Any?, suppressLogging: Boolean): BtResult =
        RequestErrorHandler({ block() as Response<*> }, suppressLogging).execute()

    suspend fun runBlockingWithContext(block: suspend () -> Any?, suppressLogging: Boolean): BtResult =
        runCall(block, suppressLogging)

    suspend fun runAndAwait(block: suspend () -> Any?, suppressLogging: Boolean): BtResult =
        runCall(block, suppressLogging)

    suspend fun safeApiCall(block: suspend () -> Any?, suppressLogging: Boolean): BtResult =
        runCall(block, suppressLogging)

    suspend fun callWithRetry(actionWithRetry: suspend () -> Any?, showErrorToast: Boolean): BtResult =
        runCall(actionWithRetry, showErrorToast)

    /**
     * Equivalent to runCall with suppressLogging false.
     */
    suspend fun execute(block: suspend () -> Any?): BtResult = runCall(block, false)
}
