/*
 * Pairs a request id with the numeric status parsed from a status frame.
 */
package vec.protocol

data class RestCallStatus(val requestId: String, val status: Int)
