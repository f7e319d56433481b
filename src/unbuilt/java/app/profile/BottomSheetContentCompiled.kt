// Cut from app/profile/BottomSheetContent.kt (built: the crash file's text on the crashreporter
// page, with Share and Close): its compiled-form body (layout nodes on ComposerImpl under
// readable-but-wrong names such as layout.ColumnPolicies, material.Widgets, runtime.Updater; Share as
// DispatchingAction case 4). The built class draws the same sheet with the public composables and
// does Share in its button: a second copy of built code, stays out.
package app.profile

import android.content.Context
import app.ui.DispatchingAction
import font.FontFamilies
import font.FontWeight
import layout.Arrangements
import layout.ColumnPolicies
import layout.ColumnScope
import layout.LayoutModifiers
import layout.RowPolicies
import layout.SizeModifiers
import material.TextViews
import material.Typography
import material.TypographyLocals
import material.Widgets
import node.NodeOps
import resources.StringResources
import coroutine.state.Composer
import coroutine.state.ComposerImpl
import runtime.RememberSentinel
import runtime.Updater
import scroll.Scrolling
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import util.ComposeOutlines

    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).canSkip()) {
            composer.skipToGroupEnd()
        } else {
            val modifierRoot = EmptyModifier.INSTANCE
            val fillWidth = SizeModifiers.FILL_WIDTH
            val horizontalPadding = 20f
            val verticalPadding = 12f
            // Padding is 20 horizontal and 12 vertical. The column reuses the 12 as the spacing
            // between its children.
            val paddedModifier = LayoutModifiers.paddingSymmetric(fillWidth, horizontalPadding, verticalPadding)
            val columnPolicy = ColumnPolicies.columnPolicy(
                Arrangements.spacedBy(verticalPadding), Alignments.START, composer, 6
            )
            val composerImpl = composer as ComposerImpl
            val columnHash = composerImpl.compoundKeyHash.hashCode()
            val columnLocals = composerImpl.currentLocals()
            val columnModifier = ModifierMaterializer.materialize(paddedModifier, composer)
            val nodeConstructor = NodeOps.CONSTRUCTOR
            // Emit the column layout node.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = NodeOps.SET_MEASURE_POLICY
            Updater.set(setMeasurePolicy, columnPolicy, composer)
            val setLocals = NodeOps.SET_LOCALS
            Updater.set(setLocals, columnLocals, composer)
            val setCompositeHash = NodeOps.SET_COMPOSITE_HASH
            Updater.setCompositeHash(composer, columnHash, setCompositeHash)
            val applyHook = NodeOps.APPLY_HOOK
            Updater.runHook(composer, applyHook)
            val setModifier = NodeOps.SET_MODIFIER
            Updater.set(setModifier, columnModifier, composer)
            val typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY
            val titleStyle = (composerImpl.consume(typographyLocal) as Typography).titleStyle
            val titleWeight = FontWeight.TITLE_WEIGHT
            val title = this.title
            TextViews.text(title, null, 0L, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer, 1572864, 0, 131006)

            // Emit the row node holding the two action buttons.
            val rowPolicy = RowPolicies.rowPolicy(Arrangements.spacedBy(8f), Alignments.CENTER_VERTICALLY, composer, 6)
            // Read again here because the row sits at a different position in the composition than
            // the column.
            val rowHash = composerImpl.compoundKeyHash.hashCode()
            val rowLocals = composerImpl.currentLocals()
            val rowModifier = ModifierMaterializer.materialize(modifierRoot, composer)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            Updater.set(setMeasurePolicy, rowPolicy, composer)
            Updater.set(setLocals, rowLocals, composer)
            ComposeOutlines.applyHash(rowHash, composer, setCompositeHash, composer, applyHook)
            Updater.set(setModifier, rowModifier, composer)

            // The action button is enabled only when there is a non-blank subtitle.
            val subtitle = this.subtitle
            val hasSubtitle = !subtitle.isNullOrBlank()
            // This group must close with end(false) before the buttons are emitted.
            composerImpl.startReplaceGroup(-1746271574)
            val context = this.`object`
            // The remembered action is rebuilt when the context instance, title or subtitle
            // changes, or when nothing has been remembered yet.
            val invalid = composerImpl.changedInstance(context) or composerImpl.changed(title) or
                composerImpl.changed(subtitle)
            var action: Any? = composerImpl.rememberedValue()
            if (invalid || action === RememberSentinel.EMPTY) {
                action = DispatchingAction(context, title, subtitle, 4)
                composerImpl.updateRememberedValue(action)
            }
            val onAction = action as () -> Unit
            composerImpl.end(false)
            Widgets.button(onAction, null, hasSubtitle, null, null, null, null, null, null,
                ProfileLambdas.actionButtonContent, composer, 805306368, 506)
            val closeContent = ProfileLambdas.closeButtonContent
            Widgets.outlinedButton(onClose, null, false, null, null, null, null, null, null, closeContent, composer,
                805306368, 510)
            // Closes the row node. The divider and body below belong to the column.
            composerImpl.end(true)

            Widgets.divider(null, 0f, 0L, composer, 0, 7)

            // The two branches use separate group keys, so switching between loading and loaded
            // replaces the content instead of updating it in place.
            if (loading) {
                composerImpl.startReplaceGroup(-2128136727)
                TextViews.text(StringResources.stringResource(composer, 2131886507), null, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(-2128039139)
                composerImpl.startReplaceGroup(901186146)
                // Only a null subtitle falls back to the string resource. A blank non-null
                // subtitle is shown as it is.
                val fallback = subtitle ?: StringResources.stringResource(composer, 2131886697)
                composerImpl.end(false)
                // The body gets a fixed height of 460 and scrolls within it.
                val scrollModifier = Scrolling.scroll(
                    SizeModifiers.height(fillWidth, 460f),
                    Scrolling.rememberScrollState(composer)
                )
                val bodyStyle = (composerImpl.consume(typographyLocal) as Typography).bodyStyle
                TextViews.text(fallback, scrollModifier, 0L, 0L, null, null, FontFamilies.DETAIL_FAMILY, 0L, null,
                    null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 130940)
                composerImpl.end(false)
            }

            // The closing gap reuses horizontalPadding, so it is 20 high.
            LayoutModifiers.spacer(SizeModifiers.height(modifierRoot, horizontalPadding), composer)
            // Closes the column node opened at the top.
            composerImpl.end(true)
        }
    }

}
