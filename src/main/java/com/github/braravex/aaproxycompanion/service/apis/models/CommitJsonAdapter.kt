/*
 * Converts Commit to and from a JSON object with keys "sha" and "url", using a separate adapter
 * for each so that only sha is required. Unknown keys are skipped, and a null or missing sha
 * throws, while url stays null when it is null or absent.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommitJsonAdapter(moshi: Moshi) : JsonAdapter<Commit>() {
    private val options = JsonReader.Options.of("sha", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sha")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "url")

    /**
     * The capacity of 23 is the exact length: 21 characters of prefix, one for "C" and one for
     * ")".
     */
    override fun toString(): String  = buildString(23) { append("GeneratedJsonAdapter(").append("C").append(')') }

    override fun fromJson(reader: JsonReader): Commit {
        var sha: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sha = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sha", "sha", reader)
                1 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (sha!= null) Commit(sha, url) else throw Util.missingProperty("sha", "sha", reader)
    }

    override fun toJson(writer: JsonWriter, value_: Commit?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sha")
        stringAdapter.toJson(writer, value_.sha)
        writer.name("url")
        // A null url goes to the writer, which writes it as null or drops the pair depending on
        // its serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
