/*
 * Pairs a request id with the payload string of a result frame.
 */
package vec.protocol

data class RestCallResult(val requestId: String, val payload: String)
