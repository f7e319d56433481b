/*
 * Draws crash-related pieces chosen by kind. Kinds 0 and 2 build the same padded column by hand,
 * holding a title string resource, a 4-high gap and the message. Kind 1 draws a tooltip whose
 * label is a LabelContent built from the message. Any other kind hands the message to
 * EntryViews.entry. The column branches drive ComposerImpl directly: they start a reusable node,
 * create or reuse it, set its measure policy, locals, composite hash and modifier, emit the
 * children, then end it. Kinds 0, 1 and 2 cast composer to ComposerImpl unconditionally, so
 * another Composer type throws ClassCastException.
 */
package app.profile

import app.ui.ComposableLambdas
import labels.LabelContent
import layout.Arrangements
import layout.ColumnPolicies
import layout.LayoutModifiers
import layout.SizeModifiers
import material.TextViews
import material.TooltipScope
import material.TooltipViews
import material.Typography
import material.TypographyLocals
import node.NodeOps
import report.EntryViews
import resources.StringResources
import coroutine.state.Composer
import coroutine.state.ComposerImpl
import runtime.Updater
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer

class CrashCardContent(
    @JvmField val message: String,
    @JvmField val kind: Int
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(
        p1: Any?,
        composer: Composer,
        changed: Int
    ) {
        when (kind) {
            0 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // Card content: a title followed by the message.
                    val modifierRoot = EmptyModifier.INSTANCE
                    val paddedModifier = LayoutModifiers.padding(modifierRoot, 16f)
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignments.START, composer, 0)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val locals = composerImpl.currentLocals()
                    // The padded modifier is materialized before the node starts, and it is
                    // applied only after the measure policy, locals and composite hash are set.
                    val nodeModifier = ModifierMaterializer.materialize(paddedModifier, composer)
                    val nodeConstructor = NodeOps.CONSTRUCTOR
                    // startReusableNode opens the node. While inserting, a new node is built with
                    // NodeOps.CONSTRUCTOR; otherwise the existing node is reused. Either way, the
                    // Updater calls below write to that node.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(NodeOps.SET_MEASURE_POLICY, columnPolicy, composer)
                    Updater.set(NodeOps.SET_LOCALS, locals, composer)
                    Updater.setCompositeHash(composer, keyHash, NodeOps.SET_COMPOSITE_HASH)
                    Updater.runHook(composer, NodeOps.APPLY_HOOK)
                    Updater.set(NodeOps.SET_MODIFIER, nodeModifier, composer)
                    // The title uses titleStyle from the value read through LOCAL_TYPOGRAPHY,
                    // which must be a Typography or the cast throws; the message below passes a
                    // null style instead.
                    TextViews.text(StringResources.stringResource(composer, 2131886395), null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null,
                        (composerImpl.consume(TypographyLocals.LOCAL_TYPOGRAPHY) as Typography).titleStyle, composer,
                        0, 0, 131070)
                    LayoutModifiers.spacer(SizeModifiers.height(modifierRoot, 4f), composer)
                    TextViews.text(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 262142)
                    // Ending the node here makes the two texts and the spacer, emitted after
                    // startReusableNode, its children.
                    composerImpl.end(true)
                }
            }

            1 -> {
                val tooltipScope = p1 as TooltipScope
                var flags = changed
                // When the bits in mask 6 carry nothing about the scope, the scope is compared
                // with the composer. changedInstance is used if bit 8 is set, changed otherwise.
                // The result is recorded as 4 for changed or 2 for same.
                if ((flags and 6) == 0) {
                    val scopeChanged = if ((flags and 8) == 0) {
                        (composer as ComposerImpl).changed(tooltipScope)
                    } else {
                        (composer as ComposerImpl).changedInstance(tooltipScope)
                    }
                    flags = flags or (if (scopeChanged) 4 else 2)
                }
                // 18 is 0x12: the scope is the same and bit 0x01 is clear, so mustRun is false.
                // Example: changed 0x10 with an unchanged scope becomes 0x12, so shouldExecute
                // decides; changed 0x14 masks to 0x10, so mustRun is true.
                val mustRun = (flags and 0x13) != 18
                val forceFlag = flags and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(forceFlag, mustRun)) {
                    // Only the scope bits (mask 0xe) of flags go to the tooltip, whose content
                    // lambda is remembered under a fixed key and wraps LabelContent(message, 3).
                    TooltipViews.tooltip(tooltipScope, null, null, 0f, null, 0L, 0L, 0f, 0f,
                        ComposableLambdas.remember(-999924215, LabelContent(message, 3), composer), composer,
                        (flags and 0xe) or 0x30000000)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            // Kind 2 repeats kind 0 step for step.
            2 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // Card content: a title followed by the message.
                    val modifierRoot = EmptyModifier.INSTANCE
                    val paddedModifier = LayoutModifiers.padding(modifierRoot, 16f)
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignments.START, composer, 0)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val locals = composerImpl.currentLocals()
                    val nodeModifier = ModifierMaterializer.materialize(paddedModifier, composer)
                    val nodeConstructor = NodeOps.CONSTRUCTOR
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(NodeOps.SET_MEASURE_POLICY, columnPolicy, composer)
                    Updater.set(NodeOps.SET_LOCALS, locals, composer)
                    Updater.setCompositeHash(composer, keyHash, NodeOps.SET_COMPOSITE_HASH)
                    Updater.runHook(composer, NodeOps.APPLY_HOOK)
                    Updater.set(NodeOps.SET_MODIFIER, nodeModifier, composer)
                    TextViews.text(StringResources.stringResource(composer, 2131886395), null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null,
                        (composerImpl.consume(TypographyLocals.LOCAL_TYPOGRAPHY) as Typography).titleStyle, composer,
                        0, 0, 131070)
                    LayoutModifiers.spacer(SizeModifiers.height(modifierRoot, 4f), composer)
                    TextViews.text(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 262142)
                    composerImpl.end(true)
                }
            }

            else -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // EntryViews.entry receives only the message; p1 is ignored here, as in kinds
                    // 0 and 2.
                    EntryViews.entry(message, composer, 0)
                }
            }
        }
    }
}
