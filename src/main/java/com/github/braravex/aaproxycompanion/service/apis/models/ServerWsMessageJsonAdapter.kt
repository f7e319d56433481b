/*
 * Converts ServerWsMessage to and from a JSON object with the keys type, topic, payload and
 * message. fromJson skips unknown keys and clears mask bits 1 to 3 as topic, payload and message
 * appear. Type has no default, so it uses no bit and is instead checked for null once the object
 * ends. With all three optional keys present the plain constructor runs; otherwise a cached
 * defaults constructor fills in the missing ones.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServerWsMessageJsonAdapter(moshi: Moshi) : JsonAdapter<ServerWsMessage>() {

  private val options: JsonReader.Options = JsonReader.Options.of("type", "topic", "payload", "message")

  /**
   * This non-null adapter handles type, while the optional fields use nullableStringAdapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "topic")

  // Defaults constructor, looked up on first use
  @Volatile
  private var constructorRef: Constructor<ServerWsMessage>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ServerWsMessage)"

  override fun fromJson(reader: JsonReader): ServerWsMessage {
    reader.beginObject()

    // A cleared bit marks a property that was read from JSON
    var mask = -1

    var type: String? = null

    var topic: String? = null

    var payload: String? = null

    var message: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null throws immediately, while a missing type is only reported after the
          // whole object has been read.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                          reader)

        }
        1 -> {
          topic = nullableStringAdapter.fromJson(reader)

          mask = mask and 2.inv()
        }
        2 -> {
          payload = nullableStringAdapter.fromJson(reader)

          mask = mask and 4.inv()
        }
        3 -> {
          message = nullableStringAdapter.fromJson(reader)

          mask = mask and 8.inv()
        }
      }
    }

    reader.endObject()

    // -15 is all ones except bits 1 to 3, meaning topic, payload and message were all seen.
    return if (mask == -15) {
      if (type == null) {
        throw Util.missingProperty("type", "type", reader)
      }

      ServerWsMessage(
          type,
          topic,
          payload,
          message
      )
    } else {
      // Example: {"type":"a","topic":"t"} gives mask -3. Bits 2 and 3 stay set, so payload and
      // message take their null defaults.
      val localConstructor: Constructor<ServerWsMessage> = this.constructorRef
          ?: ServerWsMessage::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      if (type == null) {
        throw Util.missingProperty("type", "type", reader)
      }

      localConstructor.newInstance(
          type,
          topic,
          payload,
          message,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ServerWsMessage?) {
    // Throws on a null value; callers that need null output wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()

    writer.name("type")
    stringAdapter.toJson(writer, value_.type)

    writer.name("topic")
    nullableStringAdapter.toJson(writer, value_.topic)

    writer.name("payload")
    nullableStringAdapter.toJson(writer, value_.payload)

    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)

    writer.endObject()
  }
}
