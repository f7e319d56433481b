/*
 * Converts RadioPropertiesDto to and from a JSON object with Moshi, reading and writing fourteen
 * named properties. The constructor gets one adapter per value type from the given Moshi, and each
 * adapter is shared by every property of that type. fromJson collects each recognised value into a
 * local and records in a bit mask which keys appeared. It then builds the object through the
 * ordinary constructor when all fourteen keys appeared. Otherwise it uses the Kotlin defaults
 * constructor, found by reflection and cached in constructorRef. toJson writes the same names in
 * the order of the options table.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RadioPropertiesDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RadioPropertiesDto>() {
    /**
     * A name's position in this table is both its branch number in fromJson and the mask bit it
     * clears. Reordering or inserting a name means renumbering the branches, the bits and the
     * final mask check together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("radioId", "type",
        "channelRange", "channelSpacings", "channelSpacing", "backgroundTuner", "region", "rds",
        "afSwitch", "ta", "trafficService", "audioLoopback", "muteCapability",
        "stationPresetsAccess")

    /**
     * Serves all three Int? properties, radioId, channelSpacing and stationPresetsAccess, even
     * though it is requested under the name radioId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "radioId")

    /**
     * Serves type, region, rds and trafficService.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "type")

    /**
     * The list type is non-null, but a JSON null is rejected by an explicit check in fromJson
     * rather than by this adapter.
     */
    private val listOfRangeDtoAdapter: JsonAdapter<List<RangeDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RangeDto::class.java),
            emptySet(), "channelRange")

    private val listOfIntAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "channelSpacings")

    /**
     * Serves all six Boolean? properties.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "backgroundTuner")

    @Volatile
    private var constructorRef: Constructor<RadioPropertiesDto>? = null

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("RadioPropertiesDto").append(')') }

    override fun fromJson(reader: JsonReader): RadioPropertiesDto {
        var radioId: Int? = null
        var type: String? = null
        var channelRange: List<RangeDto>? = null
        var channelSpacings: List<Int>? = null
        var channelSpacing: Int? = null
        var backgroundTuner: Boolean? = null
        var region: String? = null
        var rds: String? = null
        var afSwitch: Boolean? = null
        var ta: Boolean? = null
        var trafficService: String? = null
        var audioLoopback: Boolean? = null
        var muteCapability: Boolean? = null
        var stationPresetsAccess: Int? = null
        // Starts with every bit set, and reading property i clears bit i. A key given an explicit
        // JSON null still clears its bit, so that property ends as null rather than taking its
        // declared default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key. A key
            // repeated in the object overwrites the earlier value, and its bit is already clear.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // JSON don't make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    radioId = nullableIntAdapter.fromJson(reader)
                    mask = mask and ((1 shl 0).inv())
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and ((1 shl 1).inv())
                }
                2 -> {
                    channelRange = listOfRangeDtoAdapter.fromJson(reader)
                    // An explicit null for either list property fails with Moshi's unexpected-null
                    // error, which names the property and the reader's path. An absent key never
                    // reaches this check and is left to the constructor default.
                    if (channelRange == null) {
                        throw Util.unexpectedNull("channelRange", "channelRange",
                            reader)
                    }
                    mask = mask and ((1 shl 2).inv())
                }
                3 -> {
                    channelSpacings = listOfIntAdapter.fromJson(reader)
                    if (channelSpacings == null) {
                        throw Util.unexpectedNull("channelSpacings",
                            "channelSpacings", reader)
                    }
                    mask = mask and ((1 shl 3).inv())
                }
                4 -> {
                    channelSpacing = nullableIntAdapter.fromJson(reader)
                    mask = mask and ((1 shl 4).inv())
                }
                5 -> {
                    backgroundTuner = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and ((1 shl 5).inv())
                }
                6 -> {
                    region = nullableStringAdapter.fromJson(reader)
                    mask = mask and ((1 shl 6).inv())
                }
                7 -> {
                    rds = nullableStringAdapter.fromJson(reader)
                    mask = mask and ((1 shl 7).inv())
                }
                8 -> {
                    afSwitch = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and ((1 shl 8).inv())
                }
                9 -> {
                    ta = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and ((1 shl 9).inv())
                }
                10 -> {
                    trafficService = nullableStringAdapter.fromJson(reader)
                    mask = mask and ((1 shl 10).inv())
                }
                11 -> {
                    audioLoopback = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and ((1 shl 11).inv())
                }
                12 -> {
                    muteCapability = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and ((1 shl 12).inv())
                }
                13 -> {
                    stationPresetsAccess = nullableIntAdapter.fromJson(reader)
                    mask = mask and ((1 shl 13).inv())
                }
            }
        }
        reader.endObject()
        // ~0 shl 14 is the mask with exactly the low 14 bits cleared, which happens only when all
        // fourteen keys appeared. In that case both lists are non-null, since a null list throws
        // above, and that is what makes the unchecked casts hold. Example: an object with only
        // radioId and type leaves bits 2 through 13 set, so the mask doesn't match and the else
        // branch runs.
        if (mask == (0.inv() shl (14))) {
            @Suppress("UNCHECKED_CAST")
            return RadioPropertiesDto(
                radioId = radioId,
                type = type,
                channelRange = channelRange as List<RangeDto>,
                channelSpacings = channelSpacings as List<Int>,
                channelSpacing = channelSpacing,
                backgroundTuner = backgroundTuner,
                region = region,
                rds = rds,
                afSwitch = afSwitch,
                ta = ta,
                trafficService = trafficService,
                audioLoopback = audioLoopback,
                muteCapability = muteCapability,
                stationPresetsAccess = stationPresetsAccess
            )
        } else {
            // The parameter types are the fourteen properties followed by an int mask and a
            // DefaultConstructorMarker, the shape Kotlin gives the synthetic constructor for
            // default arguments. This list must change whenever the data class's properties or
            // their types change, or getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RadioPropertiesDto> = constructorRef ?:
            RadioPropertiesDto::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, List::class.java, List::class.java,
                    Int::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
                    String::class.java, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, String::class.java,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                .also { constructorRef = it }
            // The defaults constructor uses the declared default for each parameter whose bit is
            // still set in mask and the passed value otherwise, so the nulls held for missing keys
            // are ignored. The marker argument is always null.
            return localConstructor.newInstance(
                radioId,
                type,
                channelRange,
                channelSpacings,
                channelSpacing,
                backgroundTuner,
                region,
                rds,
                afSwitch,
                ta,
                trafficService,
                audioLoopback,
                muteCapability,
                stationPresetsAccess,
                mask,
                null
            )
        }
    }

    /**
     * A null instance is rejected here. The nullSafe() wrapper named in the message handles nulls
     * before this method is reached.
     */
    override fun toJson(writer: JsonWriter, value: RadioPropertiesDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written with its name, nulls included. Whether a name with a null
        // value appears in the output depends on the writer's serializeNulls setting. fromJson
        // matches keys by name, so it doesn't depend on this order.
        writer.beginObject()
        writer.name("radioId")
        nullableIntAdapter.toJson(writer, value.radioId)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("channelRange")
        listOfRangeDtoAdapter.toJson(writer, value.channelRange)
        writer.name("channelSpacings")
        listOfIntAdapter.toJson(writer, value.channelSpacings)
        writer.name("channelSpacing")
        nullableIntAdapter.toJson(writer, value.channelSpacing)
        writer.name("backgroundTuner")
        nullableBooleanAdapter.toJson(writer, value.backgroundTuner)
        writer.name("region")
        nullableStringAdapter.toJson(writer, value.region)
        writer.name("rds")
        nullableStringAdapter.toJson(writer, value.rds)
        writer.name("afSwitch")
        nullableBooleanAdapter.toJson(writer, value.afSwitch)
        writer.name("ta")
        nullableBooleanAdapter.toJson(writer, value.ta)
        writer.name("trafficService")
        nullableStringAdapter.toJson(writer, value.trafficService)
        writer.name("audioLoopback")
        nullableBooleanAdapter.toJson(writer, value.audioLoopback)
        writer.name("muteCapability")
        nullableBooleanAdapter.toJson(writer, value.muteCapability)
        writer.name("stationPresetsAccess")
        nullableIntAdapter.toJson(writer, value.stationPresetsAccess)
        writer.endObject()
    }
}
