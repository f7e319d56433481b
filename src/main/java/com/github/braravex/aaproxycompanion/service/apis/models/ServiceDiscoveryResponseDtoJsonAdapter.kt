/*
 * Converts ServiceDiscoveryResponseDto to and from JSON objects through Moshi. The constructor
 * asks the Moshi instance for one delegate adapter per property type. fromJson matches each key
 * against a fixed option table and hands the value to the matching delegate. It records every
 * property it has read in a bit mask, then builds the result either directly or through a
 * reflective constructor that fills in defaults for unread properties. toJson writes all sixteen
 * keys in one fixed order, and the cached constructor is the only state kept between calls.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

@Suppress("unused", "RedundantOverride")
class ServiceDiscoveryResponseDtoJsonAdapter : JsonAdapter<ServiceDiscoveryResponseDto> {

  /**
   * Holds the defaults constructor after its first lookup so later reads skip reflection. Volatile
   * makes a stored reference visible to other threads; two threads racing here both look it up and
   * store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ServiceDiscoveryResponseDto>? = null

  /**
   * The position of each name is the index selectName returns, and index n pairs with mask bit 1
   * shl n in fromJson. Reordering these names requires renumbering the when branches and mask bits
   * to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("services", "make", "model", "year", "vehicleId",
      "driverPosition", "headUnitMake", "headUnitModel", "headUnitSoftwareBuild",
      "headUnitSoftwareVersion", "canPlayNativeMediaDuringVr", "sessionConfiguration",
      "displayName", "probeForSupport", "connectionConfiguration", "headunitInfo")

  /**
   * Delegates are resolved once in the constructor and reused for every read and write, so an
   * instance holds no per-call data apart from constructorRef.
   */
  private val listOfServiceDtoAdapter: JsonAdapter<List<ServiceDto>>

  private val nullableStringAdapter: JsonAdapter<String?>

  private val nullableBooleanAdapter: JsonAdapter<Boolean?>

  private val nullableIntAdapter: JsonAdapter<Int?>

  private val nullableConnectionConfigurationDtoAdapter:
      JsonAdapter<ConnectionConfigurationDto?>

  private val nullableHeadUnitInfoDtoAdapter: JsonAdapter<HeadUnitInfoDto?>

  public constructor(moshi: Moshi) : super() {
    // MutableList maps to java.util.List at runtime, so this requests an adapter for
    // List<ServiceDto>.
    val type: Type = Types.newParameterizedType(MutableList::class.java, ServiceDto::class.java)
    // The trailing property name only labels errors raised while Moshi resolves the adapter.
    this.listOfServiceDtoAdapter = moshi.adapter(
        type,
        emptySet(),
        "services",
    )
    // A single String? adapter serves all ten string properties; the "make" label affects only
    // error text.
    this.nullableStringAdapter = moshi.adapter(
        String::class.java,
        emptySet(),
        "make",
    )
    // javaObjectType yields java.lang.Boolean, so a JSON null can be held. This adapter is shared
    // by canPlayNativeMediaDuringVr and probeForSupport.
    this.nullableBooleanAdapter = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "canPlayNativeMediaDuringVr",
    )
    // The boxed Integer type lets sessionConfiguration stay null instead of collapsing to a
    // primitive zero.
    this.nullableIntAdapter = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "sessionConfiguration",
    )
    this.nullableConnectionConfigurationDtoAdapter = moshi.adapter(
        ConnectionConfigurationDto::class.java,
        emptySet(),
        "connectionConfiguration",
    )
    this.nullableHeadUnitInfoDtoAdapter = moshi.adapter(
        HeadUnitInfoDto::class.java,
        emptySet(),
        "headunitInfo",
    )
  }

  /**
   * Requires the reader to be positioned at an object. If a key appears twice, the later value
   * replaces the earlier one, and its bit is already clear.
   */
  override fun fromJson(reader: JsonReader): ServiceDiscoveryResponseDto {
    reader.beginObject()
    var services: List<ServiceDto>? = null
    // Each set bit marks a property that was not read; those get the constructor's default values.
    var mask0 = -1
    var make: String? = null
    var model: String? = null
    var year: String? = null
    var vehicleId: String? = null
    var driverPosition: String? = null
    var headUnitMake: String? = null
    var headUnitModel: String? = null
    var headUnitSoftwareBuild: String? = null
    var headUnitSoftwareVersion: String? = null
    var canPlayNativeMediaDuringVr: Boolean? = null
    var sessionConfiguration: Int? = null
    var displayName: String? = null
    var probeForSupport: Boolean? = null
    var connectionConfiguration: ConnectionConfigurationDto? = null
    var headunitInfo: HeadUnitInfoDto? = null
    while (reader.hasNext()) {
      // selectName returns the index of the key within options, or -1 when the key is not in the
      // table.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields in the response
          // do not cause a failure.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // services is the only non-nullable property. An explicit JSON null here throws and
          // names the property and the reader path, but an absent key leaves services null and bit
          // 0 set.
          services = listOfServiceDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "services", "services", reader)
          // Starting from -1 (0xFFFFFFFF), reading services clears bit 0 and leaves 0xFFFFFFFE.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // A JSON null still clears the bit, so an explicit null takes the place of any
          // constructor default for that property.
          make = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          model = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          year = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          vehicleId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          driverPosition = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          headUnitMake = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          headUnitModel = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          headUnitSoftwareBuild = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          headUnitSoftwareVersion = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          canPlayNativeMediaDuringVr = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          sessionConfiguration = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          displayName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          probeForSupport = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          connectionConfiguration = nullableConnectionConfigurationDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          headunitInfo = nullableHeadUnitInfoDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
      }
    }
    reader.endObject()
    // Equality holds only when all sixteen low bits are cleared, meaning every known key was read.
    // The upper sixteen bits are never touched. For example, a response that omits only
    // headunitInfo leaves 0xFFFF8000 and goes to the else branch.
    if (mask0 == 0xffff0000.toInt()) {
      // The cast on services cannot fail here, because bit 0 is cleared only after a non-null list
      // has been assigned.
      return ServiceDiscoveryResponseDto(
          services = services as List<ServiceDto>,
          make = make,
          model = model,
          year = year,
          vehicleId = vehicleId,
          driverPosition = driverPosition,
          headUnitMake = headUnitMake,
          headUnitModel = headUnitModel,
          headUnitSoftwareBuild = headUnitSoftwareBuild,
          headUnitSoftwareVersion = headUnitSoftwareVersion,
          canPlayNativeMediaDuringVr = canPlayNativeMediaDuringVr,
          sessionConfiguration = sessionConfiguration,
          displayName = displayName,
          probeForSupport = probeForSupport,
          connectionConfiguration = connectionConfiguration,
          headunitInfo = headunitInfo
      )
    } else {
      // Some properties were missing: use the synthetic defaults constructor with the mask.
      val localConstructor: Constructor<ServiceDiscoveryResponseDto> = this.constructorRef
          ?: ServiceDiscoveryResponseDto::class.java.getDeclaredConstructor(
              List::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Boolean::class.javaObjectType,
              Int::class.javaObjectType,
              String::class.java,
              Boolean::class.javaObjectType,
              ConnectionConfigurationDto::class.java,
              HeadUnitInfoDto::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // Values of unread properties arrive as null, but the constructor substitutes their defaults
      // wherever the mask bit is still set. For example, JSON with only services and make gives a
      // mask of 0xFFFFFFFC. The final null fills the marker parameter.
      return localConstructor.newInstance(
          services,
          make,
          model,
          year,
          vehicleId,
          driverPosition,
          headUnitMake,
          headUnitModel,
          headUnitSoftwareBuild,
          headUnitSoftwareVersion,
          canPlayNativeMediaDuringVr,
          sessionConfiguration,
          displayName,
          probeForSupport,
          connectionConfiguration,
          headunitInfo,
          mask0,
          null
      )
    }
  }

  /**
   * A null value is rejected rather than written, and callers must wrap the adapter with nullSafe
   * to allow it.
   */
  override fun toJson(writer: JsonWriter, value_: ServiceDiscoveryResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("services")
    // Every key is written even when its value is null. Whether a null name and value survive in
    // the output depends on the writer's serializeNulls setting.
    listOfServiceDtoAdapter.toJson(writer, value_.services)
    writer.name("make")
    nullableStringAdapter.toJson(writer, value_.make)
    writer.name("model")
    nullableStringAdapter.toJson(writer, value_.model)
    writer.name("year")
    nullableStringAdapter.toJson(writer, value_.year)
    writer.name("vehicleId")
    nullableStringAdapter.toJson(writer, value_.vehicleId)
    writer.name("driverPosition")
    nullableStringAdapter.toJson(writer, value_.driverPosition)
    writer.name("headUnitMake")
    nullableStringAdapter.toJson(writer, value_.headUnitMake)
    writer.name("headUnitModel")
    nullableStringAdapter.toJson(writer, value_.headUnitModel)
    writer.name("headUnitSoftwareBuild")
    nullableStringAdapter.toJson(writer, value_.headUnitSoftwareBuild)
    writer.name("headUnitSoftwareVersion")
    nullableStringAdapter.toJson(writer, value_.headUnitSoftwareVersion)
    writer.name("canPlayNativeMediaDuringVr")
    nullableBooleanAdapter.toJson(writer, value_.canPlayNativeMediaDuringVr)
    writer.name("sessionConfiguration")
    nullableIntAdapter.toJson(writer, value_.sessionConfiguration)
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value_.displayName)
    writer.name("probeForSupport")
    nullableBooleanAdapter.toJson(writer, value_.probeForSupport)
    writer.name("connectionConfiguration")
    // The nested connectionConfiguration and headunitInfo objects are written entirely by their
    // own Moshi-resolved adapters.
    nullableConnectionConfigurationDtoAdapter.toJson(writer, value_.connectionConfiguration)
    writer.name("headunitInfo")
    nullableHeadUnitInfoDtoAdapter.toJson(writer, value_.headunitInfo)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the handled type, which does not depend on any instance state.
   */
  override fun toString(): String = "GeneratedJsonAdapter(ServiceDiscoveryResponseDto)"
}
