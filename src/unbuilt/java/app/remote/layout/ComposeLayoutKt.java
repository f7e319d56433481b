/*
 * Builds three composables. drawButton emits a clickable, padded row with an optional icon box and
 * a weighted text label. drawSurface emits a full-width, vertically scrolling column with a
 * background and, for a positive elevation, a shadow. drawWrapper fills in defaulted arguments and
 * hands a remembered RowContent lambda to drawSurface. Each function compares its arguments with
 * the composer's stored values to build a dirty bit set and skips its body when nothing changed.
 * When a restart scope exists, it then stores an object holding its arguments as that scope's
 * update block.
 */
package app.remote.layout;

import callbacks.RowContent;

import checks.Requirements;

import draw.ShadowModifier;

import fonts.InheritMode;
import fonts.TextLocals;

import foundation.FoundationModifiers;

import functions.ConnectionCallback;
import functions.ProxyStateListener;
import functions.ResultFunction3;

import graphics.ColorValue;
import graphics.ShadowDefaults;
import graphics.Shapes;

import helpers.ComposeHelpers;

import lambdas.ComposableLambdas;
import lambdas.ContentLambda;
import lambdas.RestartCall;

import layout.Arrangements;
import layout.BoxLayouts;
import layout.ColumnContent;
import layout.ColumnLayouts;
import layout.ColumnPolicy;
import layout.HorizontalArrangement;
import layout.IntrinsicMode;
import layout.LayoutModifiers;
import layout.RowLayouts;
import layout.RowPolicy;
import layout.SizeModifiers;
import layout.SpacedArrangement;
import layout.WeightModifier;

import measure.LayoutPolicy;

import node.NodeAction;
import node.NodeFactory;
import node.NodeSetter;
import node.UiNode;
import node.UiNodeOps;

import ranges.FloatRanges;

import runtime.ComposerCore;
import runtime.LocalValue;
import runtime.LocalsMap;
import runtime.NodeUpdater;
import runtime.RestartScope;
import runtime.SlotValues;
import runtime.UiComposer;

import shapes.RoundedShape;
import shapes.RoundedShapes;

import style.TextStyleSpec;

import text.TextLabel;

import ui.Alignments;
import ui.EmptyModifier;
import ui.ModifierMaterializer;
import ui.UiModifier;
import ui.VerticalAlign;

import units.DpMath;

public abstract class ComposeLayoutKt {
    /**
     * Colors that drawWrapper uses when its colors argument is defaulted (defaults bit 2).
     */
    public static final RowColors defaultStyle;

    static {
        InheritMode inherit = InheritMode.Inherit;
        LocalValue styleLocal = TextLocals.styleLocal;
        InheritMode inheritedText = InheritMode.Inherit;
        InheritMode inheritedStyle = InheritMode.Inherit;
        long content;
        // The content color fills two entries and the same color at 0.38 alpha fills two more. The
        // assignment inside the argument list reads it once for all four.
        defaultStyle = new RowColors(ColorValue.DEFAULT_BACKGROUND, content = ColorValue.DEFAULT_CONTENT, content, ColorValue.withAlpha(content, 0.38F), ColorValue.withAlpha(content, 0.38F));
    }

    /**
     * Change tracking uses bit 0 plus a group of bits per parameter: colors at mask 6, modifier at
     * 48, content at 384. A caller that already knows a parameter's state sets those bits in
     * changed. Otherwise the composer is asked, and either "changed" (4, 32, 256) or "same" (2,
     * 16, 128) is recorded.
     */
    public static final void drawSurface(RowColors colors, UiModifier modifier, ContentLambda content, UiComposer composer, int changed) {
        UiModifier original = modifier;
        ComposerCore composerImpl = (ComposerCore) composer;
        composerImpl.startRestart(-527864079);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(colors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 256 : 128;
        }
        // The body is skipped only when dirty & 147 equals 146, that is, bit 0 is clear and all
        // three parameters are "same". Example: if colors changed, dirty holds 4 instead of 2, so
        // dirty & 147 is 144 and the body runs.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            float elevation = RowTokens.elevation;
            RoundedShape shape = RoundedShapes.rounded(RowTokens.cornerRadius);
            float zero = 0;
            boolean hasShadow;
            if (DpMath.compare(elevation, zero) > 0) {
                hasShadow = true;
            } else {
                hasShadow = false;
            }
            long shadowColor = ShadowDefaults.color;
            // The shadow is only added for a positive elevation.
            UiModifier surface = FoundationModifiers.background(DpMath.compare(elevation, zero) <= 0 && !hasShadow ? original : modifier.then(new ShadowModifier(shape, hasShadow, shadowColor, shadowColor)), colors.background, Shapes.rectangle);
            IntrinsicMode intrinsicMode = IntrinsicMode.Min;
            // The surface fills the width, is sized with RowTokens.maxHeight, and scrolls
            // vertically with a scroll state remembered in the composition.
            UiModifier scrolling = FoundationModifiers.verticalScroll(SizeModifiers.sizeIn(SizeModifiers.fillMaxWidth(surface), 0.0F, RowTokens.maxHeight, 1), FoundationModifiers.rememberScrollState(composerImpl));
            // Moves content's bits (128/256) up to 1024/2048. The later shift right by 6 and & 112
            // then land them on 16/32. Example: content changed, so 256 << 3 = 2048 and 2048 >> 6
            // = 32, and the lambda gets 32 | 6 = 38, with 6 in the receiver slot.
            int contentFlags = dirty << 3 & 7168;
            ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, Alignments.columnAlign, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.compoundKey);
            LocalsMap locals = composerImpl.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(scrolling, composerImpl);
            UiNode.COMPANION.getClass();
            NodeFactory factory = UiNodeOps.constructor;
            composerImpl.startReusableNode();
            // A new node is created only while the composer is inserting. Otherwise the node
            // already at this position is reused, and the setters below only update it.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(UiNodeOps.setMeasurePolicy, columnPolicy, composerImpl);
            NodeUpdater.set(UiNodeOps.setLocals, locals, composerImpl);
            NodeUpdater.setKeyHash(composerImpl, hashCode, UiNodeOps.setKeyHash);
            NodeUpdater.applyAction(composerImpl, UiNodeOps.applyOnInsert);
            NodeUpdater.set(UiNodeOps.setModifier, materialized, composerImpl);
            content.invoke(ColumnContent.INSTANCE, composerImpl, contentFlags >> 6 & 112 | 6);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The restart object gets the original changed value, not dirty.
        RestartScope scope = composerImpl.endRestart();
        if (scope != null) {
            scope.updateBlock = new RestartCall(colors, modifier, content, changed, 2);
        }
    }

    /**
     * Bits of defaults mark parameters the caller left out: 1 for modifier, 2 for colors. A
     * defaulted parameter is recorded as 6 (or 48 for colors) without asking the composer, and the
     * skip test counts that as unchanged.
     */
    public static final void drawWrapper(UiModifier modifier, RowColors colors, ConnectionCallback connectionCallback, UiComposer composer, int changed, int defaults) {
        int dirty;
        UiModifier resolvedModifier;
        RowColors resolvedColors;
        ComposerCore composerImpl = (ComposerCore) composer;
        composerImpl.startRestart(-625529233);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int colorsDefault = defaults & 2;
        if (colorsDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(colors) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changedInstance(connectionCallback) ? 256 : 128;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            if (modifierDefault != 0) {
                resolvedModifier = EmptyModifier.INSTANCE;
            } else {
                resolvedModifier = modifier;
            }
            if (colorsDefault != 0) {
                resolvedColors = defaultStyle;
            } else {
                resolvedColors = colors;
            }
            // Here dirty holds modifier at 6 and colors at 48, but drawSurface takes colors first,
            // so the two are swapped. Modifier bits shift up by 3 into 48, colors bits shift down
            // by 3 into 6, and content is passed as 384. Example: modifier changed (4) and colors
            // same (16) give 32 | 2 | 384 = 418.
            drawSurface(resolvedColors, resolvedModifier, ComposableLambdas.remember(-250345048, new RowContent(connectionCallback, 1, resolvedColors), composerImpl), composerImpl, dirty << 3 & 112 | (dirty >> 3 & 14 | 384));
            // Writing back the resolved values makes the restart object below hold EmptyModifier
            // and defaultStyle rather than the raw arguments. defaults is still passed, so they
            // are resolved again on the next call.
            modifier = resolvedModifier;
            colors = resolvedColors;
        } else {
            composerImpl.skipToGroupEnd();
        }
        UiModifier finalModifier = modifier;
        RowColors finalColors = colors;
        RestartScope scope = composerImpl.endRestart();
        if (scope != null) {
            // Kind 0 of RemoteSwitchContent keeps changed in flags and defaults in bits, and calls
            // drawWrapper with them.
            scope.updateBlock = new RemoteSwitchContent(finalModifier, finalColors, connectionCallback, changed, defaults, 0);
        }
    }

    /**
     * Six parameters take masks 6, 48, 384, 3072, 24576 and 196608 with the same changed/same
     * pattern. enabled is compared with changedFlag, and the icon and listener are compared by
     * instance.
     */
    public static final void drawButton(String label, boolean enabled, RowColors colors, UiModifier modifier, ResultFunction3 icon, ProxyStateListener onClick, UiComposer composer, int changed) {
        int dirty;
        ComposerCore composerImpl = (ComposerCore) composer;
        composerImpl.startRestart(-2001167027);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changedFlag(enabled) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changed(colors) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.changed(modifier) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.changedInstance(icon) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 131072 : 65536;
        }
        // 74899 is the "same" bit of each of the six parameters plus bit 0. The row is built
        // unless dirty & 74899 equals 74898.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 74899) != 74898)) {
            VerticalAlign verticalAlign = RowTokens.verticalAlign;
            HorizontalArrangement startArrangement = Arrangements.start;
            float rowSize = RowTokens.rowSize;
            SpacedArrangement spacing = Arrangements.spacedBy(rowSize);
            // The remembered click action is rebuilt when "enabled" or the listener changed.
            int invalid = ((dirty & 112) == 32 ? 1 : 0) | ((196608 & dirty) == 131072 ? 1 : 0);
            // rememberedValue returns SlotValues.EMPTY on the first composition. The ClickAction
            // is therefore created then and whenever enabled or onClick changed, and reused
            // otherwise.
            Object clickAction = composerImpl.rememberedValue();
            if (invalid != 0 || clickAction == SlotValues.EMPTY) {
                // Kind 0 makes the action call onClick only while enabled.
                clickAction = new ClickAction(0, onClick, enabled);
                composerImpl.updateRememberedValue(clickAction);
            }
            UiModifier clickable = FoundationModifiers.clickable(modifier, enabled, label, (ProxyStateListener) clickAction, 12).then(LayoutModifiers.FULL_WIDTH);
            float startPadding = RowTokens.startPadding;
            float endPadding = RowTokens.endPadding;
            float verticalPadding = RowTokens.verticalPadding;
            // rowSize sets both the gap between row children and a sizeIn argument on the padded
            // row.
            UiModifier sized = SizeModifiers.sizeIn(LayoutModifiers.padding(clickable, startPadding, verticalPadding, endPadding, verticalPadding), rowSize, 0.0F, 2);
            RowPolicy rowPolicy = RowLayouts.rowPolicy(spacing, verticalAlign, composerImpl, 54);
            int hashCode = Long.hashCode(composerImpl.compoundKey);
            LocalsMap locals = composerImpl.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(sized, composerImpl);
            UiNode.COMPANION.getClass();
            NodeFactory factory = UiNodeOps.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeOps.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, rowPolicy, composerImpl);
            NodeSetter setLocals = UiNodeOps.setLocals;
            NodeUpdater.set(setLocals, locals, composerImpl);
            Integer keyHash = hashCode;
            NodeSetter setKeyHash = UiNodeOps.setKeyHash;
            NodeUpdater.setKeyHash(composerImpl, keyHash, setKeyHash);
            NodeAction applyOnInsert = UiNodeOps.applyOnInsert;
            NodeUpdater.applyAction(composerImpl, applyOnInsert);
            NodeSetter setModifier = UiNodeOps.setModifier;
            NodeUpdater.set(setModifier, materialized, composerImpl);
            // The two branches use different group keys, so the composer tells the with-icon and
            // without-icon states apart.
            if (icon == null) {
                composerImpl.startReplaceGroup(-1597947094);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1597947093);
                EmptyModifier empty = EmptyModifier.INSTANCE;
                float iconPadding = RowTokens.iconPadding;
                UiModifier iconModifier = LayoutModifiers.paddingDefaults(empty, iconPadding, 0.0F, iconPadding, iconPadding, 2);
                LayoutPolicy boxPolicy = BoxLayouts.boxPolicy(Alignments.boxAlign, false);
                int iconHashCode = Long.hashCode(composerImpl.compoundKey);
                LocalsMap iconLocals = composerImpl.currentLocals();
                UiModifier iconMaterialized = ModifierMaterializer.materialize(iconModifier, composerImpl);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, boxPolicy, composerImpl);
                NodeUpdater.set(setLocals, iconLocals, composerImpl);
                ComposeHelpers.applyKeyHash(iconHashCode, composerImpl, setKeyHash, composerImpl, applyOnInsert);
                NodeUpdater.set(setModifier, iconMaterialized, composerImpl);
                // Example: enabled false picks disabledIconColor, and the text color below follows
                // the same rule.
                long iconColor = enabled ? colors.iconColor : colors.disabledIconColor;
                icon.invoke(new ColorValue(iconColor), composerImpl, 0);
                composerImpl.end(true);
                composerImpl.end(false);
            }
            long textColor = enabled ? colors.textColor : colors.disabledTextColor;
            TextStyleSpec style = new TextStyleSpec(textColor, RowTokens.fontSize, RowTokens.fontWeight, null, RowTokens.fontFamily, RowTokens.letterSpacing, RowTokens.lineHeight, 16613240);
            if (!(1.0F > 0.0)) {
                Requirements.fail("invalid weight; must be greater than zero");
            }
            WeightModifier weight = new WeightModifier(FloatRanges.atMost(1.0F, Float.MAX_VALUE), true);
            // Only the label's own change bits (dirty & 14) are forwarded to the text.
            TextLabel.basicText(label, weight, style, null, 0, false, 1, 0, null, composerImpl, (dirty & 14) | 1572864, 952);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestart();
        if (scope != null) {
            // Kind 0 of RemoteOverlayContent calls drawButton again with these arguments and
            // changed | 1.
            scope.updateBlock = new RemoteOverlayContent(label, enabled, colors, modifier, icon, onClick, changed);
        }
    }
}
