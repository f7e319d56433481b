/*
 * Converts ScriptEventMessage to and from JSON with Moshi. Because type has a default, fromJson
 * records in a bitmask whether type was supplied. If it was, the primary constructor is called
 * directly. If not, Kotlin's default-argument constructor is called by reflection with the mask,
 * so the class applies its own default. That reflective constructor is looked up once and cached
 * in a volatile field shared across calls.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScriptEventMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ScriptEventMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "topic",
      "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<ScriptEventMessage>? = null

  override fun fromJson(reader: JsonReader): ScriptEventMessage {
    // All bits start set, and a set bit means "use the default" for the parameter at that index;
    // only bit 0, for type, has a default here.
    var mask0 = -1
    var type: String? = null
    var topic: String? =
        null
    var payload: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          // Clearing bit 0 records that type was supplied; -1 and 0xfffffffe gives 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> topic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topic", "topic",
            reader)

        2 -> payload = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
            "payload", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of 0xfffffffe means every defaulted parameter was supplied. Since bit 0 is cleared
    // only after type is assigned, the cast below cannot fail.
    return if (mask0 == 0xfffffffe.toInt()) {
      @Suppress("UNCHECKED_CAST")
      ScriptEventMessage(
          type = type as String,
          topic = topic ?: throw Util.missingProperty("topic", "topic", reader),
          payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var constructor = constructorRef
      if (constructor == null) {
        // The default-argument constructor takes the declared parameters, then an Int mask and a
        // marker parameter; this signature must change whenever the data class's parameter list
        // does.
        constructor = ScriptEventMessage::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = constructor
      }
      // With bit 0 set, the null type is replaced by "script_event"; for example,
      // {"topic":"t","payload":"p"} leaves the mask at -1 and yields type "script_event".
      constructor.newInstance(type, topic ?: throw Util.missingProperty("topic", "topic", reader)
          , payload ?: throw Util.missingProperty("payload", "payload", reader), mask0, null)
    }
  }

  /**
   * type is always written, even when it holds the default, so the output always names all three
   * fields.
   */
  override fun toJson(writer: JsonWriter, value_: ScriptEventMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("topic")
    stringAdapter.toJson(writer, value_.topic)
    writer.name("payload")
    stringAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ScriptEventMessage)"
}
