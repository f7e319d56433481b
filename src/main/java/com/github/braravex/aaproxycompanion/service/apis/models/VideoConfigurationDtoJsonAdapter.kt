/*
 * Converts between a JSON object and VideoConfigurationDto with Moshi. fromJson matches each key
 * by its index in options and reads it with one of three shared adapters. It stores the value in a
 * local variable and clears that key's bit in mask0. After the object closes, the mask decides
 * between the plain constructor and a reflected defaulting constructor, cached in constructorRef,
 * that fills in absent fields. toJson writes all eleven keys in declaration order.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoConfigurationDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoConfigurationDto>() {
    /**
     * Each name's index is both its branch number in fromJson and the bit it clears in mask0, so
     * reordering names here means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("codecResolution",
            "frameRate", "widthMargin", "heightMargin", "density", "decoderAdditionalDepth",
            "viewingDistance", "pixelAspectRatioE4", "realDensity", "videoCodecType", "uiConfig")

    /**
     * One adapter serves codecResolution, frameRate and videoCodecType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "codecResolution")

    /**
     * javaObjectType requests boxed Long so that JSON null can come back as null; this single
     * adapter serves all seven Long fields.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "widthMargin")

    /**
     * Moshi supplies this from whatever adapter it holds for UiConfigDto, so nested parsing rules
     * live there.
     */
    private val nullableUiConfigDtoAdapter: JsonAdapter<UiConfigDto?> =
            moshi.adapter(UiConfigDto::class.java, emptySet(), "uiConfig")

    /**
     * Volatile so the constructor found by one thread is visible to others; a race on the first
     * call only repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<VideoConfigurationDto>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(VideoConfigurationDto)"
    }

    public override fun fromJson(reader: JsonReader): VideoConfigurationDto {
        var codecResolution: String? = null
        var frameRate: String? = null
        var widthMargin: Long? = null
        var heightMargin: Long? = null
        var density: Long? = null
        var decoderAdditionalDepth: Long? = null
        var viewingDistance: Long? = null
        var pixelAspectRatioE4: Long? = null
        var realDensity: Long? = null
        var videoCodecType: String? = null
        var uiConfig: UiConfigDto? = null
        // All 32 bits start set, and branch i clears bit i. Bits 0 to 10 therefore track which of
        // the eleven keys appeared, including keys whose value was JSON null.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    codecResolution = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    frameRate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    widthMargin = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    heightMargin = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    density = nullableLongAdapter.fromJson(reader)
                    // Example: density sits at index 4, and ANDing with 0xffffffef clears bit 4
                    // alone.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    decoderAdditionalDepth = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    viewingDistance = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    pixelAspectRatioE4 = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    realDensity = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    videoCodecType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    uiConfig = nullableUiConfigDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped with their values. A key seen twice keeps its last
                    // value, and clearing its bit again changes nothing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffff800 has exactly bits 0 to 10 clear, meaning every key appeared, so the values can
        // go straight to the constructor. Example: {"density":3} leaves mask0 at 0xffffffef, which
        // differs, so the else branch runs.
        if (mask0 == 0xfffff800.toInt()) {
            return VideoConfigurationDto(
                codecResolution = codecResolution,
                frameRate = frameRate,
                widthMargin = widthMargin,
                heightMargin = heightMargin,
                density = density,
                decoderAdditionalDepth = decoderAdditionalDepth,
                viewingDistance = viewingDistance,
                pixelAspectRatioE4 = pixelAspectRatioE4,
                realDensity = realDensity,
                videoCodecType = videoCodecType,
                uiConfig = uiConfig
            )
        } else {
            // Looks up the constructor that takes the eleven parameters plus an Int mask and a
            // marker. For every parameter whose bit is still set, Kotlin's default-argument
            // handling substitutes the declared default.
            val localConstructor: Constructor<VideoConfigurationDto> =
                    this.constructorRef ?: VideoConfigurationDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    String::class.java,
                    UiConfigDto::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // For {"density":3} this passes density 3 with mask 0xffffffef. Bits 0 to 3 and 5 to
            // 10 stay set, so those ten fields come out null as their defaults say. The trailing
            // null fills the marker slot.
            return localConstructor.newInstance(
                codecResolution,
                frameRate,
                widthMargin,
                heightMargin,
                density,
                decoderAdditionalDepth,
                viewingDistance,
                pixelAspectRatioE4,
                realDensity,
                videoCodecType,
                uiConfig,
                mask0,
                null
            )
        }
    }

    /**
     * Only non-null values are accepted; a caller that must write null has to wrap this adapter
     * with nullSafe first.
     */
    public override fun toJson(writer: JsonWriter, value_: VideoConfigurationDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null; whether a null pair shows up in the
        // output depends on the writer's null settings.
        writer.name("codecResolution")
        nullableStringAdapter.toJson(writer,
                (value_ as? VideoConfigurationDto)?.codecResolution)
        writer.name("frameRate")
        nullableStringAdapter.toJson(writer, (value_ as? VideoConfigurationDto)?.frameRate)
        writer.name("widthMargin")
        nullableLongAdapter.toJson(writer, (value_ as? VideoConfigurationDto)?.widthMargin)
        writer.name("heightMargin")
        nullableLongAdapter.toJson(writer, (value_ as? VideoConfigurationDto)?.heightMargin)
        writer.name("density")
        nullableLongAdapter.toJson(writer, (value_ as? VideoConfigurationDto)?.density)
        writer.name("decoderAdditionalDepth")
        nullableLongAdapter.toJson(writer,
                (value_ as? VideoConfigurationDto)?.decoderAdditionalDepth)
        writer.name("viewingDistance")
        nullableLongAdapter.toJson(writer, (value_ as? VideoConfigurationDto)?.viewingDistance)
        writer.name("pixelAspectRatioE4")
        nullableLongAdapter.toJson(writer, (value_ as? VideoConfigurationDto)?.pixelAspectRatioE4)
        writer.name("realDensity")
        nullableLongAdapter.toJson(writer, (value_ as? VideoConfigurationDto)?.realDensity)
        writer.name("videoCodecType")
        nullableStringAdapter.toJson(writer, (value_ as? VideoConfigurationDto)?.videoCodecType)
        writer.name("uiConfig")
        // A null uiConfig goes through the nullable adapter like the other fields, not through a
        // separate branch here.
        nullableUiConfigDtoAdapter.toJson(writer, (value_ as? VideoConfigurationDto)?.uiConfig)
        writer.endObject()
    }
}
