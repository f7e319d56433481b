/*
 * Holds the config editor's state and its network round trips. load() fetches the tree and the
 * current values, flattens the tree into sections in pre-order and converts the values into the
 * edited map. refresh() turns sections into the visible items using the search text and the
 * collapsed set, and save() posts the whole edited map and reloads on success. Each status flag is
 * a MutableStateFlow holding one Compose state; writers change only the inner value, so the flow
 * object stays the same.
 */
package app.config.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bt.BtSuccessResult
import app.bt.MoshiHolder
import app.bt.TunnelService
import app.bt.WifiRepository
import com.github.braravex.aaproxycompanion.service.apis.models.ConfigJson
import com.github.braravex.aaproxycompanion.service.apis.models.ConfigValue
import com.github.braravex.aaproxycompanion.service.apis.models.ConfigValueFlat
import com.github.braravex.aaproxycompanion.service.apis.models.ConfigValues
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The proxy config editor (Work tab): the device's config tree (config-data-tree) flattened into
 * rows (a `__section:` header per section, then its values), the values by key being edited
 * (config), the search text and the collapsed sections. save() sends the edited values (POST config).
 * The Work tab's menu (SettingsMenuContent kind 0) adds the backup, its export and upload, and the
 * device commands, which report through busy (also called loading), statusHolder (no tunnel),
 * backupError and errorState.
 */
class ConfigViewModel : ViewModel() {
    /**
     * config and valuesByKey are replaced only after both requests in load() succeed, so a failed
     * load keeps the last good tree.
     */
    var config: ConfigJson? = null
    var valuesByKey: MutableMap<String, ConfigValue> = LinkedHashMap()
    /**
     * Header and value rows in tree order: a header has a non-null title and a "__section:" key,
     * while a value row has a null title and its value's name as key.
     */
    private val sections = ArrayList<ConfigValueFlat>()

    @JvmField
    val busy = MutableStateFlow(mutableStateOf(false))
    /**
     * loading and busyState return the very same flow as busy, so a write under any of the three
     * names shows under all of them.
     */
    val loading get() = busy
    val busyState get() = busy

    /** A flag the screen shows, under the two names its writers use (flow, state). */
    class Flag {
        @JvmField
        val flow = MutableStateFlow(mutableStateOf(false))
        val state get() = flow
    }

    /** Raised when a device command found no tunnel. */
    @JvmField
    val statusHolder = Flag()
    val backupError = Flag()

    /** The device command whose confirmation is asked (ContextMenuAction), while the dialog shows. */
    val confirm = mutableStateOf(false)
    /**
     * Set by ContextMenuAction before confirm turns true, so the dialog sees the kind that opened
     * it.
     */
    var confirmKind = 0

    /** Export's CreateDocument launcher (WorkScreens registers it; its result writes the saved backup). */
    lateinit var createOutputLauncher: ActivityResultLauncher<String>
    val errorState = MutableStateFlow(mutableStateOf<String?>(null))
    val searchQuery = MutableStateFlow(mutableStateOf(""))
    val collapsedSections = mutableStateMapOf<String, Boolean>()

    /** The edited values by key, as the rows read and write them. */
    val edited: MutableState<SnapshotStateMap<Any?, Any?>> = mutableStateOf(mutableStateMapOf())

    /** The rows on screen: the flattened tree, filtered by the search and the collapsed sections. */
    val items = mutableStateOf<List<ConfigValueFlat>>(emptyList())

    /** Reloads the config when the device connects (CONFIG_CONNECTED), while the screen is started. */
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) = load()
    }

    fun load() {
        busy.value.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val tree = WifiRepository.runCall({ TunnelService.webApi.getConfigDataTree() }, false)
            val values = WifiRepository.runCall({ TunnelService.webApi.getConfig() }, false)
            withContext(Dispatchers.Main) {
                // Both requests run one after the other on the IO dispatcher, and the rows change
                // only when both succeed; either failure keeps the old rows and only sets the
                // error text.
                if (tree is BtSuccessResult<*> && values is BtSuccessResult<*>) {
                    config = tree.value as ConfigJson
                    valuesByKey = LinkedHashMap()
                    sections.clear()
                    config?.titles?.forEach { collectValues(it) }
                    // A fresh map replaces edited on every successful load, so unsaved edits are
                    // dropped. For an integer row, 5.0 becomes 5L and 5.7 is truncated to 5; keys
                    // not in valuesByKey keep their parsed type.
                    val map = mutableStateMapOf<Any?, Any?>()
                    (values.value as Map<*, *>).forEach { (key, value) ->
                        // JSON numbers arrive as Double; integer rows keep whole numbers.
                        map[key] = if (valuesByKey[key]?.typ == "integer" && value is Double) value.toLong() else value
                    }
                    edited.value = map
                    errorState.value.value = null
                } else {
                    errorState.value.value = "Request failed"
                }
                busy.value.value = false
                refresh()
            }
        }
    }

    /** A menu action starts: busy, and the last action's flags cleared. */
    fun beginLoading() {
        busy.value.value = true
        statusHolder.flow.value.value = false
        backupError.flow.value.value = false
        errorState.value.value = null
    }

    fun startLoading() = beginLoading()

    fun resetState() = beginLoading()

    /** Adds a section's header row and value rows, then its subsections. */
    fun collectValues(values: ConfigValues) {
        val key = "__section:" + values.title
        sections.add(ConfigValueFlat(values.title ?: "", key, ConfigValue()))
        // A section starts collapsed only the first time its key is seen, so a key the user
        // already toggled keeps its state across reloads. Sections with the same title share one
        // key and collapse together.
        if (values.collapsedByDefault == true && key !in collapsedSections) collapsedSections[key] = true
        values.values?.forEach { (name, value) ->
            valuesByKey[name] = value
            sections.add(ConfigValueFlat(null, name, value))
        }
        // Subsections follow all of the parent's value rows, so in refresh a subsection header
        // ends the parent's rows and starts its own.
        values.subsections?.forEach { collectValues(it) }
    }

    /** Rebuilds the rows from the tree, the search text and the collapsed sections. */
    fun refresh() {
        val query = searchQuery.value.value
        val rows = ArrayList<ConfigValueFlat>()
        var header: ConfigValueFlat? = null
        var collapsed = false
        // Take section A (collapsed) with a1 and a2, and section B with b1. An empty query gives
        // A, B, b1. The query "b1" gives B, b1: headers appear only above a matching row, and
        // collapsing is ignored. Matching is case-insensitive on the key or the description.
        for (row in sections) {
            if (row.title != null) {
                header = row
                collapsed = query.isEmpty() && collapsedSections[row.key] == true
                if (query.isEmpty()) rows.add(row)
            } else if (query.isEmpty()) {
                if (!collapsed) rows.add(row)
            } else if (row.key.contains(query, true) || row.value.description?.contains(query, true) == true) {
                // The contains check adds a header once even when several of its rows match; a
                // matching row before any header is added without one.
                if (header != null && header !in rows) rows.add(header)
                rows.add(row)
            }
        }
        items.value = rows
    }

    fun toggleSection(key: String) {
        // A missing entry counts as expanded, so the first toggle collapses the section.
        collapsedSections[key] = collapsedSections[key] != true
        refresh()
    }

    fun search(query: String) {
        searchQuery.value.value = query
        refresh()
    }

    /** Sends every edited value to the device, then reloads. */
    fun save() {
        // The map is copied and serialized on the calling thread before the switch to IO, so later
        // edits do not change the request; every edited value is sent, changed or not.
        val json = MoshiHolder.moshi.adapter(Map::class.java).toJson(edited.value.toMap())
        busy.value.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val result = WifiRepository.runCall({ TunnelService.webApi.setConfig(json) }, false)
            withContext(Dispatchers.Main) {
                // On success busy stays on, because load() turns it on again and clears it when
                // done.
                if (result is BtSuccessResult<*>) load() else {
                    errorState.value.value = "Request failed"
                    busy.value.value = false
                }
            }
        }
    }
}
