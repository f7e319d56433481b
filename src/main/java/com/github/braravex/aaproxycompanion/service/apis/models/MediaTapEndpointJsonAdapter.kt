/*
 * Converts MediaTapEndpoint to and from a JSON object with snake_case names for eight properties.
 * fromJson reads fields in any order and rejects a JSON null for the five non-nullable ones. It
 * also tracks in a bit mask which of the three defaulted nullable properties appeared. After the
 * object is closed, missing required properties are reported, and the result is built through the
 * primary constructor or a cached defaults constructor found by reflection. toJson writes all
 * eight names in option order.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as AdapterUtil

class MediaTapEndpointJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MediaTapEndpoint>() {
    /**
     * Option index i is also the constructor parameter position and mask bit i; only indices 1, 4
     * and 5 clear bits.
     */
    private val options =
        JsonReader.Options.of(
            "endpoint_id",
            "inject_display_id",
            "label",
            "kind",
            "display_type",
            "audio_stream_type",
            "port",
            "direct_port",
        )

    /**
     * A JSON null read by either string adapter comes back as null. The branches for required
     * fields in fromJson turn that null into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "endpointId")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "injectDisplayId")
    /**
     * Used for both port and direct_port; fromJson turns a JSON null for either into an
     * unexpectedNull error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "port")

    @Volatile
    private var constructorRef: Constructor<MediaTapEndpoint>? = null

    override fun toString() = "GeneratedJsonAdapter(MediaTapEndpoint)"

    override fun fromJson(reader: JsonReader): MediaTapEndpoint {
        var endpointId: String? = null
        var injectDisplayId: String? = null
        var label: String? = null
        var kind: String? = null
        var displayType: String? = null
        var audioStreamType: String? = null
        var port: Int? = null
        var directPort: Int? = null
        // Bits 1, 4 and 5 are cleared when inject_display_id, display_type and audio_stream_type
        // are read, even if their values are null. Example: JSON lacking only display_type ends
        // with 0xFFFFFFDD. Bit 4 stays set, so the default is used for displayType.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Required fields record no mask bit. A JSON null that is present fails here
                    // with unexpectedNull, while an absent key fails later with missingProperty.
                    endpointId =
                        stringAdapter.fromJson(reader)
                            ?: throw AdapterUtil.unexpectedNull(
                                "endpointId",
                                "endpoint_id",
                                reader,
                            )
                }

                1 -> {
                    injectDisplayId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    label = stringAdapter.fromJson(reader) ?: throw AdapterUtil.unexpectedNull("label", "label", reader)
                }

                3 -> {
                    kind = stringAdapter.fromJson(reader) ?: throw AdapterUtil.unexpectedNull("kind", "kind", reader)
                }

                4 -> {
                    displayType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    audioStreamType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    port = intAdapter.fromJson(reader) ?: throw AdapterUtil.unexpectedNull("port", "port", reader)
                }

                7 -> {
                    directPort = intAdapter.fromJson(reader) ?: throw AdapterUtil.unexpectedNull("directPort", "direct_port", reader)
                }

                -1 -> {
                    // Unknown names and their values are skipped, so extra fields do not make
                    // parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Every defaulted property was present: call the primary constructor
        // directly. Otherwise the synthetic defaults constructor applies the
        // default values for the absent ones, selected by the mask.
        if (mask == 0xFFFFFFCD.toInt()) {
            // Required properties still need null checks here, because the mask does not track
            // their presence.
            return MediaTapEndpoint(
                endpointId = endpointId ?: throw AdapterUtil.missingProperty("endpointId", "endpoint_id", reader),
                injectDisplayId = injectDisplayId,
                label = label ?: throw AdapterUtil.missingProperty("label", "label", reader),
                kind = kind ?: throw AdapterUtil.missingProperty("kind", "kind", reader),
                displayType = displayType,
                audioStreamType = audioStreamType,
                port = port ?: throw AdapterUtil.missingProperty("port", "port", reader),
                directPort = directPort ?: throw AdapterUtil.missingProperty("directPort", "direct_port", reader),
            )
        }

        // Reached when any defaulted property was absent. The lookup lists six String and two Int
        // parameters, then the Int mask and the marker type, and the result is cached in
        // constructorRef.
        val localConstructor =
            constructorRef ?: MediaTapEndpoint::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                AdapterUtil.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

        // Applies the same required-property checks as the direct path. The mask decides which of
        // the three nullable arguments are replaced by their defaults, and the marker is passed as
        // null.
        return localConstructor.newInstance(
            endpointId ?: throw AdapterUtil.missingProperty("endpointId", "endpoint_id", reader),
            injectDisplayId,
            label ?: throw AdapterUtil.missingProperty("label", "label", reader),
            kind ?: throw AdapterUtil.missingProperty("kind", "kind", reader),
            displayType,
            audioStreamType,
            port ?: throw AdapterUtil.missingProperty("port", "port", reader),
            directPort ?: throw AdapterUtil.missingProperty("directPort", "direct_port", reader),
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MediaTapEndpoint?,
    ) {
        // Writing a null endpoint is refused here instead of emitting JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("endpoint_id")
        stringAdapter.toJson(writer, value_.endpointId)
        writer.name("inject_display_id")
        nullableStringAdapter.toJson(writer, value_.injectDisplayId)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("kind")
        stringAdapter.toJson(writer, value_.kind)
        writer.name("display_type")
        nullableStringAdapter.toJson(writer, value_.displayType)
        writer.name("audio_stream_type")
        nullableStringAdapter.toJson(writer, value_.audioStreamType)
        writer.name("port")
        intAdapter.toJson(writer, value_.port)
        writer.name("direct_port")
        intAdapter.toJson(writer, value_.directPort)
        writer.endObject()
    }
}
