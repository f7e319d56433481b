// Cut from app/profile/ComposeButtonContent.kt (built: the crash reporter's button labels, empty
// state card and texts by kind): its compiled-form kinds (layout node on ComposerImpl, Material3
// calls under readable-but-wrong names such as material.TextViews, layout.LayoutModifiers). The
// built class draws each kind with the public composables (Icon, Spacer, Text, Column, Card): a
// second copy of built code, stays out.
package app.profile

import glyphs.ButtonIcons
import icons.ActionIcons
import layout.Arrangements
import layout.ColumnPolicies
import layout.LayoutModifiers
import layout.SizeModifiers
import material.IconViews
import material.TextViews
import material.Typography
import material.TypographyLocals
import material.Widgets
import node.NodeOps
import resources.StringResources
import coroutine.state.Composer
import coroutine.state.ComposerImpl
import runtime.Updater
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer

/**
 * Holds a single kind, fixed at construction, and draws the matching piece of content each time it
 * is invoked. Kinds 0 to 5 each have their own branch, and every other value goes to the else
 * branch. Every branch starts with the same skip test. Shared instances are kept in the companion,
 * so callers can reuse one object per kind.
 */
class ComposeButtonContent(@JvmField val kind: Int) : (Any?, Composer, Int) -> Unit {

    /**
     * The caller passes its change bits in changed. For example, changed = 0x10 gives 0x10 and
     * 0x11 = 16, so the branch can skip. changed = 0x11 gives 17 and changed = 0 gives 0, so in
     * those cases the content is always emitted again.
     */
    override fun invoke(
        p1: Any?,
        composer: Composer,
        changed: Int,
    ) {
        // kind is a val, so an instance always takes the same branch. Adding a kind means adding a
        // branch here and, if it should be shared, a companion field.
        when (kind) {
            0 -> {
                // Skip when nothing changed since the last composition.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).canSkip()) {
                    // When the branch skips, no code in it runs and the content emitted last time
                    // is kept.
                    composer.skipToGroupEnd()
                } else {
                    // An icon, an 8-wide spacer, then the label. Kind 4 repeats this layout with a
                    // different string resource.
                    IconViews.icon(ActionIcons.outlinedActionIcon(), null, null, 0L, composer, 48)
                    // The width is applied to EmptyModifier, so the spacer only adds 8 of
                    // horizontal space. This branch emits no row of its own, so how the icon, gap
                    // and label are arranged depends on the layout the caller places them in.
                    LayoutModifiers.spacer(SizeModifiers.width(EmptyModifier.INSTANCE, 8f), composer)
                    // The label is looked up through the composer, so the resource call must run
                    // inside this composition.
                    TextViews.text(StringResources.stringResource(composer, 2131886355), null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                }
            }

            1 -> {
                // Same skip rule as kind 0: bit 0x10 of changed must be set, bit 0x01 clear, and
                // the composer must allow skipping.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    TextViews.text(StringResources.stringResource(composer, 2131886323), null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                }
            }

            2 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifierRoot = EmptyModifier.INSTANCE
                    // Padding of 16 is applied to EmptyModifier before the column's measure policy
                    // is built. It becomes the node's modifier through materialize below.
                    val paddedModifier = LayoutModifiers.padding(modifierRoot, 16f)
                    // TOP arrangement adds no spacing between children, so the explicit spacer is
                    // the only gap in the column.
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignments.START, composer, 0)
                    val composerImpl = composer as ComposerImpl
                    // The key hash and locals are read before startReusableNode, at the position
                    // where the node is about to be emitted. The setters below then write them
                    // onto that node.
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val locals = composerImpl.currentLocals()
                    val nodeModifier = ModifierMaterializer.materialize(paddedModifier, composer)
                    val nodeConstructor = NodeOps.CONSTRUCTOR
                    // Emit the column layout node.
                    composerImpl.startReusableNode()
                    // inserting is true when this position has no node yet, so a new one is built
                    // with the constructor. Otherwise the existing node is reused, and only the
                    // properties set below are updated.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    // These setters run after the node is created or reused, because they apply to
                    // that current node.
                    Updater.set(NodeOps.SET_MEASURE_POLICY, columnPolicy, composer)
                    Updater.set(NodeOps.SET_LOCALS, locals, composer)
                    Updater.setCompositeHash(composer, keyHash, NodeOps.SET_COMPOSITE_HASH)
                    Updater.runHook(composer, NodeOps.APPLY_HOOK)
                    Updater.set(NodeOps.SET_MODIFIER, nodeModifier, composer)
                    // The title takes titleStyle from the typography read out of LOCAL_TYPOGRAPHY.
                    // The line below it keeps the default style.
                    TextViews.text(StringResources.stringResource(composer, 2131886696), null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null,
                        (composerImpl.consume(TypographyLocals.LOCAL_TYPOGRAPHY) as Typography).titleStyle, composer,
                        0, 0, 131070)
                    // A 6-high gap separates the title from the explanatory line.
                    LayoutModifiers.spacer(SizeModifiers.height(modifierRoot, 6f), composer)
                    // This text is a literal, so unlike the other labels it is not read from
                    // string resources.
                    TextViews.text("Crash files will appear here after a Rust panic is captured.", null, 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    // Closes the node opened by startReusableNode. The title, spacer and text
                    // above become its children.
                    composerImpl.end(true)
                }
            }

            3 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // The same icon, spacer and label layout as kinds 0 and 4, with a different
                    // icon and string.
                    IconViews.icon(ButtonIcons.buttonIcon(), null, null, 0L, composer, 48)
                    LayoutModifiers.spacer(SizeModifiers.width(EmptyModifier.INSTANCE, 8f), composer)
                    // Like kind 0, this branch emits no container, so the caller decides how the
                    // three pieces are arranged.
                    TextViews.text(StringResources.stringResource(composer, 2131886780), null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                }
            }

            4 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    IconViews.icon(ActionIcons.outlinedActionIcon(), null, null, 0L, composer, 48)
                    LayoutModifiers.spacer(SizeModifiers.width(EmptyModifier.INSTANCE, 8f), composer)
                    TextViews.text(StringResources.stringResource(composer, 2131886324), null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                }
            }

            5 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // The card fills the width, and its content comes from
                    // ProfileLambdas.cardContent.
                    Widgets.card(SizeModifiers.FILL_WIDTH, null, null, null, ProfileLambdas.cardContent, composer,
                        24582, 14)
                }
            }

            else -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // Reached by kind 6 and by any kind outside 0 to 5. It draws one text label
                    // with default styling.
                    TextViews.text(StringResources.stringResource(composer, 2131886228), null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                }
            }
        }
    }

    /**
     * Shared instances, one per kind. Kind 6 falls through to the else branch.
     */
    companion object {
        /**
         * Each field is built once, when the companion initialises. Because kind is the only state
         * an instance holds, the same object can be handed to any number of callers.
         */
        @JvmField
        val outlinedButtonOne = ComposeButtonContent(0)

        @JvmField
        val buttonOne = ComposeButtonContent(1)

        @JvmField
        val elevatedCard = ComposeButtonContent(2)

        @JvmField
        val buttonTwo = ComposeButtonContent(3)

        @JvmField
        val outlinedButtonTwo = ComposeButtonContent(4)

        @JvmField
        val itemContent = ComposeButtonContent(5)

        @JvmField
        val textButton = ComposeButtonContent(6)
    }
}
