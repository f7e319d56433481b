/*
 * Draws the contents of small composable slots. Each instance carries a variant number. When
 * invoked with a scope, a Composer and a numeric flags value, it emits one of these: a fixed
 * label, an icon with a label, a two-line card inside its own column node, or delegated list-item
 * content. The companion exposes one shared instance for each variant from 0 to 14, plus two icon
 * vectors that are built lazily and then reused. Every branch first casts its arguments, may skip
 * when the composer allows it, and returns Unit.
 */
package app.bluetooth.devices

import components.ButtonIcons
import components.ListItems
import font.FontWeight
import graphics.Color
import graphics.SolidColor
import layout.Arrangement
import layout.ColumnScope
import layout.RowScope
import layout.columnMeasurePolicy
import layout.padding
import lazy.LazyItemScope
import material3.Icon
import material3.LocalTypography
import material3.Text
import material3.Typography
import node.ComposeUiNode
import paths.PathBuilder
import res.StringResources.stringResource
import runtime.Composer
import runtime.ComposerImpl
import runtime.CompositionLocalMap
import runtime.Updater
import ui.Alignment
import ui.Modifier
import ui.materializeModifier
import vector.Close
import vector.DefaultFillType
import vector.HorizontalTo
import vector.ImageVector
import vector.ImageVectorBuilder
import vector.MoveTo
import vector.PathNode
import vector.RelativeHorizontalTo
import vector.RelativeVerticalTo

// Each variant is one composable slot: a button label, an info card or a list item.
class ComposableButtons(private val variant: Int) :
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * p1 must be the scope its branch casts to: RowScope for most, ColumnScope for 2,
     * LazyItemScope for 6. p2 must be a Composer and p3 a Number, otherwise a ClassCastException
     * is thrown before anything is emitted.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any value outside 0 to 13, including the 14 used by OutlinedButtonDefault, lands in the
        // else branch.
        when (variant) {
            // Icon then text, emitted in that order into the caller's row, so the icon precedes
            // the label.
            0 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()

                // Skips only when (flags and 0x11) equals 16 and the composer reports skipping.
                // Flags 16 or 48 give 16 and may skip, while 17 and 0 give 17 and 0 and always
                // compose. skipToGroupEnd keeps what was emitted before.
                if (flags and 0x11 == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Built once, then taken from the cache
                var searchIcon = SearchIcon
                // SearchIcon is a companion field used only by this variant, so the vector built
                // on the first call is reused by every later call of variant 0, across all
                // recompositions.
                if (searchIcon == null) {
                    val builder = ImageVectorBuilder("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = DefaultFillType
                    val fill = SolidColor(Color.Black)
                    // Commands accumulate in call order into two closed subpaths, each opened by
                    // moveTo and ended by close. Both go to the builder as one path with the solid
                    // black fill.
                    val path = PathBuilder(1, false)
                    path.moveTo(15.5f, 14.0f)
                    path.horizontalLineToRelative(-0.79f)
                    path.lineToRelative(-0.28f, -0.27f)
                    path.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
                    path.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
                    // reflectiveCurveTo mirrors the previous curve's second control point, so each
                    // of these calls depends on the curve just before it and cannot be reordered.
                    path.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f)
                    path.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f)
                    path.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
                    path.lineToRelative(0.27f, 0.28f)
                    path.verticalLineToRelative(0.79f)
                    path.lineToRelative(5.0f, 4.99f)
                    path.lineTo(20.49f, 19.0f)
                    path.lineToRelative(-4.99f, -5.0f)
                    path.close()
                    path.moveTo(9.5f, 14.0f)
                    path.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
                    path.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f)
                    path.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f)
                    path.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f)
                    path.close()
                    // addPath takes path.nodes as they stand at this point, so every path command
                    // has to run before this call.
                    ImageVectorBuilder.addPath(builder, path.nodes, fill)
                    searchIcon = builder.build()
                    // Stored only after build returns, so if building throws, the cache stays null
                    // and the next call tries again.
                    SearchIcon = searchIcon
                }
                Icon(
                    imageVector = searchIcon,
                    contentDescription = null,
                    modifier = null,
                    tint = 0L,
                    composer = composer,
                    `$changed` = 48
                )
                // Unlike the icon, the label is looked up from its string resource on every
                // composition and is not cached.
                Text(
                    text = stringResource(
                        composer,
                        2131886757
                    ),
                    modifier = null,
                    color = 0L,
                    fontSize = 0L,
                    fontStyle = null,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    onTextLayout = null,
                    style = null,
                    composer = composer,
                    `$changed` = 0,
                    `$changed1` = 0,
                    `$mask` = 262142
                )
            }

            1 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()

                if (flags and 0x11 == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val text = stringResource(composer, 2131886778)
                Text(
                    text = text,
                    modifier = null,
                    color = 0L,
                    fontSize = 0L,
                    fontStyle = null,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    onTextLayout = null,
                    style = null,
                    composer = composer,
                    `$changed` = 0,
                    `$changed1` = 0,
                    `$mask` = 262142
                )
            }

            2 -> {
                // The only branch that casts p1 to ColumnScope; invoking it from a row or lazy
                // item slot throws here.
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()

                if (flags and 0x11 == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // The card's column gets padding 16 on its modifier, and its children are spaced 8
                // apart and aligned to the start.
                val modifier = padding(Modifier, 16)
                // Despite its name, shape holds the column measure policy, and it is set on the
                // node as that policy below.
                val shape = columnMeasurePolicy(Arrangement.spacedBy(8), Alignment.Start, composer, 6)
                val composition = (composer as ComposerImpl)
                // The composite key hash and the current local map are read before the node opens,
                // then written onto it by the setters further down.
                val rememberCompositionId = composition.compositeKeyHashCode.hashCode()
                val rememberCurrentCompositionLocalMap: CompositionLocalMap =
                    composition.currentCompositionLocalMap

                // The modifier is resolved against the composer here, before it is attached to the
                // node with SetModifier.
                val modifier1 = materializeModifier(modifier, composer)
                val composeUiNode = ComposeUiNode.Constructor
                // Opens the node. While inserting, a new node is created from
                // ComposeUiNode.Constructor; otherwise the node already at this position is
                // reused. Either way, the setters below update it.
                composition.startReusableNode()
                if (composition.inserting) {
                    composition.createNode(composeUiNode)
                } else {
                    composition.useNode()
                }
                // These setters act on the node opened just above, so they must stay between
                // startReusableNode and the first child.
                Updater.set(ComposeUiNode.SetMeasurePolicy, shape, composer)
                Updater.set(
                    ComposeUiNode.SetResolvedCompositionLocals,
                    rememberCurrentCompositionLocalMap,
                    composer
                )
                Updater.setCompositeKeyHash(
                    composer,
                    rememberCompositionId,
                    ComposeUiNode.SetCompositeKeyHash
                )
                // Applies the ApplyOnDeviceCompositionLocals step to the node after its locals and
                // key hash have been set.
                Updater.reconcile(composer, ComposeUiNode.ApplyOnDeviceCompositionLocals)
                Updater.set(
                    ComposeUiNode.SetModifier,
                    modifier1,
                    composer
                )
                // Title and message are emitted between the node's start and its end, so both
                // become children of this column, with the title first.
                val title = stringResource(composer, 2131886698)
                // Combines the theme's titleMedium style, read from LocalTypography, with an
                // explicit SemiBold weight.
                Text(
                    text = title,
                    modifier = null,
                    color = 0L,
                    fontSize = 0L,
                    fontStyle = null,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    onTextLayout = null,
                    style = (composition.consume(LocalTypography) as Typography).titleMedium,
                    composer = composer,
                    `$changed` = 1572864,
                    `$changed1` = 0,
                    `$mask` = 131006
                )
                val message = stringResource(composer, 2131886468)
                // LocalTypography is consumed a second time here for bodyMedium, with no explicit
                // weight.
                Text(
                    text = message,
                    modifier = null,
                    color = 0L,
                    fontSize = 0L,
                    fontStyle = null,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    onTextLayout = null,
                    style = (composition.consume(LocalTypography) as Typography).bodyMedium,
                    composer = composer,
                    `$changed` = 0,
                    `$changed1` = 0,
                    `$mask` = 131070
                )
                // Closes the node opened by startReusableNode. Removing or moving it would leave
                // the group open, and any following content would be emitted inside this card.
                composition.end(true)
            }

            3 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()

                if (flags and 0x11 == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Uses the same string resource id as variant 11, so OutlinedButton and
                // OutlinedButtonDisabled show identical text; changing this id affects only this
                // variant.
                val text = stringResource(composer, 2131886326)
                Text(
                    text = text,
                    modifier = null,
                    color = 0L,
                    fontSize = 0L,
                    fontStyle = null,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    onTextLayout = null,
                    style = null,
                    composer = composer,
                    `$changed` = 0,
                    `$changed1` = 0,
                    `$mask` = 262142
                )
            }

            4 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()

                if (flags and 0x11 == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Built once, then taken from the cache
                var stopIcon = StopIcon
                // StopIcon is a separate companion cache, filled and read only by this variant.
                if (stopIcon == null) {
                    val builder = ImageVectorBuilder("Filled.Stop", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = DefaultFillType
                    val fill = SolidColor(Color.Black)
                    // Start at (6,6), go 12 right to (18,6), 12 down to (18,18), then to x 6
                    // giving (6,18), and close back to (6,6). This outlines a 12 by 12 square.
                    val nodes = ArrayList<PathNode>(32)
                    nodes.add(MoveTo(6.0f, 6.0f))
                    nodes.add(RelativeHorizontalTo(12.0f))
                    nodes.add(RelativeVerticalTo(12.0f))
                    nodes.add(HorizontalTo(6.0f))
                    nodes.add(Close)
                    ImageVectorBuilder.addPath(builder, nodes, fill)
                    stopIcon = builder.build()
                    StopIcon = stopIcon
                }
                Icon(
                    imageVector = stopIcon,
                    contentDescription = null,
                    modifier = null,
                    tint = 0L,
                    composer = composer,
                    `$changed` = 48
                )
                Text(
                    text = stringResource(composer, 2131886799),
                    modifier = null,
                    color = 0L,
                    fontSize = 0L,
                    fontStyle = null,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    onTextLayout = null,
                    style = null,
                    composer = composer,
                    `$changed` = 0,
                    `$changed1` = 0,
                    `$mask` = 262142
                )
            }

            5 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()

                if (flags and 0x11 == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // This branch keeps no cache of its own and asks ButtonIcons.iconButtonIcon for
                // the vector on every call.
                Icon(
                    imageVector = ButtonIcons.iconButtonIcon(),
                    contentDescription = null,
                    modifier = null,
                    tint = 0L,
                    composer = composer,
                    `$changed` = 48
                )
                Text(
                    text = stringResource(composer, 2131886715),
                    modifier = null,
                    color = 0L,
                    fontSize = 0L,
                    fontStyle = null,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    onTextLayout = null,
                    style = null,
                    composer = composer,
                    `$changed` = 0,
                    `$changed1` = 0,
                    `$mask` = 262142
                )
            }

            6 -> {
                // The only branch that takes a LazyItemScope. It emits nothing itself and passes
                // the composer and 0 to ListItems.content.
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()

                if (flags and 0x11 == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                ListItems.content(
                    composer,
                    0
                )
            }

            7 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()

                if (flags and 0x11 == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Same string resource id as variant 13, so TextButtonAlt and TextButtonCancel
                // read the same.
                val text1 = stringResource(composer, 2131886704)
                Text(
                    text = text1,
                    modifier = null,
                    color = 0L,
                    fontSize = 0L,
                    fontStyle = null,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    onTextLayout = null,
                    style = null,
                    composer = composer,
                    `$changed` = 0,
                    `$changed1` = 0,
                    `$mask` = 262142
                )
            }

            8 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()

                if (flags and 0x11 == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val text = stringResource(composer, 2131886820)
                Text(
                    text = text,
                    modifier = null,
                    color = 0L,
                    fontSize = 0L,
                    fontStyle = null,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    onTextLayout = null,
                    style = null,
                    composer = composer,
                    `$changed` = 0,
                    `$changed1` = 0,
                    `$mask` = 262142
                )
            }

            9 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()

                if (flags and 0x11 == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val text2 = stringResource(composer, 2131886724)
                Text(
                    text = text2,
                    modifier = null,
                    color = 0L,
                    fontSize = 0L,
                    fontStyle = null,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    onTextLayout = null,
                    style = null,
                    composer = composer,
                    `$changed` = 0,
                    `$changed1` = 0,
                    `$mask` = 262142
                )
            }

            10 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()

                if (flags and 0x11 == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val text3 = stringResource(composer, 2131886710)
                Text(
                    text = text3,
                    modifier = null,
                    color = 0L,
                    fontSize = 0L,
                    fontStyle = null,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    onTextLayout = null,
                    style = null,
                    composer = composer,
                    `$changed` = 0,
                    `$changed1` = 0,
                    `$mask` = 262142
                )
            }

            11 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()

                if (flags and 0x11 == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val text4 = stringResource(composer, 2131886326)
                Text(
                    text = text4,
                    modifier = null,
                    color = 0L,
                    fontSize = 0L,
                    fontStyle = null,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    onTextLayout = null,
                    style = null,
                    composer = composer,
                    `$changed` = 0,
                    `$changed1` = 0,
                    `$mask` = 262142
                )
            }

            12 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()

                if (flags and 0x11 == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val text5 = stringResource(composer, 2131886785)
                Text(
                    text = text5,
                    modifier = null,
                    color = 0L,
                    fontSize = 0L,
                    fontStyle = null,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    onTextLayout = null,
                    style = null,
                    composer = composer,
                    `$changed` = 0,
                    `$changed1` = 0,
                    `$mask` = 262142
                )
            }

            13 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()

                if (flags and 0x11 == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val text6 = stringResource(composer, 2131886704)
                Text(
                    text = text6,
                    modifier = null,
                    color = 0L,
                    fontSize = 0L,
                    fontStyle = null,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    onTextLayout = null,
                    style = null,
                    composer = composer,
                    `$changed` = 0,
                    `$changed1` = 0,
                    `$mask` = 262142
                )
            }

            else -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()

                if (flags and 0x11 == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Reached by variant 14 and by any number outside 0 to 13. It pairs
                // ButtonIcons.defaultButtonIcon with its own label.
                Icon(
                    imageVector = ButtonIcons.defaultButtonIcon(),
                    contentDescription = null,
                    modifier = null,
                    tint = 0L,
                    composer = composer,
                    `$changed` = 48
                )
                val text7 = stringResource(
                    composer,
                    2131886342
                )
                Text(
                    text = text7,
                    modifier = null,
                    color = 0L,
                    fontSize = 0L,
                    fontStyle = null,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    onTextLayout = null,
                    style = null,
                    composer = composer,
                    `$changed` = 0,
                    `$changed1` = 0,
                    `$mask` = 262142
                )
            }
        }
        // Every path, including the early skip returns, ends with Unit as the Function3 result.
        return Unit
    }

    companion object {

        /**
         * Null until variant 0 first runs; after that it holds the built vector, and this class
         * never clears it. Being in the companion, it is shared by all instances.
         */
        private var SearchIcon: ImageVector? = null

        /**
         * Same lifecycle as SearchIcon, but filled by variant 4.
         */
        private var StopIcon: ImageVector? = null

        /**
         * Each public instance is fixed to one variant and holds no other state, so one object can
         * serve many slots. Its name matters only through the number it passes.
         */
        val SearchButton = ComposableButtons(0)

        val TextButton = ComposableButtons(1)

        val InfoCard = ComposableButtons(2)

        val OutlinedButton = ComposableButtons(3)

        val StopButton = ComposableButtons(4)

        val IconOutlinedButton = ComposableButtons(5)

        val ListItemContent = ComposableButtons(6)

        val TextButtonAlt = ComposableButtons(7)

        val TextButtonRetry = ComposableButtons(8)

        val TextButtonDismiss = ComposableButtons(9)

        val OutlinedButtonAlt = ComposableButtons(10)

        val OutlinedButtonDisabled = ComposableButtons(11)

        val OutlinedButtonSecondary = ComposableButtons(12)

        val TextButtonCancel = ComposableButtons(13)

        /**
         * 14 has no branch of its own, so this instance is served by the else branch.
         */
        val OutlinedButtonDefault = ComposableButtons(14)
    }
}
