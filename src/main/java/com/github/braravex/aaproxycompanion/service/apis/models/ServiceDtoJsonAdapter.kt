/*
 * Reads and writes ServiceDto as a JSON object holding a nullable integer id and thirteen nullable
 * nested service objects. Each nested object goes through its own adapter, taken from the Moshi
 * instance when this adapter is built. fromJson matches each key against options, stores the value
 * in a local and clears that key's bit in a mask, so once the object ends the mask shows which
 * keys were absent. When every key appeared, the primary constructor is called directly. Otherwise
 * a constructor found by reflection, looked up once and kept in constructorRef, receives the mask
 * so absent parameters take their declared defaults; toJson writes all fourteen keys in one fixed
 * order.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServiceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceDto>() {
    /**
     * Key position matters: selectName returns this index, fromJson branches on it, and index n
     * clears bit 1 shl n. Inserting or reordering a name means renumbering the branches, the masks
     * and the 0xffffc000 check together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "sensorSourceService",
        "mediaSinkService",
        "inputSourceService",
        "mediaSourceService",
        "bluetoothService",
        "radioService",
        "navigationStatusService",
        "mediaPlaybackService",
        "phoneStatusService",
        "mediaBrowserService",
        "vendorExtensionService",
        "genericNotificationService",
        "wifiProjectionService",
    )

    /**
     * Uses the boxed Integer type rather than the primitive, so a JSON null for id can become a
     * Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "id",
        )

    /**
     * This and each later service adapter field is resolved once at construction and reused for
     * every call. It is typed nullable to match the nullable locals in fromJson.
     */
    private val nullableSensorSourceServiceDtoAdapter: JsonAdapter<SensorSourceServiceDto?> =
        moshi.adapter(
            SensorSourceServiceDto::class.java,
            emptySet(),
            "sensorSourceService",
        )

    private val nullableMediaSinkServiceDtoAdapter: JsonAdapter<MediaSinkServiceDto?> =
        moshi.adapter(
            MediaSinkServiceDto::class.java,
            emptySet(),
            "mediaSinkService",
        )

    private val nullableInputSourceServiceDtoAdapter: JsonAdapter<InputSourceServiceDto?> =
        moshi.adapter(
            InputSourceServiceDto::class.java,
            emptySet(),
            "inputSourceService",
        )

    private val nullableMediaSourceServiceDtoAdapter: JsonAdapter<MediaSourceServiceDto?> =
        moshi.adapter(
            MediaSourceServiceDto::class.java,
            emptySet(),
            "mediaSourceService",
        )

    private val nullableBluetoothServiceDtoAdapter: JsonAdapter<BluetoothServiceDto?> =
        moshi.adapter(
            BluetoothServiceDto::class.java,
            emptySet(),
            "bluetoothService",
        )

    private val nullableRadioServiceDtoAdapter: JsonAdapter<RadioServiceDto?> =
        moshi.adapter(
            RadioServiceDto::class.java,
            emptySet(),
            "radioService",
        )

    private val nullableNavigationStatusServiceDtoAdapter: JsonAdapter<NavigationStatusServiceDto?> =
        moshi.adapter(
            NavigationStatusServiceDto::class.java,
            emptySet(),
            "navigationStatusService",
        )

    /**
     * The JSON key mediaPlaybackService is read and written with the MediaPlaybackStatusServiceDto
     * adapter and must stay paired with index 8 in options.
     */
    private val nullableMediaPlaybackStatusServiceDtoAdapter: JsonAdapter<MediaPlaybackStatusServiceDto?> =
        moshi.adapter(
            MediaPlaybackStatusServiceDto::class.java,
            emptySet(),
            "mediaPlaybackService",
        )

    private val nullablePhoneStatusServiceDtoAdapter: JsonAdapter<PhoneStatusServiceDto?> =
        moshi.adapter(
            PhoneStatusServiceDto::class.java,
            emptySet(),
            "phoneStatusService",
        )

    private val nullableMediaBrowserServiceDtoAdapter: JsonAdapter<MediaBrowserServiceDto?> =
        moshi.adapter(
            MediaBrowserServiceDto::class.java,
            emptySet(),
            "mediaBrowserService",
        )

    private val nullableVendorExtensionServiceDtoAdapter: JsonAdapter<VendorExtensionServiceDto?> =
        moshi.adapter(
            VendorExtensionServiceDto::class.java,
            emptySet(),
            "vendorExtensionService",
        )

    private val nullableGenericNotificationServiceDtoAdapter: JsonAdapter<GenericNotificationServiceDto?> =
        moshi.adapter(
            GenericNotificationServiceDto::class.java,
            emptySet(),
            "genericNotificationService",
        )

    private val nullableWifiProjectionServiceDtoAdapter: JsonAdapter<WifiProjectionServiceDto?> =
        moshi.adapter(
            WifiProjectionServiceDto::class.java,
            emptySet(),
            "wifiProjectionService",
        )

    @Volatile
    private var constructorRef: Constructor<ServiceDto>? = null

    /**
     * Gives a readable label naming ServiceDto when the adapter is printed.
     */
    override fun toString(): String =
        buildString {
            append("GeneratedJsonAdapter")
            append('(')
            append("ServiceDto")
            append(')')
        }

    /**
     * Consumes exactly one JSON object. Any key may be missing, repeated or null, and unknown keys
     * are skipped. Errors arise from the reader itself, such as a next token that is not an
     * object, or from a nested adapter.
     */
    override fun fromJson(reader: JsonReader): ServiceDto {
        var id: Int? = null
        var sensorSourceService: SensorSourceServiceDto? = null
        var mediaSinkService: MediaSinkServiceDto? = null
        var inputSourceService: InputSourceServiceDto? = null
        var mediaSourceService: MediaSourceServiceDto? = null
        var bluetoothService: BluetoothServiceDto? = null
        var radioService: RadioServiceDto? = null
        var navigationStatusService: NavigationStatusServiceDto? = null
        var mediaPlaybackService: MediaPlaybackStatusServiceDto? = null
        var phoneStatusService: PhoneStatusServiceDto? = null
        var mediaBrowserService: MediaBrowserServiceDto? = null
        var vendorExtensionService: VendorExtensionServiceDto? = null
        var genericNotificationService: GenericNotificationServiceDto? = null
        var wifiProjectionService: WifiProjectionServiceDto? = null
        // Each set bit marks a property that has not been read yet
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Gives the key's index in options, or -1 for an unlisted name. If a key repeats, the
            // later value overwrites the local, and clearing its bit again changes nothing.
            when (reader.selectName(options)) {

                -1 -> {

                    // Both the name and its value must be skipped to keep the reader aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {

                    // An explicit JSON null still clears bit 0, so the result gets null for id
                    // instead of its default.
                    id = nullableIntAdapter.fromJson(reader)
                    // 0x1.inv() is 0xfffffffe, so the AND clears only bit 0; each later branch
                    // clears its own bit 1 shl n the same way.
                    mask = mask and 0x1.inv()
                }

                1 -> {

                    sensorSourceService = nullableSensorSourceServiceDtoAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {

                    mediaSinkService = nullableMediaSinkServiceDtoAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {

                    inputSourceService = nullableInputSourceServiceDtoAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {

                    mediaSourceService = nullableMediaSourceServiceDtoAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {

                    bluetoothService = nullableBluetoothServiceDtoAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {

                    radioService = nullableRadioServiceDtoAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {

                    navigationStatusService = nullableNavigationStatusServiceDtoAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {

                    mediaPlaybackService = nullableMediaPlaybackStatusServiceDtoAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {

                    phoneStatusService = nullablePhoneStatusServiceDtoAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }

                10 -> {

                    mediaBrowserService = nullableMediaBrowserServiceDtoAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }

                11 -> {

                    vendorExtensionService = nullableVendorExtensionServiceDtoAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }

                12 -> {

                    genericNotificationService = nullableGenericNotificationServiceDtoAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }

                13 -> {

                    wifiProjectionService = nullableWifiProjectionServiceDtoAdapter.fromJson(reader)
                    // 0x2000 is bit 13, the highest bit in use, which is why the all-present value
                    // ends in 0xffffc000.
                    mask = mask and 0x2000.inv()
                }
            }
        }
        // Closing the object after the loop leaves the reader just past this value, ready for
        // whatever encloses it.
        reader.endObject()
        // 0xffffc000 is -1 with the low 14 bits cleared, meaning every key was seen. If
        // radioService (bit 6) was absent, mask stays 0xffffc040, this test fails and the
        // reflective path runs.
        if (mask == 0xffffc000.toInt()) {
            // Every property was present, so no defaults are needed
            @Suppress("UNCHECKED_CAST")
            return ServiceDto(
                id = id,
                sensorSourceService = sensorSourceService,
                mediaSinkService = mediaSinkService,
                inputSourceService = inputSourceService,
                mediaSourceService = mediaSourceService,
                bluetoothService = bluetoothService,
                radioService = radioService,
                navigationStatusService = navigationStatusService,
                mediaPlaybackService = mediaPlaybackService,
                phoneStatusService = phoneStatusService,
                mediaBrowserService = mediaBrowserService,
                vendorExtensionService = vendorExtensionService,
                genericNotificationService = genericNotificationService,
                wifiProjectionService = wifiProjectionService,
            )
        }
        // Missing properties are filled in by the synthetic defaults constructor
        val localConstructor: Constructor<ServiceDto> =
            this.constructorRef ?: ServiceDto::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                SensorSourceServiceDto::class.java,
                MediaSinkServiceDto::class.java,
                InputSourceServiceDto::class.java,
                MediaSourceServiceDto::class.java,
                BluetoothServiceDto::class.java,
                RadioServiceDto::class.java,
                NavigationStatusServiceDto::class.java,
                MediaPlaybackStatusServiceDto::class.java,
                PhoneStatusServiceDto::class.java,
                MediaBrowserServiceDto::class.java,
                VendorExtensionServiceDto::class.java,
                GenericNotificationServiceDto::class.java,
                WifiProjectionServiceDto::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The mask fills the Kotlin bit-flags parameter: each set bit makes the matching parameter
        // take its declared default, and the value passed for it is ignored. The trailing null
        // fills the marker slot. For example, a body holding only id leaves mask 0xfffffffe, so
        // all thirteen service parameters take defaults.
        return localConstructor.newInstance(
            id,
            sensorSourceService,
            mediaSinkService,
            inputSourceService,
            mediaSourceService,
            bluetoothService,
            radioService,
            navigationStatusService,
            mediaPlaybackService,
            phoneStatusService,
            mediaBrowserService,
            vendorExtensionService,
            genericNotificationService,
            wifiProjectionService,
            mask,
            null
        )
    }

    /**
     * Every key is written in options order, each through the same adapter that reads it. Whether
     * a null property appears in the output follows the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ServiceDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("sensorSourceService")
        nullableSensorSourceServiceDtoAdapter.toJson(writer, value_.sensorSourceService)
        writer.name("mediaSinkService")
        nullableMediaSinkServiceDtoAdapter.toJson(writer, value_.mediaSinkService)
        writer.name("inputSourceService")
        nullableInputSourceServiceDtoAdapter.toJson(writer, value_.inputSourceService)
        writer.name("mediaSourceService")
        nullableMediaSourceServiceDtoAdapter.toJson(writer, value_.mediaSourceService)
        writer.name("bluetoothService")
        nullableBluetoothServiceDtoAdapter.toJson(writer, value_.bluetoothService)
        writer.name("radioService")
        nullableRadioServiceDtoAdapter.toJson(writer, value_.radioService)
        writer.name("navigationStatusService")
        nullableNavigationStatusServiceDtoAdapter.toJson(writer, value_.navigationStatusService)
        writer.name("mediaPlaybackService")
        nullableMediaPlaybackStatusServiceDtoAdapter.toJson(writer, value_.mediaPlaybackService)
        writer.name("phoneStatusService")
        nullablePhoneStatusServiceDtoAdapter.toJson(writer, value_.phoneStatusService)
        writer.name("mediaBrowserService")
        nullableMediaBrowserServiceDtoAdapter.toJson(writer, value_.mediaBrowserService)
        writer.name("vendorExtensionService")
        nullableVendorExtensionServiceDtoAdapter.toJson(writer, value_.vendorExtensionService)
        writer.name("genericNotificationService")
        nullableGenericNotificationServiceDtoAdapter.toJson(writer, value_.genericNotificationService)
        writer.name("wifiProjectionService")
        nullableWifiProjectionServiceDtoAdapter.toJson(writer, value_.wifiProjectionService)
        writer.endObject()
    }
}
