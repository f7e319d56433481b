/*
 * Converts MediaTapsResponse to and from a JSON object with the keys available, reason and
 * endpoints, handing each value to an adapter taken from the Moshi instance at construction.
 * Reading walks the object once and records in a bitmask which of reason and endpoints appeared.
 * That mask decides whether the plain constructor or a reflective constructor that fills in
 * defaults builds the result. Writing emits all three keys in a fixed order.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class MediaTapsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MediaTapsResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("available", "reason", "endpoints")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.java, emptySet(), "available"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "reason"
    )

    private val listOfMediaTapEndpointAdapter: JsonAdapter<List<MediaTapEndpoint>> =
        moshi.adapter<List<MediaTapEndpoint>>(
        Types.newParameterizedType(List::class.java, MediaTapEndpoint::class.java),
        emptySet(), "endpoints"
    )

    @Volatile
    private var constructorRef: Constructor<MediaTapsResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MediaTapsResponse)"

    override fun fromJson(reader: JsonReader): MediaTapsResponse {
        var available: Boolean? = null
        var reason: String? = null
        var endpoints: List<MediaTapEndpoint>? = null
        // A cleared bit marks a defaulted property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Names outside the options table select -1 and are skipped together with their
            // values; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // available has no mask bit, so a JSON null throws here and its absence is
                // reported only after the object ends.
                0 -> available =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("available", "available", reader)
                1 -> {
                    reason = nullableStringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    endpoints = listOfMediaTapEndpointAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endpoints", "endpoints", reader)
                    mask = mask and (4.inv())
                }
            }
        }
        reader.endObject()
        // -7 is -1 with the bits 2 and 4 cleared, so both reason and endpoints were read;
        // endpoints is then non-null because its branch throws on null, and the cast holds. For
        // example, JSON with only available and reason leaves mask at -3 and takes the else
        // branch.
        if (mask == -7) {
            return MediaTapsResponse(
                available = available ?: throw Util.missingProperty("available", "available", reader),
                reason = reason,
                endpoints = endpoints as List<MediaTapEndpoint>
            )
        } else {
            // Missing properties take their defaults through the synthetic constructor
            val localConstructor: Constructor<MediaTapsResponse> = this.constructorRef
                ?: MediaTapsResponse::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask follows the three values so the constructor knows which arguments to
            // replace with defaults; endpoints is passed as null whenever its bit is still set.
            return localConstructor.newInstance(available ?: throw Util.missingProperty("available", "available", reader), reason, endpoints, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MediaTapsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("available")
        booleanAdapter.toJson(writer, value_.available)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("endpoints")
        listOfMediaTapEndpointAdapter.toJson(writer, value_.endpoints)
        writer.endObject()
    }
}
