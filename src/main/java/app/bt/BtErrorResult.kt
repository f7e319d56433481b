/*
 * Wraps a failure's optional status code and throwable as a BtResult, and renders HTTP failures
 * with their TRACE-ID header and error body.
 */
package app.bt

import retrofit2.HttpException

data class BtErrorResult(val code: Int?, val error: Throwable?) : BtResult() {
    override fun toString(): String =
        "Exception $code, ${error?.message}" +
            "\n\n" + (if (error is HttpException) "TRACE-ID = ${error.response()?.raw()?.request?.header("TRACE-ID")}" +
            "\n\n" + "${error.response()?.errorBody()?.string().toString()}" else "")
}
