/*
 * Converts AppVersionInfo to and from a JSON object with the string keys version, url, betaVersion
 * and betaUrl. fromJson gathers each key into a nullable local and builds the object only after
 * the JSON object ends, so all four keys must be present and non-null. toJson writes the same four
 * keys in a fixed order.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class AppVersionInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppVersionInfo>() {
  /**
   * The position of each name is the index that selectName returns, so it must match the when
   * branches below; for example, "url" gives 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("version", "url", "betaVersion",
      "betaUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "version")

  override fun toString(): String = "GeneratedJsonAdapter(AppVersionInfo)"

  override fun fromJson(reader: JsonReader): AppVersionInfo {
    var version: String? = null
    var url: String? = null
    var betaVersion: String? = null
    var betaUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, and a repeated key overwrites the earlier value.
        0 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        2 -> betaVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betaVersion",
            "betaVersion", reader)
        3 -> betaUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betaUrl",
            "betaUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so a payload without betaUrl fails here
    // with a missing-property error.
    return AppVersionInfo(
        version = version ?: throw Util.missingProperty("version", "version", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        betaVersion = betaVersion ?: throw Util.missingProperty("betaVersion", "betaVersion",
            reader),
        betaUrl = betaUrl ?: throw Util.missingProperty("betaUrl", "betaUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppVersionInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The four keys are always emitted in this order, so the output always contains every field.
    writer.beginObject()
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("betaVersion")
    stringAdapter.toJson(writer, value_.betaVersion)
    writer.name("betaUrl")
    stringAdapter.toJson(writer, value_.betaUrl)
    writer.endObject()
  }
}
