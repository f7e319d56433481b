/*
 * Converts a NavigationState to and from a JSON object with "pluginId" and "stack" through Moshi.
 * Both keys are required and neither has a default, so fromJson builds the state directly without
 * the reflective constructor path. Unknown keys are skipped, and an explicit null for either key
 * fails immediately. Each element of "stack" goes through whatever adapter Moshi resolves for
 * NavigationEntry.
 */
package com.github.braravex.aaproxycompanion.plugin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as Util
import com.squareup.moshi.Types as TypeFactory

class NavigationStateJsonAdapter(moshi: Moshi) : JsonAdapter<NavigationState>() {

    /**
     * Indices 0 and 1 here select the branches in fromJson; other keys give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pluginId",
        "stack")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "pluginId")

    /**
     * Built from a parameterized List<NavigationEntry> type so Moshi resolves a collection adapter
     * rather than a raw List one.
     */
    private val listOfNavigationEntryAdapter: JsonAdapter<List<NavigationEntry>> =
        moshi.adapter(TypeFactory.newParameterizedType(List::class.java, NavigationEntry::class.java),
        emptySet(), "stack")

    override fun fromJson(reader: JsonReader): NavigationState {
        var result0: String? = null
        var result1: List<NavigationEntry>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result0 = this.stringAdapter.fromJson(reader)
                    if (result0 == null) {
                        throw Util.unexpectedNull("pluginId", "pluginId", reader)
                    }
                }
                1 -> {
                    result1 = this.listOfNavigationEntryAdapter.fromJson(reader)
                    // An empty array is accepted here; only a JSON null is rejected.
                    if (result1 == null) {
                        throw Util.unexpectedNull("stack", "stack", reader)
                    }
                }
            }
        }
        reader.endObject()
        // If both keys are absent, the error names pluginId because it is checked first.
        return NavigationState(pluginId = result0 ?: throw Util.missingProperty("pluginId", "pluginId",
            reader), stack = result1 ?: throw Util.missingProperty("stack", "stack", reader))
    }

    /**
     * A null value throws instead of writing JSON null; callers that need null output must use
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: NavigationState?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pluginId")
        stringAdapter.toJson(writer, value_.pluginId)
        writer.name("stack")
        listOfNavigationEntryAdapter.toJson(writer, value_.stack)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NavigationState)"
}
