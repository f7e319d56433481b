/*
 * Converts ReleaseInfo to and from JSON with Moshi, using the same read-by-index,
 * build-after-close pattern. The four text fields are nullable, and a missing or null value
 * becomes null. assets must be present and non-null. Its elements go through whatever adapter
 * Moshi supplies for ReleaseAsset, so an invalid asset makes this whole parse fail.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReleaseInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReleaseInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("version",
      "name",
      "publishedAt",
      "changelog",
      "assets")

  /**
   * A single nullable string adapter serves all four text fields; the "version" label only names
   * it in error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "version")

  /**
   * Types.newParameterizedType builds the List<ReleaseAsset> type at runtime so Moshi can resolve
   * the element adapter; a bare List class would lose the element type.
   */
  private val listOfReleaseAssetAdapter: JsonAdapter<List<ReleaseAsset>> =
      moshi.adapter<List<ReleaseAsset>>(Types.newParameterizedType(List::class.java,
      ReleaseAsset::class.java), emptySet(), "assets")

  override fun fromJson(reader: JsonReader): ReleaseInfo {
    var version: String? = null
    var name: String? = null
    var publishedAt: String? = null
    var changelog: String? = null
    var assets: List<ReleaseAsset>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> version = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> publishedAt = nullableStringAdapter.fromJson(reader)
        3 -> changelog = nullableStringAdapter.fromJson(reader)
        // An explicit null for assets fails here, while an empty array is accepted and yields an
        // empty list.
        4 -> assets = listOfReleaseAssetAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("assets", "assets", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"version":"1.0"} leaves name, publishedAt and changelog null but throws
    // missingProperty for assets.
    return ReleaseInfo(
        version = version,
        name = name,
        publishedAt = publishedAt,
        changelog = changelog,
        assets = assets ?: throw Util.missingProperty("assets", "assets", reader)
    )
  }

  /**
   * Every field is written in declaration order, with assets delegated to the list adapter; null
   * input is rejected as in ReleaseAssetJsonAdapter.
   */
  override fun toJson(writer: JsonWriter, value_: ReleaseInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    nullableStringAdapter.toJson(writer, value_.version)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("publishedAt")
    nullableStringAdapter.toJson(writer, value_.publishedAt)
    writer.name("changelog")
    nullableStringAdapter.toJson(writer, value_.changelog)
    writer.name("assets")
    listOfReleaseAssetAdapter.toJson(writer, value_.assets)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ReleaseInfo)"
}
