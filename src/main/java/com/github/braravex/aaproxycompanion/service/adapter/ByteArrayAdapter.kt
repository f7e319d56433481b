/*
 * Moshi adapter that turns a ByteArray into a JSON string by UTF-8 decoding it, and back again by
 * UTF-8 encoding.
 */
package com.github.braravex.aaproxycompanion.service.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ByteArrayAdapter {

    @FromJson
    fun fromJson(data: String): ByteArray {
        return data.toByteArray()
    }

    @ToJson
    fun toJson(data: ByteArray): String {
        return data.toString(Charsets.UTF_8)
    }
}
