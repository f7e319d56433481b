/*
 * Renders one of six composable bodies chosen by kind, each reading its inputs from the five
 * untyped slots first to fifth and casting them to the types that body expects. render receives a
 * layout scope, the composer and change bits. Each body first decides whether it may skip;
 * otherwise it builds click callbacks inside remembered groups and hands them to shared widgets
 * such as toggle chips, dropdown items, text labels and checkmark rows. Callbacks are cached in
 * the composer's slots and rebuilt only when the values they capture report a change, so group
 * opening and closing must stay balanced and stable between compositions.
 */
package app.config.ui

import androidx.compose.remote.creation.compose.state.r_2
import app.actions.IndexedAction
import app.checkdata.CheckDetails
import app.checkdata.CheckKey
import app.defaults.ConfigDefaults
import app.display.ComposableSingletons
import app.display.ProfileIconContent
import app.format.UnitFormat
import app.handlers.ContentHandler
import app.display.ProfileSummaryLambda
import app.listeners.ResultFunction2Holder
import app.profile.ProfileViewModel
import app.requests.CheckRequest
import app.rows.CheckmarkRowKt.CheckmarkRow
import app.state.StateAction
import app.status.ViewModelHolder
import app.vehicle.MakerSelectAction
import app.vehicle.VehicleViewModel
import collections.IndexChecks
import com.github.braravex.aaproxycompanion.displayinjection.InjectDisplayProfile
import com.github.braravex.aaproxycompanion.service.apis.models.ConfigValueFlat
import com.github.braravex.aaproxycompanion.service.apis.models.CrashListResponseDto
import com.github.braravex.aaproxycompanion.service.apis.models.MakerModel
import common.ConfigButtonsKt
import common.StringChecks
import composition.ComposableLambdas
import core.UnitResult
import functions.ConnectionCallback
import functions.ResultFunction1
import functions.ResultFunction3
import helpers.LayoutHelpers
import layout.Arrangements
import layout.ColumnLayout
import layout.ColumnScopeLike
import layout.FillModifiers
import layout.FlowRowScopeLike
import layout.ModifierPadding
import layout.RowLayout
import layout.WeightModifier
import lists.LazyItemScopeLike
import material.Buttons
import material.Buttons.FilledToggleButton
import material.Buttons.ToggleButton
import material.MenuItems.DropdownItem
import app.tasks.TaskRunner
import material.TextStyleHolder
import material.Texts.TextLabel
import material.TypographyLocals
import navigation.ScreenNavigator
import node.ComposeSetters
import precondition.LayoutChecks
import resources.StringFormats
import runtime.ComposerCore
import runtime.ComposerDefaults
import runtime.NodeUpdater
import runtime.State
import snapshots.ObservableList
import snapshots.ObservableMap
import text.ColorZero
import ui.Alignments
import ui.ComposedModifier
import ui.ModifierCompanion

// Composable content lambdas; [kind] selects which body is rendered.
class ConfigComposables private constructor(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val fourth: Any?, @JvmField val fifth: Any?) : ResultFunction3 {

    /**
     * General constructor for any kind, including 0, 2 and the default branch. Its parameters list
     * fourth before third and pass them on in slot order, so callers must supply arguments in this
     * parameter order.
     */
    constructor(first: Any?, second: Any?, fourth: Any?, third: Any?, fifth: Any?, kind: Int) : this(kind, first, second, third, fourth, fifth)

    /**
     * Fixes kind to 4, the dropdown body, with the observable list in first, the view model in
     * third and states in the other slots.
     */
    constructor(first: ObservableList<*>, second: State<*>, third: VehicleViewModel, fourth: State<*>, fifth: State<*>) : this(4, first, second, third, fourth, fifth)

    /**
     * Fixes kind to 1; the navigator is the second parameter but is stored in the third slot,
     * where branch 1 reads it.
     */
    constructor(first: ProfileViewModel, third: ScreenNavigator, second: State<*>, fourth: State<*>, fifth: State<*>) : this(1, first, second, third, fourth, fifth)

    /**
     * Fixes kind to 3; the parameter order second, first, fourth, third, fifth is remapped into
     * slot order, so the navigator lands in first.
     */
    constructor(second: State<*>, first: ScreenNavigator, fourth: State<*>, third: State<*>, fifth: State<*>) : this(3, first, second, third, fourth, fifth)

    /**
     * Called by the composition runtime: arg1 is the scope the body runs in, arg2 the composer and
     * arg3 the change bits. Each branch returns the shared unit instance. A slot holding the wrong
     * type fails with a ClassCastException at its cast.
     */
    override fun render(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val result = UnitResult.INSTANCE
        // Sentinel that rememberedValue returns when nothing has been stored at that slot yet;
        // each remember block below compares against it by identity.
        val emptyValue = ComposerDefaults.empty
        val composer = arg2 as ComposerCore
        // Masking with 0x11 and comparing to 16 decides skipping. For example, flags 16 gives 16,
        // so the body may skip if the composer allows it, while flags 17 or 0 give 17 or 0 and the
        // body always runs.
        val flags = (arg3 as Number).toInt()

        // Kind picks the body; any value outside 0 to 4 falls to the last branch.
        when (kind) {
            0 -> {
                arg1 as FlowRowScopeLike
                // Skip check shared by every branch. When the body is skipped, skipToGroupEnd must
                // be called so the composer moves past the group this body would have filled.
                if (((flags and 0x11) != 16) || !composer.skipping()) {
                    @Suppress("UNCHECKED_CAST") val selectedKeys = second as State<Set<String>>
                    @Suppress("UNCHECKED_CAST") val statsList = first as List<String>
                    val stats = fourth as State<*>

                    // One toggle chip per key in list order; an empty list renders nothing. Every
                    // iteration opens the same replaceable group key, so chips are told apart by
                    // their position in the loop.
                    for (key in statsList) {
                        // Membership is read from the state's current set on each composition, so
                        // the chip shows the latest selection.
                        val selected = key in selectedKeys.value
                        val chipModifier = ModifierPadding.padding(ModifierCompanion.INSTANCE, 2f)
                        composer.startReplaceableGroup(-1224400529)
                        // Combined with or, not ||, so every changed call runs and records its
                        // value on each pass. Short-circuiting would skip slots and shift the
                        // positions read by later calls.
                        val changed = composer.changed(selected) or composer.changed(selectedKeys) or composer.changed(key) or composer.changed(stats)
                        val command = third as ConfigValueFlat
                        // Command and view model are compared by instance through changedInstance,
                        // not by equality.
                        val changed3 = changed or composer.changedInstance(command)
                        val viewModel = fifth as ConfigViewModel
                        val changed4 = changed3 or composer.changedInstance(viewModel)
                        var callback = composer.rememberedValue()
                        // The callback captures selected, key, both states, the command and the
                        // view model. It is rebuilt on first composition or when any of them
                        // changed, so it does not keep an old selected flag.
                        if (changed4 || callback === emptyValue) {
                            callback = ToggleConfigSetAction(selected, key, selectedKeys, stats, command, viewModel)
                            composer.updateRememberedValue(callback)
                        }
                        val callbackAction = callback as ConnectionCallback
                        // Closes the group opened before the change checks; opening and closing
                        // must pair on every path.
                        composer.endGroup(false)
                        // Draws the chip with the cached callback, a padding of 2 and a remembered
                        // label lambda keyed by a fixed id that captures the key and its selected
                        // flag.
                        TaskRunner.toggle(
                            selected,
                            callbackAction,
                            ComposableLambdas.remember(662868246, CheckmarkTextContent(key, selected), composer),
                            chipModifier,
                            false,
                            null, null, null, null, null, null, null,
                            composer,
                            3456,
                            0,
                            4080
                        )
                    }
                } else {
                    // Skipping leaves every chip as it was last composed.
                    composer.skipToGroupEnd()
                }
                return result
            }
            1 -> {
                arg1 as LazyItemScopeLike
                if (((flags and 0x11) != 16) || !composer.skipping()) {
                    @Suppress("UNCHECKED_CAST")
                    val cardInfo = (second as State<CrashListResponseDto?>).value

                    @Suppress("UNCHECKED_CAST")
                    val emptyState = fourth as State<Boolean>
                    // Both state reads happen during composition, so a change to either value
                    // brings this item back into recomposition.
                    val isEmpty = emptyState.value
                    composer.startReplaceableGroup(-1633490746)
                    val summary = first as ProfileViewModel
                    val changed = composer.changedInstance(summary)
                    val status = third as ScreenNavigator
                    val changed2 = changed or composer.changedInstance(status)
                    var callback = composer.rememberedValue()
                    // The card callback is rebuilt when the view model or navigator instance
                    // changes, compared by identity.
                    if (changed2 || callback === emptyValue) {
                        callback = ProfileSummaryLambda(summary, 14, status)
                        composer.updateRememberedValue(callback)
                    }
                    val cardAction = callback as ConnectionCallback
                    composer.endGroup(false)
                    composer.startReplaceableGroup(5004770)
                    var callback2 = composer.rememberedValue()
                    // No change check here: the refresh callback is built once from the fifth
                    // state on first composition and reused afterwards, even if a different state
                    // object is later passed in.
                    if (callback2 === emptyValue) {
                        val viewModel = fifth as State<*>
                        callback2 = StateAction(viewModel, 20)
                        composer.updateRememberedValue(callback2)
                    }
                    val refreshAction = callback2 as ConnectionCallback
                    composer.endGroup(false)
                    // Hands the crash list value, the empty flag and both callbacks to the shared
                    // button section.
                    ConfigButtonsKt.render(cardInfo, isEmpty, cardAction, refreshAction, composer, 3072)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            2 -> {
                arg1 as ColumnScopeLike
                if (((flags and 0x11) != 16) || !composer.skipping()) {
                    // Bare modifier kept for the action row further down, which gets no padding or
                    // width fill.
                    val CardModifier = ModifierCompanion.INSTANCE
                    val fillWidth = FillModifiers.maxWidth
                    val PaddingModifier = ModifierPadding.padding(fillWidth, 16f)
                    val spacing = 8f
                    // Outer column spaces its children 8 apart; the same spacing is reused for the
                    // action row.
                    val columnLayout = ColumnLayout.measurePolicy(Arrangements.spacedBy(spacing), Alignments.start, composer, 6)
                    // Each layout node below follows the same sequence: compute the measure
                    // policy, key hash, composition locals and materialized modifier, start the
                    // node, then set these four on it.
                    val compositionId = java.lang.Long.hashCode(composer.compositionId)
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap()
                    val columnModifier = ComposedModifier.materialize(PaddingModifier, composer)

                    // Starts the outer column node. On first insertion a new node is created;
                    // otherwise the existing node at this position is reused. It stays open until
                    // the final endGroup(true) of this branch.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeSetters.Applier)
                    } else composer.useNode()
                    NodeUpdater.set(ComposeSetters.setMeasurePolicy, columnLayout, composer)
                    NodeUpdater.set(ComposeSetters.setLocalMap, currentCompositionLocalMap, composer)
                    NodeUpdater.setHash(composer, compositionId, ComposeSetters.setKeyHash)
                    NodeUpdater.apply(composer, ComposeSetters.applyKeyHash)
                    NodeUpdater.set(ComposeSetters.setModifier, columnModifier, composer)

                    // Header row inside the column; spaceBetween puts the text column at the start
                    // and the icon button at the end.
                    val rowLayout = RowLayout.measurePolicy(Arrangements.spaceBetween, Alignments.centerVertically, composer, 54)
                    val rowHash = java.lang.Long.hashCode(composer.compositionId)
                    val rowMap = composer.currentCompositionLocalMap()
                    val rowModifier = ComposedModifier.materialize(fillWidth, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeSetters.Applier)
                    } else composer.useNode()

                    NodeUpdater.set(ComposeSetters.setMeasurePolicy, rowLayout, composer)
                    NodeUpdater.set(ComposeSetters.setLocalMap, rowMap, composer)
                    LayoutHelpers.applyKeyHash(rowHash, composer, ComposeSetters.setKeyHash, composer, ComposeSetters.applyKeyHash)
                    NodeUpdater.set(ComposeSetters.setModifier, rowModifier, composer)

                    if (!(1.0f > 0.0)) {
                        LayoutChecks.fail("invalid weight; must be greater than zero")
                    }
                    // A weight of 1, clamped to at most Float.MAX_VALUE, gives the text column the
                    // row width not taken by the icon button.
                    val weightModifier = WeightModifier(ConfigButtonsKt.clampMax(1.0f, Float.MAX_VALUE), true)
                    val textColumnLayout = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val textColumnHash = java.lang.Long.hashCode(composer.compositionId)
                    val textColumnMap = composer.currentCompositionLocalMap()
                    val textColumnModifier = ComposedModifier.materialize(weightModifier, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeSetters.Applier)
                    } else composer.useNode()

                    NodeUpdater.set(ComposeSetters.setMeasurePolicy, textColumnLayout, composer)
                    NodeUpdater.set(ComposeSetters.setLocalMap, textColumnMap, composer)
                    LayoutHelpers.applyKeyHash(textColumnHash, composer, ComposeSetters.setKeyHash, composer, ComposeSetters.applyKeyHash)
                    NodeUpdater.set(ComposeSetters.setModifier, textColumnModifier, composer)

                    // The first label takes the color field of the content-color local; the second
                    // label below takes labelColor from the same local.
                    val textStyle = (composer.consume(TypographyLocals.ContentColorLocal) as TextStyleHolder).color
                    val name = second as String
                    // The header's first label shows the second slot as plain text.
                    TextLabel(name, null, 0L, 0L, null, ColorZero.INSTANCE, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 1572864, 0, 131006)

                    val display = first as InjectDisplayProfile
                    // When StringChecks.isBlank reports display.a as blank, the literal "new" is
                    // shown instead.
                    val displayName = if (StringChecks.isBlank(display.a)) "new" else display.a

                    TextLabel(displayName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.consume(TypographyLocals.ContentColorLocal) as TextStyleHolder).labelColor, composer, 0, 0, 131070)
                    // Closes the text column node.
                    composer.endGroup(true)

                    composer.startReplaceableGroup(1849434622)
                    var infoCallback = composer.rememberedValue()
                    // The info callback is created once with the constant 11 and never rebuilt,
                    // since it captures nothing that can change.
                    if (infoCallback === emptyValue) {
                        infoCallback = IndexedAction(11)
                        composer.updateRememberedValue(infoCallback)
                    }
                    val infoAction = infoCallback as ConnectionCallback
                    composer.endGroup(false)
                    TaskRunner.iconButton(
                        infoAction,
                        ComposableLambdas.remember(2073517077, ProfileIconContent(display, 0), composer),
                        null,
                        false,
                        null, null, null, null, null, null, null,
                        composer,
                        54,
                        0,
                        2044
                    )
                    // Closes the header row; the column stays open for the detail lines.
                    composer.endGroup(true)

                    // Each detail line formats a string resource with fields of the profile; the
                    // resource ids go to StringFormats unchanged.
                    TextLabel(
                        StringFormats.format(2131886822, arrayOf(display.d), composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                    TextLabel(
                        StringFormats.format(2131886749, arrayOf(display.e, display.f), composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                    TextLabel(
                        StringFormats.format(2131886360, arrayOf(display.l, display.m), composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                    TextLabel(
                        StringFormats.format(2131886597, arrayOf(display.h, display.i), composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                    // These two lines join a resolved resource, a colon and UnitFormat's text for
                    // the value.
                    TextLabel(
                        ((StringFormats.resolve(composer, 2131886338) + ": ")
                                + UnitFormat.format(display.j)),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                    TextLabel(
                        ((StringFormats.resolve(composer, 2131886791) + ": ")
                                + UnitFormat.format(display.k)),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )

                    // Two distinct group keys mark the two branches, so a change of display.p
                    // between compositions replaces the group instead of reusing slots from the
                    // other branch.
                    val statusText = if (display.p) {
                        composer.startReplaceableGroup(-497550852)
                        StringFormats.resolve(composer, 2131886394)
                    } else {
                        composer.startReplaceableGroup(-497549635)
                        StringFormats.resolve(composer, 2131886368)
                    }
                    // Closes whichever of the two groups was opened.
                    composer.endGroup(false)
                    TextLabel(
                        StringFormats.format(2131886817, arrayOf(statusText), composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                    TextLabel(
                        StringFormats.format(2131886814, arrayOf(display.n, display.o), composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )

                    val config = ConfigDefaults.list
                    val vehicleType = display.d
                    // Auxiliary displays show two fixed lines, with "KEYCODE_NAVIGATION" used when
                    // display.g is null. Every other type shows one line chosen by display.q. Each
                    // path has its own group key.
                    if (vehicleType == "DISPLAY_TYPE_AUXILIARY") {
                        composer.startReplaceableGroup(1756005248)
                        TextLabel(
                            StringFormats.format(2131886492, arrayOf(display.g ?: "KEYCODE_NAVIGATION"), composer),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142
                        )
                        TextLabel(
                            StringFormats.format(2131886494, arrayOf(StringFormats.resolve(composer, 2131886744)), composer),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceableGroup(1756237655)
                        // Same two-key pattern as the display.p choice above, with separate keys
                        // so the groups do not collide.
                        val inputText = if (display.q) {
                            composer.startReplaceableGroup(-497533828)
                            StringFormats.resolve(composer, 2131886394)
                        } else {
                            composer.startReplaceableGroup(-497532611)
                            StringFormats.resolve(composer, 2131886368)
                        }
                        composer.endGroup(false)
                        TextLabel(
                            StringFormats.format(2131886494, arrayOf(inputText), composer),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142
                        )
                        composer.endGroup(false)
                    }

                    // Action row: three buttons side by side with the same 8 spacing as the
                    // column.
                    val actionRowLayout = RowLayout.measurePolicy(Arrangements.spacedBy(spacing), Alignments.top, composer, 6)
                    val actionRowHash = java.lang.Long.hashCode(composer.compositionId)
                    val actionRowMap = composer.currentCompositionLocalMap()
                    val actionRowModifier = ComposedModifier.materialize(CardModifier, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeSetters.Applier)
                    } else composer.useNode()

                    NodeUpdater.set(ComposeSetters.setMeasurePolicy, actionRowLayout, composer)
                    NodeUpdater.set(ComposeSetters.setLocalMap, actionRowMap, composer)
                    LayoutHelpers.applyKeyHash(actionRowHash, composer, ComposeSetters.setKeyHash, composer, ComposeSetters.applyKeyHash)
                    NodeUpdater.set(ComposeSetters.setModifier, actionRowModifier, composer)

                    // The three callbacks come from the fourth, third and fifth slots in that
                    // order. The middle one uses the filled style, and each label comes from a
                    // shared singleton lambda.
                    val resumeAction = fourth as ConnectionCallback
                    ToggleButton(resumeAction, null, false, null, null, null, null, null, null, ComposableSingletons.lambda8, composer, 805306368, 510)

                    val pauseAction = third as ConnectionCallback
                    FilledToggleButton(pauseAction, null, false, null, null, null, null, null, null, ComposableSingletons.lambda9, composer, 805306368, 510)

                    val deleteAction = fifth as ConnectionCallback
                    ToggleButton(deleteAction, null, false, null, null, null, null, null, null, ComposableSingletons.lambda10, composer, 805306368, 510)

                    // Closes the action row, then the outer column, matching the two startNode
                    // calls still open.
                    composer.endGroup(true)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            3 -> {
                arg1 as LazyItemScopeLike
                if (((flags and 0x11) != 16) || !composer.skipping()) {
                    @Suppress("UNCHECKED_CAST")
                    val profileState = fourth as State<InjectDisplayProfile?>
                    val displayProfile: InjectDisplayProfile? = profileState.value
                    @Suppress("UNCHECKED_CAST")
                    val infoState = second as State<Map<String?, Any?>>
                    val profileInfo = infoState.value
                    val profileAccess = profileState.value

                    // With no profile the lookup key is null, which the map's nullable key type
                    // permits.
                    val deleteAccess = profileInfo.containsKey(profileAccess?.a)
                    composer.startReplaceableGroup(-1633490746)
                    // The card callback depends on the info state object and the navigator, and is
                    // rebuilt when either changes.
                    val changed = composer.changed(infoState)
                    val status = first as ScreenNavigator
                    val changed2 = changed or composer.changedInstance(status)
                    var callback = composer.rememberedValue()
                    if (changed2 || callback === emptyValue) {
                        callback = r_2(infoState, 17, status)
                        composer.updateRememberedValue(callback)
                    }
                    val cardAction = callback as ResultFunction1
                    composer.endGroup(false)

                    // The next three groups share one key and each builds its callback only on
                    // first composition. The refresh and change callbacks both capture the third
                    // state; the info callback captures the fifth.
                    composer.startReplaceableGroup(5004770)
                    var callback2 = composer.rememberedValue()
                    val refreshSupport = third as State<*>
                    if (callback2 === emptyValue) {
                        callback2 = StateAction(refreshSupport, 24)
                        composer.updateRememberedValue(callback2)
                    }
                    val refreshAction = callback2 as ConnectionCallback
                    composer.endGroup(false)

                    composer.startReplaceableGroup(5004770)
                    var callback3 = composer.rememberedValue()
                    if (callback3 === emptyValue) {
                        callback3 = ResultFunction2Holder(refreshSupport, 20)
                        composer.updateRememberedValue(callback3)
                    }
                    val onChangeAction = callback3 as ResultFunction1
                    composer.endGroup(false)

                    composer.startReplaceableGroup(5004770)
                    var callback4 = composer.rememberedValue()
                    if (callback4 === emptyValue) {
                        val renderer = fifth as State<*>
                        callback4 = ResultFunction2Holder(renderer, 21)
                        composer.updateRememberedValue(callback4)
                    }
                    val onInfoAction = callback4 as ResultFunction1
                    composer.endGroup(false)

                    // Passes the profile, the lookup result and the four callbacks to the profile
                    // row renderer.
                    UnitFormat.renderProfileItem(displayProfile, deleteAccess, cardAction, refreshAction, onChangeAction, onInfoAction, composer, 224264)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            4 -> {
                arg1 as ColumnScopeLike
                if (((flags and 0x11) != 16) || !composer.skipping()) {
                    val options = first as ObservableList<*>
                    val iterator = options.listIterator()
                    // Manual index, incremented before use so the first item gets 0. A negative
                    // value can only come from integer overflow, which throwIndexOverflow reports.
                    var index = 0
                    while (iterator.hasNext()) {
                        index++
                        val `index-1` = index - 1
                        val item = iterator.next()
                        if (`index-1` < 0) IndexChecks.throwIndexOverflow()
                        val option = item as MakerModel

                        // The label lambda is remembered per item under a fixed id and captures
                        // the maker model.
                        val content = ComposableLambdas.remember(-1795244000, LabelContent(3, option), composer)
                        composer.startReplaceableGroup(-1224400529)
                        val active = second as State<*>
                        // The selection callback captures the index, so items that move in the
                        // list get a new index and a rebuilt callback.
                        val changed = composer.changed(active) or composer.changed(`index-1`) or composer.changed(option)
                        val viewModel = third as VehicleViewModel
                        val changed3 = changed or composer.changedInstance(viewModel)
                        val makerState = fourth as State<*>
                        val changed4 = changed3 or composer.changed(makerState)
                        var callback = composer.rememberedValue()
                        // The fifth state is read only when the callback is built. Passing a
                        // different fifth state alone does not cause a rebuild.
                        if (changed4 || callback === emptyValue) {
                            val selected = fifth as State<*>
                            callback = MakerSelectAction(selected, active, `index-1`, option, viewModel, makerState)
                            composer.updateRememberedValue(callback)
                        }
                        val callbackAction = callback as ConnectionCallback
                        composer.endGroup(false)

                        // Each item becomes one dropdown entry; an empty list adds none.
                        DropdownItem(
                            content,
                            callbackAction,
                            null,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            composer,
                            6
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            else -> {
                // Default branch renders one check row followed by a spacer.
                arg1 as LazyItemScopeLike
                if (((flags and 0x11) != 16) || !composer.skipping()) {
                    @Suppress("UNCHECKED_CAST") val map = second as ObservableMap<CheckKey, CheckDetails?>
                    val data = third as ViewModelHolder
                    val request = first as CheckRequest

                    val key = fourth as CheckKey
                    val details = map[key]
                    // Valid when the stored details for this key match the request's a with == and
                    // its b with equals.
                    val isValid = details?.a == request.a && details!!.b.equals(request.b)
                    composer.startReplaceableGroup(-1224400529)
                    val changed = composer.changedInstance(data)
                    val renderer = fifth as ScreenNavigator
                    val changed2 = changed or composer.changedInstance(renderer)
                    // The key is compared by its ordinal, an Int, rather than as an object.
                    val changed3 = composer.changed(key.ordinal)
                    val changed4 = changed2 or changed3 or composer.changed(request)
                    var callback = composer.rememberedValue()
                    if (changed4 || callback === emptyValue) {
                        // Rebuilt when the holder, navigator, key ordinal or request changes; the
                        // constant 8 is passed to ContentHandler as given.
                        callback = ContentHandler(data, renderer, key, request, 8)
                        composer.updateRememberedValue(callback)
                    }
                    val handler = callback as ResultFunction1
                    composer.endGroup(false)
                    CheckmarkRow(request, isValid, handler, composer, 0)
                    // Spacer placed after each row.
                    Buttons.spacer(null, 0.0f, 0L, composer, 0, 7)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
        }
    }

}
