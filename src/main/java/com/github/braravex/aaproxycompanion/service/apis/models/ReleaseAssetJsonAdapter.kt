/*
 * Converts ReleaseAsset values to and from JSON objects with Moshi. fromJson reads keys in any
 * order, matching each name against a prebuilt options table, and builds the asset only after the
 * object closes. toJson writes all five fields in a fixed order. board, url and fileName must be
 * present and non-null strings, while size and digest may be null or absent. The delegate adapters
 * are looked up once from the Moshi instance at construction and are reused in both directions.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReleaseAssetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReleaseAsset>() {
  /**
   * The position of each name here is the number selectName returns in fromJson, so reordering
   * these names means renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("board",
      "url",
      "fileName",
      "size",
      "digest")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "board")

  /**
   * Long::class.javaObjectType asks for the boxed java.lang.Long type, so a JSON null becomes a
   * null size instead of failing as a primitive long would.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType
      , emptySet(), "size")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "digest")

  override fun fromJson(reader: JsonReader): ReleaseAsset {
    // Each local stays null until its key is seen; if a key appears twice in the object, the later
    // value overwrites the earlier one.
    var board: String? = null
    var url: String? = null
    var fileName: String? = null
    var size: Long? = null
    var digest: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required string fails here with the JSON path, which is kept
        // apart from a missing key, checked after the loop.
        0 -> board = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("board", "board",
            reader)
        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        2 -> fileName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileName",
            "fileName", reader)
        3 -> size = nullableLongAdapter.fromJson(reader)
        4 -> digest = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the whole value, nested content included, lets objects
          // carry extra keys without breaking parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"board":"x","url":"u"} passes the loop but throws missingProperty for fileName
    // here.
    return ReleaseAsset(
        board = board ?: throw Util.missingProperty("board", "board", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        fileName = fileName ?: throw Util.missingProperty("fileName", "fileName", reader),
        size = size,
        digest = digest
    )
  }

  /**
   * A null value throws instead of writing JSON null; callers that need nulls wrap the adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ReleaseAsset?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("board")
    stringAdapter.toJson(writer, value_.board)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("fileName")
    stringAdapter.toJson(writer, value_.fileName)
    writer.name("size")
    // When size or digest is null, whether the key appears in the output depends on the writer's
    // serializeNulls setting.
    nullableLongAdapter.toJson(writer, value_.size)
    writer.name("digest")
    nullableStringAdapter.toJson(writer, value_.digest)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ReleaseAsset)"
}
