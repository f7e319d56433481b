/*
 * Renders six kinds of composable content from one Function4, chosen by kind. Kinds 0 and 1 show
 * the page for a main tab or a backup tab inside navigation. The other kinds draw one lazy-list
 * item at the given index: a config value, a CrashFileDto, a BtDeviceDto or a
 * MelneLinVehicleProfileDto. Each call casts its four parameters and three captured fields to the
 * types its kind expects, so a mismatched kind and field set fails with ClassCastException. List
 * items use Compose change flags to skip unchanged items and keep their event handlers in composer
 * slots, rebuilding them only when their inputs change. Config rows read and update a shared
 * MutableState whose value is a SnapshotStateMap keyed by config key, and every group or node they
 * open is closed in the reverse order.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import O.k0_2
import O.v0_2
import O.z0_2

import V.S_2

import com.github.braravex.aaproxycompanion.service.apis.models.BtDeviceDto
import com.github.braravex.aaproxycompanion.service.apis.models.ConfigValueFlat
import com.github.braravex.aaproxycompanion.service.apis.models.CrashFileDto
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinCurrentDto
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinVehicleProfileDto

import app.config.ui.ConfigViewModel
import app.config.ui.ConfigValueChange
import app.config.ui.MultiSelectList
import app.config.ui.SetConfigStringAction

import l0.S3_2
import l0.Z1_2
import l0.l2_2
import l0.o3_2
import l0.t3_2

import v0.X0_2
import v0.*
import O.a
import O.c

import app.backup.BackupScreens
import app.common.CapturedAction
import app.more.MoreScreens
import app.pager.PagerScreens
import app.profile.CrashFileAction
import app.profile.ProfileViewModel
import app.tabs.BackupTab
import app.ui.sdr.showVehicleCard
import app.work.impl.WorkScreens

/**
 * The three captured values mean different things for each kind. For 0 and 1 they are a tab enum,
 * a Modifier and a NavHostController. For 2 they are a list of ConfigValueFlat, a ConfigViewModel
 * and a MutableState of edited values. For 3 they are a list of CrashFileDto, a ProfileViewModel
 * and a NavHostController. For 4 they are a list of BtDeviceDto, a MutableState holding the
 * selected device and a NavHostController. For any other kind they are a list of
 * MelneLinVehicleProfileDto, a nullable MelneLinCurrentDto and a one-argument callback.
 */
class SettingsItemLambda(
    val items: Any?,
    val state: Any?,
    val extra: Any?,
    val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * For kinds 0 and 1 the parameters are the animated content scope, the back stack entry, the
     * composer and an int. For every other kind they are the lazy item scope, the item index, the
     * composer and the caller's change flags. Each path returns Unit or throws.
     */
    override fun invoke(p1: Any?,
                        p2: Any?,
                        p3: Any?,
                        p4: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as AnimatedContentScope
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                // The ordinal picks the screen: 0 WorkScreen, 1 ProxyStateScreen, 2
                // ConnectionScreen, 3 MoreScreen. Each one gets the same modifier and
                // navController, with null as its third argument.
                val ordinal = (items as MainTab).ordinal
                val modifier = state as Modifier
                val navController = extra as NavHostController
                when (ordinal) {
                    0 -> {
                        // Each screen sits in its own replace group with a distinct key. Switching
                        // tabs therefore replaces the slots of the previous screen instead of
                        // reusing them for a different screen.
                        composer.startReplaceGroup(-707192687)
                        l0.run(composer) { WorkScreens.WorkScreen(modifier, navController, null) }
                        composer.endReplaceGroup()
                    }

                    1 -> {
                        composer.startReplaceGroup(-707190163)
                        l0.run(composer) { PagerScreens.ProxyStateScreen(modifier, navController, null) }
                        composer.endReplaceGroup()
                    }

                    2 -> {
                        composer.startReplaceGroup(-707187763)
                        l0.run(composer) { PagerScreens.ConnectionScreen(modifier, navController, null) }
                        composer.endReplaceGroup()
                    }

                    3 -> {
                        composer.startReplaceGroup(-707185165)
                        l0.run(composer) { MoreScreens.MoreScreen(modifier, navController, null) }
                        composer.endReplaceGroup()
                    }

                    else -> {
                        // An ordinal outside 0..3 still opens and closes an empty group before
                        // throwing, so the group calls stay paired up to the exception.
                        composer.startReplaceGroup(-707194478)
                        composer.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }

            1 -> {
                val scope = p1 as AnimatedContentScope
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                // BackupTab ordinal 0 shows BackupScreen and 1 shows BackupSettingsScreen. Any
                // other ordinal throws after an empty group, as in kind 0.
                val ordinal = (items as BackupTab).ordinal
                val modifier = state as Modifier
                val navController = extra as NavHostController
                when (ordinal) {
                    0 -> {
                        composer.startReplaceGroup(1622592915)
                        l0.run(composer) { BackupScreens.BackupScreen(modifier, navController, null) }
                        composer.endReplaceGroup()
                    }

                    1 -> {
                        composer.startReplaceGroup(1622596116)
                        l0.run(composer) { BackupScreens.BackupSettingsScreen(modifier, navController, null) }
                        composer.endReplaceGroup()
                    }

                    else -> {
                        composer.startReplaceGroup(1622590709)
                        composer.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }

            2 -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // Compose change flags for the item scope and the index
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                // The bits under mask 6 of changed describe the item scope, and the bits under
                // mask 0x30 describe the index. When the caller leaves them at 0, the composer
                // compares the value itself and records 4 or 32 if it changed, and 2 or 16 if it
                // did not.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                // 0x93 is 147 and 146 is 0x92, so shouldRender is false only when the force bit 1
                // is clear and bits 2, 16 and 128 are all set. Example: changed 128 with both
                // inputs unchanged gives dirty 146, which masks to 146, so the item does not
                // render. If the index changed, 32 replaces 16, dirty becomes 162 and masks to
                // 130, so the item renders.
                val shouldRender = (dirty and 0x93) != 146
                val forceFlag = dirty and 1
                // Both values go to composer.S. When it returns false, the else branch keeps the
                // previous content through skipToGroupEnd.
                if (composer.S(forceFlag, shouldRender)) {
                    // An index outside items, or an element of another type, throws at this
                    // lookup.
                    val flat = (items as List<*>)[index] as ConfigValueFlat
                    composer.startReplaceGroup(-1881888000)
                    // A non-null title makes the item a section header; otherwise it is an
                    // editable value row for flat.key.
                    val title = flat.title
                    // Composer.Empty marks a slot that has never been written. Each remember block
                    // below compares against it so its value is built on first composition.
                    val empty = Composer.Empty
                    val viewModel = state as ConfigViewModel
                    if (title != null) {
                        composer.startReplaceGroup(-1882205286)
                        val key = flat.key
                        // Sections are only collapsible while no search text is entered
                        val collapsed = if (!key.startsWith("__section:", false)
                            || ((viewModel.searchQuery.value as MutableState<Any?>).value as CharSequence).length > 0
                        ) {
                            false
                        } else {
                            // Only an explicit TRUE in collapsedSections counts; a missing key
                            // yields null and therefore false. Example: key "__section:net" with
                            // an empty query and TRUE stored is collapsed. Any search text, or a
                            // key without the "__section:" prefix, gives false.
                            viewModel.collapsedSections.get(key) == java.lang.Boolean.TRUE
                        }
                        val fillWidth = Modifier.fillMaxWidth()
                        composer.startReplaceGroup(-1633490746)
                        // The toggle is rebuilt when the view model or the flat item instance
                        // changes, or when the slot still holds Composer.Empty. Otherwise the
                        // remembered CapturedAction is reused, so clicks keep the same handler
                        // object across recompositions.
                        val changedToggle = composer.changedInstance(viewModel) or composer.changedInstance(flat)
                        var toggle = composer.rememberedValue()
                        if (changedToggle || toggle === empty) {
                            toggle = CapturedAction(3, viewModel, flat, false)
                            composer.updateRememberedValue(toggle)
                        }
                        val onToggle = toggle as Function0<Unit>
                        composer.endReplaceGroup()
                        val clickable = J.z_2.j(fillWidth, false, null, onToggle, 15)
                        val padding = 4f
                        val headerModifier = clickable.padding(padding.dp, padding.dp)
                        // collapsed only chooses which of the two marker characters comes before
                        // the title. This branch emits the header either way.
                        val header = (if (collapsed) "\u25b8" else "\u25be") + " " + flat.title
                        val typography = S3_2.a
                        t3_2.b(
                            header, headerModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer.j(typography).titleLarge, composer, 0, 0, 131068
                        )
                        // The divider, a fixed line of twenty dashes, uses the unpadded full-width
                        // modifier with 4 dp horizontal and 1 dp vertical padding. The same
                        // divider also ends every value row.
                        val dividerModifier = fillWidth.padding(padding.dp, 1.dp)
                        val dividerStyle = composer.j(typography).titleLarge
                        t3_2.b(
                            "--------------------", dividerModifier, 0L, 0L, null, null, null, 0L, null, G1.k(3),
                            0L, 0, false, 0, 0, null, dividerStyle, composer, 54, 0, 130044
                        )
                        composer.endReplaceGroup()
                    } else {
                        // A value row shows the key first and then a control chosen by the value's
                        // typ. A null or unrecognised typ shows only the key and the divider.
                        composer.startReplaceGroup(-1881051931)
                        val baseModifier = Modifier
                        val fillWidth = Modifier.fillMaxWidth()
                        val padding = 4f
                        val keyModifier = fillWidth.padding(padding.dp, padding.dp)
                        // The key line uses FontWeight.SemiBold and the same 4 dp padding as the
                        // other parts of the row.
                        t3_2.b(
                            flat.key, keyModifier, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 1572912, 0, 262076
                        )
                        val typ = flat.value.typ
                        if (typ != null) {
                            val centerVertically = Alignment.CenterVertically
                            val start = Alignment.Start
                            // extra holds a MutableState whose value is the SnapshotStateMap of
                            // edited values, keyed by config key. Each typ branch below reads its
                            // current value from this map and passes the state to its handlers.
                            val editedValues = extra as MutableState<Any?>
                            when (typ) {
                                "string" -> {
                                    composer.startReplaceGroup(-1881065416)
                                    val descriptionModifier = fillWidth.padding(padding.dp, padding.dp)
                                    val description = flat.value.description
                                    t3_2.b(
                                        description ?: "", descriptionModifier, 0L, 0L, null, null, null, 0L,
                                        null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 262140
                                    )
                                    val fieldModifier = fillWidth.padding(padding.dp, padding.dp)
                                    // The stored value must be a String or null. Null or a missing
                                    // key shows an empty field, and any other type fails the cast.
                                    val current = (editedValues.value as SnapshotStateMap<Any?, Any?>).get(flat.key) as String? ?: ""
                                    composer.startReplaceGroup(-1746271574)
                                    // The handler is rebuilt when the edited-values state, the
                                    // flat item or the view model changes. ConfigValueChange gets
                                    // mode 0 here, 3 for booleans, and 1 and 2 for the two integer
                                    // handlers.
                                    val changedInput = composer.changed(editedValues) or composer.changedInstance(flat) or composer.changedInstance(viewModel)
                                    var change = composer.rememberedValue()
                                    if (changedInput || change === empty) {
                                        change = ConfigValueChange(editedValues, flat, viewModel, 0)
                                        composer.updateRememberedValue(change)
                                    }
                                    val onValueChange = change as Function1<Any?, Unit>
                                    composer.endReplaceGroup()
                                    Z1_2.a(
                                        current, onValueChange, fieldModifier, false, false, null, null, null,
                                        null, null, null, null, null, false, null, null, null, false, 0, 0, null,
                                        null, null, composer, 384, 0, 0, 8388600
                                    )
                                    composer.endReplaceGroup()
                                }

                                "boolean" -> {
                                    composer.startReplaceGroup(-1878360604)
                                    val rowModifier = fillWidth.padding(padding.dp, padding.dp)
                                    // The boolean row is built as an explicit layout node.
                                    // startReusableNode comes first, then createNode while
                                    // inserting or useNode when recomposing. The policy, the local
                                    // map, the hash and the materialized modifier then go to X0_2
                                    // with the matching k1.g_2 members, and the endNode below
                                    // closes the node.
                                    val rowPolicy = v0_2.a(Arrangement.Start, Alignment.Top, composer, 0)
                                    val rowHash = composer.T.hashCode()
                                    val rowLocals = composer.currentCompositionLocalMap
                                    val rowMaterialized = L0.a_2.d(rowModifier, composer)
                                    val factory = k1.g_2.b
                                    composer.startReusableNode()
                                    if (composer.inserting) {
                                        composer.createNode(factory)
                                    } else {
                                        composer.useNode()
                                    }
                                    X0_2.c(k1.g_2.f, rowPolicy, composer)
                                    X0_2.c(k1.g_2.e, rowLocals, composer)
                                    X0_2.a(composer, rowHash, k1.g_2.g)
                                    X0_2.b(composer, k1.g_2.h)
                                    X0_2.c(k1.g_2.d, rowMaterialized, composer)
                                    val rowScope = z0_2.a
                                    // The label modifier starts from fillWidth passed to
                                    // rowScope.a with 1.0 and true, and then gets 4 dp of end
                                    // padding.
                                    val weighted = rowScope.a(fillWidth, 1.0f, true)
                                    val zero = 0f
                                    val labelModifier = rowScope.c(weighted.padding(zero.dp, zero.dp, padding.dp, zero.dp))
                                    val description = flat.value.description
                                    t3_2.b(
                                        description ?: "", labelModifier, 0L, 0L, null, null, null, 0L, null,
                                        null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262140
                                    )
                                    val switchModifier =
                                        rowScope.c(baseModifier.padding(zero.dp, zero.dp, padding.dp, zero.dp))
                                    // Only a Boolean or null may be stored under the key; null or
                                    // a missing key shows false.
                                    val stored = (editedValues.value as SnapshotStateMap<Any?, Any?>).get(flat.key) as Boolean?
                                    val checked = stored ?: false
                                    composer.startReplaceGroup(-1746271574)
                                    val changedCheck = composer.changed(editedValues) or composer.changedInstance(flat) or composer.changedInstance(viewModel)
                                    var change = composer.rememberedValue()
                                    if (changedCheck || change === empty) {
                                        // The mode 3 handler is rebuilt under the same conditions
                                        // as the string field's handler.
                                        change = ConfigValueChange(editedValues, flat, viewModel, 3)
                                        composer.updateRememberedValue(change)
                                    }
                                    val onCheckedChange = change as Function1<Any?, Unit>
                                    composer.endReplaceGroup()
                                    o3_2.a(checked, onCheckedChange, switchModifier, null, false, null, null, composer, 0, 120)
                                    // endNode() closes the row node and endReplaceGroup() closes the typ
                                    // group; removing either unbalances the composer.
                                    composer.endNode()
                                    composer.endReplaceGroup()
                                }

                                "multi-select" -> {
                                    composer.startReplaceGroup(-1874070359)
                                    // Null values give an empty option list; the column and
                                    // description are still emitted.
                                    val options = flat.value.values ?: emptyList()
                                    val key = flat.key
                                    composer.startReplaceGroup(-1633490746)
                                    // The selection is remembered under key and options only.
                                    // Later writes to the edited-values map do not reset it unless
                                    // one of those two changes.
                                    val changedSelection = composer.changed(key) or composer.changed(options)
                                    var selection = composer.rememberedValue()
                                    if (changedSelection || selection === empty) {
                                        // Stored selection may be a list or a comma separated string
                                        val stored = (editedValues.value as SnapshotStateMap<Any?, Any?>).get(flat.key)
                                        // A list is normalised by taking each element's text
                                        // trimmed, dropping nulls and blank entries, and removing
                                        // duplicates. Example: [" a", null, "", "b ", "a"] becomes
                                        // {"a", "b"}.
                                        val selected: Any = if (stored is List<*>) {
                                            val trimmed = ArrayList<String>()
                                            for (item in stored) {
                                                val text = item?.toString()?.trim()
                                                if (text != null) {
                                                    trimmed.add(text)
                                                }
                                            }
                                            val nonEmpty = ArrayList<String>()
                                            for (text in trimmed) {
                                                if (text.length > 0) {
                                                    nonEmpty.add(text)
                                                }
                                            }
                                            nonEmpty.toSet()
                                        } else if (stored is String) {
                                            // A string is split on commas, then trimmed and
                                            // filtered the same way. Example: "a, b,,c" splits
                                            // into "a", " b", "", "c" and becomes {"a", "b", "c"}.
                                            // An empty string gives the empty set.
                                            val parts = stored.split(",")
                                            val trimmed = ArrayList<String>(x6.o_2.E(parts, 10))
                                            for (part in parts) {
                                                trimmed.add(part.trim())
                                            }
                                            val nonEmpty = ArrayList<String>()
                                            for (text in trimmed) {
                                                if (text.length > 0) {
                                                    nonEmpty.add(text)
                                                }
                                            }
                                            nonEmpty.toSet()
                                        } else {
                                            // Null, a missing key or any other stored type starts
                                            // with nothing selected.
                                            emptySet<String>()
                                        }
                                        // The normalised set is wrapped in a new MutableState and
                                        // stored in the slot, so it survives recomposition until
                                        // key or options change.
                                        selection = mutableStateOf(selected)
                                        composer.updateRememberedValue(selection)
                                    }
                                    val selectedState = selection as MutableState<Any?>
                                    composer.endReplaceGroup()
                                    val columnFill = Modifier.fillMaxWidth()
                                    val columnModifier = columnFill.padding(padding.dp, padding.dp)
                                    // The multi-select column is an explicit node built like the
                                    // boolean row, with Arrangement.Top and start alignment. The
                                    // endNode after the list closes it.
                                    val columnPolicy = O.v_2.a(Arrangement.Top, start, composer, 0)
                                    val columnHash = composer.T.hashCode()
                                    val columnLocals = composer.currentCompositionLocalMap
                                    val columnMaterialized = L0.a_2.d(columnModifier, composer)
                                    val factory = k1.g_2.b
                                    composer.startReusableNode()
                                    if (composer.inserting) {
                                        composer.createNode(factory)
                                    } else {
                                        composer.useNode()
                                    }
                                    X0_2.c(k1.g_2.f, columnPolicy, composer)
                                    X0_2.c(k1.g_2.e, columnLocals, composer)
                                    X0_2.a(composer, columnHash, k1.g_2.g)
                                    X0_2.b(composer, k1.g_2.h)
                                    X0_2.c(k1.g_2.d, columnMaterialized, composer)
                                    val zero = 0f
                                    val descriptionModifier = columnFill.padding(zero.dp, zero.dp, padding.dp, padding.dp)
                                    val description = flat.value.description
                                    t3_2.b(
                                        description ?: "", descriptionModifier, 0L, 0L, null, null, null, 0L,
                                        null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 262140
                                    )
                                    // The option list is a MultiSelectList holding the options,
                                    // the remembered selection, the edited-values state, the flat
                                    // item and the view model. It is wrapped by F0.j.e with its
                                    // own key and passed to O.e_2.a with the full-width modifier.
                                    O.e_2.a(
                                        columnFill, null, null, null, 0, 0,
                                        F0.j.e(
                                            -578190413,
                                            MultiSelectList(options, selectedState, extra as MutableState<Any?>, flat, viewModel, 0),
                                            composer
                                        ), composer,
                                        1572870, 62
                                    )
                                    // endNode closes the column opened above and endReplaceGroup
                                    // closes the multi-select group; they must run in this order.
                                    composer.endNode()
                                    composer.endReplaceGroup()
                                }

                                "integer" -> {
                                    composer.startReplaceGroup(-1880267135)
                                    val descriptionModifier = fillWidth.padding(padding.dp, padding.dp)
                                    val description = flat.value.description
                                    t3_2.b(
                                        description ?: "", descriptionModifier, 0L, 0L, null, null, null, 0L,
                                        null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 262140
                                    )
                                    val fieldModifier = fillWidth.padding(padding.dp, padding.dp)
                                    // Two remembered handlers here use the same group key
                                    // -1746271574. Each sits in its own consecutive group, so they
                                    // occupy separate slots and do not overwrite each other.
                                    composer.startReplaceGroup(-1746271574)
                                    val changedFocus = composer.changed(editedValues) or composer.changedInstance(flat) or composer.changedInstance(viewModel)
                                    var focusChange = composer.rememberedValue()
                                    if (changedFocus || focusChange === empty) {
                                        // The mode 1 handler goes into the modifier built by
                                        // Q0.d_2.t, not into the field's value callback.
                                        focusChange = ConfigValueChange(editedValues, flat, viewModel, 1)
                                        composer.updateRememberedValue(focusChange)
                                    }
                                    val onFocusChange = focusChange as Function1<Any?, Unit>
                                    composer.endReplaceGroup()
                                    val focusModifier = Q0.d_2.t(fieldModifier, onFocusChange)
                                    // Any stored type is shown through toString. Example: a stored
                                    // 42 shows "42", while null or a missing entry shows an empty
                                    // field. The map is read twice, once for the null test and
                                    // once for the text.
                                    val current = if ((editedValues.value as SnapshotStateMap<Any?, Any?>).get(flat.key) == null) {
                                        ""
                                    } else {
                                        (editedValues.value as SnapshotStateMap<Any?, Any?>).get(flat.key).toString()
                                    }
                                    val keyboardOptions = S_2(3, 0, 122)
                                    composer.startReplaceGroup(-1746271574)
                                    val changedInput = composer.changed(editedValues) or composer.changedInstance(flat) or composer.changedInstance(viewModel)
                                    var change = composer.rememberedValue()
                                    if (changedInput || change === empty) {
                                        // The mode 2 handler is passed with the current text to
                                        // Z1_2.a. It is rebuilt under the same conditions as the
                                        // mode 1 handler.
                                        change = ConfigValueChange(editedValues, flat, viewModel, 2)
                                        composer.updateRememberedValue(change)
                                    }
                                    val onValueChange = change as Function1<Any?, Unit>
                                    composer.endReplaceGroup()
                                    Z1_2.a(
                                        current, onValueChange, focusModifier, false, false, null, null, null,
                                        null, null, null, null, null, false, null, keyboardOptions, null, false,
                                        0, 0, null, null, null, composer, 0, 196608, 0, 8355832
                                    )
                                    composer.endReplaceGroup()
                                }

                                "select", "radio" -> {
                                    // Both "select" and "radio" produce the same single-choice
                                    // list.
                                    composer.startReplaceGroup(-1877041740)
                                    val options = flat.value.values
                                    // indexOfFirst compares each option with the stored value by
                                    // equality, and null options or no match fall back to index 0.
                                    // Example: options ["low", "high"] with "high" stored give 1.
                                    // With "mid" stored they give 0, so "low" is shown as
                                    // selected.
                                    var selectedIndex: Int? = options?.indexOfFirst {
                                        it == (editedValues.value as SnapshotStateMap<Any?, Any?>).get(flat.key)
                                    }
                                    if (selectedIndex == null || selectedIndex == -1) {
                                        selectedIndex = 0
                                    }
                                    composer.startReplaceGroup(1849434622)
                                    val initial = options?.getOrNull(selectedIndex) ?: ""
                                    val changedSelection = composer.changed(flat.key) or composer.changed(initial)
                                    var selection = composer.rememberedValue()
                                    // The selection state is remembered per key and stored
                                    // choice, so it follows later changes to the stored value.
                                    if (changedSelection || selection === empty) {
                                        // With options null or empty the selection falls back to
                                        // an empty string.
                                        selection = mutableStateOf(initial)
                                        composer.updateRememberedValue(selection)
                                    }
                                    val selectedState = selection as MutableState<Any?>
                                    composer.endReplaceGroup()
                                    // Destructuring the MutableState yields its current value,
                                    // cast to String, and its setter. Each option's click action
                                    // receives that setter.
                                    val selected = selectedState.component1() as String
                                    val setSelected = selectedState.component2()
                                    val columnFill = Modifier.fillMaxWidth()
                                    val column = Arrangement.Top
                                    // The select branch nests three levels of explicit nodes: an
                                    // outer column with the description, an inner column with a
                                    // semantics modifier, and one row per option. Each level is
                                    // closed by its own endNode below.
                                    val columnPolicy = O.v_2.a(column, start, composer, 0)
                                    val columnHash = composer.T.hashCode()
                                    val columnLocals = composer.currentCompositionLocalMap
                                    val columnMaterialized = L0.a_2.d(columnFill, composer)
                                    val factory = k1.g_2.b
                                    composer.startReusableNode()
                                    if (composer.inserting) {
                                        composer.createNode(factory)
                                    } else {
                                        composer.useNode()
                                    }
                                    val setPolicy = k1.g_2.f
                                    X0_2.c(setPolicy, columnPolicy, composer)
                                    val setLocals = k1.g_2.e
                                    X0_2.c(setLocals, columnLocals, composer)
                                    val setHash = k1.g_2.g
                                    X0_2.a(composer, columnHash, setHash)
                                    val setKey = k1.g_2.h
                                    X0_2.b(composer, setKey)
                                    val setModifier = k1.g_2.d
                                    X0_2.c(setModifier, columnMaterialized, composer)
                                    val zero = 0f
                                    val descriptionModifier = columnFill.padding(zero.dp, zero.dp, padding.dp, zero.dp)
                                    val description = flat.value.description
                                    t3_2.b(
                                        description ?: "", descriptionModifier, 0L, 0L, null, null, null, 0L,
                                        null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 262140
                                    )
                                    val groupModifier = columnFill.semantics(false, L.e_2(6))
                                    val groupPolicy = O.v_2.a(column, start, composer, 0)
                                    val groupHash = composer.T.hashCode()
                                    val groupLocals = composer.currentCompositionLocalMap
                                    val groupMaterialized = L0.a_2.d(groupModifier, composer)
                                    composer.startReusableNode()
                                    if (composer.inserting) {
                                        composer.createNode(factory)
                                    } else {
                                        composer.useNode()
                                    }
                                    X0_2.c(setPolicy, groupPolicy, composer)
                                    X0_2.c(setLocals, groupLocals, composer)
                                    Y6.c_2.y(groupHash, composer, setHash, composer, setKey)
                                    X0_2.c(setModifier, groupMaterialized, composer)
                                    // The loop sits in its own replace group, so the number of
                                    // option rows can change between compositions without shifting
                                    // the slots that follow.
                                    composer.startReplaceGroup(685048762)
                                    if (options != null) {
                                        for (option in options) {
                                            val spacing = 8f
                                            val optionPadding = baseModifier.padding(zero.dp, spacing.dp)
                                            // An option is marked when it equals the remembered
                                            // selection, not when it equals the map value
                                            // directly.
                                            val isSelected = option == selected
                                            val role = s1.j(3)
                                            composer.startReplaceGroup(-1224400529)
                                            // Each option remembers its own SetConfigStringAction.
                                            // It is rebuilt when the setter, the option text, the
                                            // edited-values state, the flat item or the view model
                                            // changes. The per-option group keeps these slots in
                                            // step with the loop position.
                                            val changedClick = composer.changed(setSelected) or composer.changed(option) or
                                                composer.changed(editedValues) or composer.changedInstance(flat) or composer.changedInstance(viewModel)
                                            var click = composer.rememberedValue()
                                            if (changedClick || click === empty) {
                                                click = SetConfigStringAction(setSelected, option, extra as MutableState<Any?>, flat, viewModel)
                                                composer.updateRememberedValue(click)
                                            }
                                            val onClick = click as Function0<Unit>
                                            composer.endReplaceGroup()
                                            val optionModifier =
                                                O.e_2.v(optionPadding.selectable(isSelected, role = role, onClick = onClick), 16f, 0.0f, 2)
                                            val optionPolicy = v0_2.a(Arrangement.Start, centerVertically, composer, 48)
                                            val optionHash = composer.T.hashCode()
                                            val optionLocals = composer.currentCompositionLocalMap
                                            val optionMaterialized = L0.a_2.d(optionModifier, composer)
                                            val optionFactory = k1.g_2.b
                                            composer.startReusableNode()
                                            if (composer.inserting) {
                                                composer.createNode(optionFactory)
                                            } else {
                                                composer.useNode()
                                            }
                                            X0_2.c(k1.g_2.f, optionPolicy, composer)
                                            X0_2.c(k1.g_2.e, optionLocals, composer)
                                            X0_2.a(composer, optionHash, k1.g_2.g)
                                            X0_2.b(composer, k1.g_2.h)
                                            X0_2.c(k1.g_2.d, optionMaterialized, composer)
                                            l2_2.a(option == selected, null, false, null, null, composer, 48)
                                            val labelStyle = composer.j(S3_2.a).bodyLarge
                                            t3_2.b(
                                                option, O.e_2.x(baseModifier, spacing, 0.0f, 0.0f, 0.0f, 14), 0L,
                                                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                                labelStyle, composer, 48, 0, 131068
                                            )
                                            // Closes this option's row; exactly one row node is
                                            // opened and closed per option.
                                            composer.endNode()
                                        }
                                    }
                                    // The closing order is fixed: the loop group, then the inner
                                    // column, then the outer column, then the select group.
                                    // Changing it leaves the composer nesting inconsistent.
                                    composer.endReplaceGroup()
                                    composer.endNode()
                                    composer.endNode()
                                    composer.endReplaceGroup()
                                }

                                else -> {
                                    // An unrecognised typ still opens and closes a group with the
                                    // same key as the null-typ case, so both cases leave the same
                                    // slot layout.
                                    composer.startReplaceGroup(-1870891402)
                                    composer.endReplaceGroup()
                                }
                            }
                        } else {
                            composer.startReplaceGroup(-1870891402)
                            composer.endReplaceGroup()
                        }
                        // Every value row, whatever its typ, ends with the same dashed divider
                        // before its group closes.
                        val dividerModifier = Modifier.fillMaxWidth().padding(padding.dp, 1.dp)
                        val dividerStyle = composer.j(S3_2.a).titleLarge
                        t3_2.b(
                            "--------------------", dividerModifier, 0L, 0L, null, null, null, 0L, null, G1.k(3),
                            0L, 0, false, 0, 0, null, dividerStyle, composer, 54, 0, 130044
                        )
                        composer.endReplaceGroup()
                    }
                    // Closes the item group opened after the skip check, for both headers and
                    // value rows.
                    composer.endReplaceGroup()
                } else {
                    // When neither the scope nor the index changed and no force bit is set, the
                    // item keeps its previous content.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // Same change-flag computation as kind 2: the item is skipped only when the force
                // bit is clear and the scope and index both compare equal.
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                val shouldRender = (dirty and 0x93) != 146
                val forceFlag = dirty and 1
                if (composer.S(forceFlag, shouldRender)) {
                    // items must be a list of CrashFileDto; the element at index is used directly.
                    val crashFile = (items as List<*>)[index] as CrashFileDto
                    composer.startReplaceGroup(1741133484)
                    composer.startReplaceGroup(-1746271574)
                    val viewModel = state as ProfileViewModel
                    val changedViewModel = composer.changedInstance(viewModel)
                    val navController = extra as NavHostController
                    // crashFile is compared with changed, which uses equality, while the view
                    // model and the controller are compared by instance. Any difference rebuilds
                    // the action.
                    val changedPrimary = changedViewModel or composer.changedInstance(navController) or composer.changed(crashFile)
                    var primary = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (changedPrimary || primary === empty) {
                        // Variants 0 and 1 of CrashFileAction capture the same values and differ
                        // only in that number. Each is remembered in its own consecutive group
                        // before both are passed to Y7.k.c.
                        primary = CrashFileAction(viewModel, navController, crashFile, 0)
                        composer.updateRememberedValue(primary)
                    }
                    val primaryAction = primary as Function0<Unit>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1746271574)
                    val changedSecondary = composer.changedInstance(viewModel) or composer.changedInstance(navController) or composer.changed(crashFile)
                    var secondary = composer.rememberedValue()
                    if (changedSecondary || secondary === empty) {
                        secondary = CrashFileAction(viewModel, navController, crashFile, 1)
                        composer.updateRememberedValue(secondary)
                    }
                    val secondaryAction = secondary as Function0<Unit>
                    composer.endReplaceGroup()
                    Y7.k.c(crashFile, primaryAction, secondaryAction, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                val shouldRender = (dirty and 0x93) != 146
                val forceFlag = dirty and 1
                if (composer.S(forceFlag, shouldRender)) {
                    // items must be a list of BtDeviceDto.
                    val device = (items as List<*>)[index] as BtDeviceDto
                    composer.startReplaceGroup(-79601702)
                    val fillWidth = Modifier.fillMaxWidth()
                    val spacing = 8f
                    val rowModifier = fillWidth.padding(spacing.dp, spacing.dp)
                    // The device row holds a column with the name and details, followed by the
                    // selection control. Both node levels use the same factory and the same k1.g_2
                    // members.
                    val rowPolicy = v0_2.a(Arrangement.Start, Alignment.Top, composer, 0)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = L0.a_2.d(rowModifier, composer)
                    val factory = k1.g_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = k1.g_2.f
                    X0_2.c(setPolicy, rowPolicy, composer)
                    val setLocals = k1.g_2.e
                    X0_2.c(setLocals, rowLocals, composer)
                    val setHash = k1.g_2.g
                    X0_2.a(composer, rowHash, setHash)
                    val setKey = k1.g_2.h
                    X0_2.b(composer, setKey)
                    val setModifier = k1.g_2.d
                    X0_2.c(setModifier, rowMaterialized, composer)
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // The column's modifier starts from k0_2 with weight 1.0, clamped to
                    // Float.MAX_VALUE, and true, and then gets 4 dp of end padding.
                    val weight = k0_2(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                    val zero = 0f
                    val columnModifier = weight.padding(zero.dp, zero.dp, 4.dp, zero.dp)
                    val columnPolicy = O.v_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = L0.a_2.d(columnModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    X0_2.c(setPolicy, columnPolicy, composer)
                    X0_2.c(setLocals, columnLocals, composer)
                    Y6.c_2.y(columnHash, composer, setHash, composer, setKey)
                    X0_2.c(setModifier, columnMaterialized, composer)
                    t3_2.b(
                        device.name, null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 1572864, 0, 262078
                    )
                    // The second line joins the mac, a separator, a string resource looked up
                    // through the NavHostController's context, and the paired value. extra must
                    // therefore be a NavHostController in this kind as well.
                    t3_2.b(
                        device.mac + " - " + (extra as NavHostController).context.getString(2131886715) + device.paired, null,
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                        262142
                    )
                    // Closes the column, so the control that follows is its sibling inside the
                    // row.
                    composer.endNode()
                    val switchModifier = Modifier
                    val selectedDevice = state as MutableState<Any?>
                    val current = selectedDevice.value as BtDeviceDto?
                    val isSelected = current?.mac == device.mac
                    composer.startReplaceGroup(-1633490746)
                    // device is compared with changed, which uses equality, so a replaced device
                    // with equal fields keeps the remembered handler.
                    val changedSelection = composer.changed(selectedDevice) or composer.changed(device)
                    var change = composer.rememberedValue()
                    if (changedSelection || change === Composer.Empty) {
                        change = J0.a_2(selectedDevice, 7, device)
                        composer.updateRememberedValue(change)
                    }
                    val onCheckedChange = change as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    // Receives the checked flag and the remembered one-argument handler built by
                    // J0.a_2.
                    l0.S_2.a(isSelected, onCheckedChange, switchModifier, false, null, null, composer, 0, 56)
                    // Closes the row; the call after it is emitted outside the row.
                    composer.endNode()
                    l0.r_2.h(null, 0.0f, 0L, composer, 0, 7)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Any kind other than 0 to 4, including negative values, lands in this branch.
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                val shouldRender = (dirty and 0x93) != 146
                val forceFlag = dirty and 1
                if (composer.S(forceFlag, shouldRender)) {
                    // items must be a list of MelneLinVehicleProfileDto; state holds the current
                    // selection and may be null.
                    val profile = (items as List<*>)[index] as MelneLinVehicleProfileDto
                    composer.startReplaceGroup(1680945272)
                    val current = state as MelneLinCurrentDto?
                    val isCurrent = current?.vehicleId == profile.id
                    composer.startReplaceGroup(-1633490746)
                    val onSelect = extra as Function1<Any?, Unit>
                    // The click action is rebuilt when the callback changes by equality or the
                    // profile changes by instance. CapturedAction gets 4 here and 3 for section
                    // headers.
                    val changedSelect = composer.changed(onSelect) or composer.changedInstance(profile)
                    var click = composer.rememberedValue()
                    if (changedSelect || click === Composer.Empty) {
                        click = CapturedAction(4, onSelect, profile, false)
                        composer.updateRememberedValue(click)
                    }
                    val onClick = click as Function0<Unit>
                    composer.endReplaceGroup()
                    // showVehicleCard receives the profile, the current flag and the remembered
                    // click action.
                    l0.run(composer) {
                        showVehicleCard(profile, isCurrent, onClick)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
