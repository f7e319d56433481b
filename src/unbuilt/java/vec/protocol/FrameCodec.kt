/*
 * Builds outgoing REST call frames and parses incoming UTF-8 JSON payloads into result, status and
 * topic records. A frame starts with a version byte and an opcode byte, and the receiver strips
 * both before these parsers see the payload.
 */
package vec.protocol

import org.json.JSONObject

fun encodeRestCall(method: String, path: String, body: String): ByteArray {
    val headers = emptyMap<String, String>()
    val json = JSONObject()
        .put("method", method)
        .put("path", path)
        .put("headers", JSONObject(headers))
        .put("body", body)
        .toString()
    // The bytes are version 1 and opcode 5, followed by JSON holding the method, path, an empty
    // headers object and the body.
    return byteArrayOf(1, 5) + json.toByteArray(Charsets.UTF_8)
}

/**
 * optString and optInt give an empty string or 0 for missing keys, so only a payload that fails to
 * parse yields null.
 */
fun parseRestCallResult(frame: Frame): RestCallResult? {
    val json = parseJson(frame) ?: return null
    return RestCallResult(json.optString("request_id"), json.optString("payload"))
}

fun parseRestCallStatus(frame: Frame): RestCallStatus? {
    val json = parseJson(frame) ?: return null
    return RestCallStatus(json.optString("request_id"), json.optInt("status"))
}

fun parseTopicEvent(frame: Frame): TopicEvent? {
    val json = parseJson(frame) ?: return null
    return TopicEvent(json.optString("topic"), json.optString("payload"))
}

/**
 * Any parse failure, including a payload that is not a JSON object, becomes null instead of
 * throwing.
 */
fun parseJson(frame: Frame): JSONObject? = runCatching {
    JSONObject(String(frame.payload, Charsets.UTF_8))
}.getOrNull()

fun decodeText(frame: Frame): String = String(frame.payload, Charsets.UTF_8)
