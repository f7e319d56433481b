/*
 * Moshi adapter mapping URI to and from strings. For malformed input, URI.create throws
 * IllegalArgumentException rather than URISyntaxException.
 */
package com.github.braravex.aaproxycompanion.service.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.net.URI

class URIAdapter {

    @FromJson
    fun fromJson(s: String): URI {
        return URI.create(s)
    }

    @ToJson
    fun toJson(uri: URI): String {
        return uri.toString()
    }
}
