/*
 * Runs one Retrofit call and turns every outcome, including any Throwable, into a BtResult. The
 * call runs first, and its result or failure is then built on the Main dispatcher by one of the
 * small private builders. A 204 or 205 with a malformed body counts as an empty success, and
 * cancellation yields an error result with no code. Unless suppressLogging is set, other failures
 * are also written as text to TunnelService.sharedFlow.
 */
package app.bt

import android.util.Log
import app.util.describe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.ConnectException
import java.net.ProtocolException
import java.util.concurrent.CancellationException

class RequestErrorHandler(
    private val block: suspend () -> Response<*>,
    private val suppressLogging: Boolean,
) {
    suspend fun execute(): BtResult {
        return try {
            val response = block()
            if (!response.isSuccessful) {
                // Throwing sends non-2xx responses through the same catch path, where they reach
                // runOnError with their status code.
                throw HttpException(response)
            }
            withContext(Dispatchers.Main) { runOnSuccess(response) }
        } catch (e: Throwable) {
            if (e is CancellationException) {
                // Returns before any logging, so cancellations publish nothing; the result has
                // neither code nor cause.
                return BtErrorResult(null, null)
            }

            val flow = TunnelService.sharedFlow

            if (e is ProtocolException) {
                val message = e.message.orEmpty()
                // Only these two messages qualify. A 204 that declared a non-zero Content-Length
                // returns BtSuccessResult(null); any other ProtocolException falls through to the
                // IOException branch below.
                if (message.contains("HTTP 204 had non-zero Content-Length", ignoreCase = true) ||
                    message.contains("HTTP 205 had non-zero Content-Length", ignoreCase = true)
                ) {
                    Log.w(
                        "WService",
                        "HTTP returned malformed no-content response; treating it as successful empty response instead of network failure: ${e.message}",
                    )
                    return withContext(Dispatchers.Main) { runOnEmptySuccess() }
                }
            }

            // ConnectException is itself an IOException, so both count as a network failure.
            // HttpException is not an IOException, so it reaches its own branch.
            val finalResult = when (e) {
                is ConnectException, is IOException -> withContext(Dispatchers.Main) { runOnFailure() }
                is HttpException -> withContext(Dispatchers.Main) { runOnError(e.code(), e) }
                else -> withContext(Dispatchers.Main) { runOnUnexpectedError(e) }
            }

            if (!suppressLogging) {
                if (e is HttpException) {
                    try {
                        var msg = "Exception ${e.code()}, ${e.message}\n\n"
                        // Reading errorBody can throw; if it does, the catch below falls back to
                        // the exception text alone.
                        msg += "${e.response()?.errorBody()?.string()}\n"
                        msg += e.describe()
                        flow.value = msg
                    } catch (_: Exception) {
                        flow.value = e.toString() + "\n" + e.describe()
                    }
                } else {
                    flow.value = e.toString() + "\n" + e.describe()
                }
            }
            // The result is chosen before logging, so a logging failure in the fallback path
            // cannot change it.
            finalResult
        }
    }

    private fun runOnSuccess(response: Response<*>): BtResult = BtSuccessResult(response.body())

    private fun runOnEmptySuccess(): BtResult = BtSuccessResult(null)

    private fun runOnFailure(): BtResult = BtNetworkErrorResult

    private fun runOnError(code: Int, cause: Throwable): BtResult = BtErrorResult(code, cause)

    private fun runOnUnexpectedError(cause: Throwable): BtResult = BtErrorResult(null, cause)
}
