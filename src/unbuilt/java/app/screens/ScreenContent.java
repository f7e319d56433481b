/*
 * Holds composable content lambdas, with one shared instance per screenId from 0 to 8. invoke
 * receives the composer and its change flags. Each branch first checks whether the composer may
 * skip the body, and if not, it emits its content: a text, a helper screen, a layout, or a cached
 * back-arrow icon. Case 3 emits nothing beyond the skip check. Id 8 and any unknown id share the
 * default branch.
 */
package app.screens;

import app.graphics.Colors;
import app.graphics.SolidBrush;

import app.vector.VectorDefaults;
import app.vector.VectorIcon;
import app.vector.VectorIconBuilder;

import app.path.VectorPath;
import app.text.layout.LayoutUtilsKt;
import app.ui.ComposableContent;
import app.util2.AppHelpers;
import app.widgets.Widgets;

import coroutine.state.Composer;
import coroutine.state.ComposerImpl;

import app.permission.PermissionChecker;

import app.layout.ColumnLayout;
import app.functions.ResultFunction2;

import app.material.MaterialSurface;
import app.material.MaterialText;

import app.lang.UnitResult;

import app.bundle.BundleUtils;

import app.style.ColorDefaults;

import app.content.ContentBlock;

public final class ScreenContent implements ResultFunction2 {
    /**
     * These static instances are the objects that ScreenSlots wraps, so every slot reuses the same
     * lambda.
     */
    public static final ScreenContent screen0 = new ScreenContent(0);
    public static final ScreenContent screen1 = new ScreenContent(1);
    public static final ScreenContent screen2 = new ScreenContent(2);
    public static final ScreenContent screen3 = new ScreenContent(3);
    public static final ScreenContent screen4 = new ScreenContent(4);
    public static final ScreenContent screen5 = new ScreenContent(5);
    public static final ScreenContent screen6 = new ScreenContent(6);
    public static final ScreenContent screen7 = new ScreenContent(7);
    public static final ScreenContent screen8 = new ScreenContent(8);
    public final int screenId;

    public ScreenContent(int id) { this.screenId = id; }

    @Override
    public final Object invoke(Object p1, Object p2) {
        UnitResult unused = UnitResult.INSTANCE;
        switch (screenId) {
            case 0: {
                Composer comp = (Composer) p1;
                int changed = ((Number) p2).intValue();
                // When the low two bits of changed equal 2, for example changed = 6 (binary 110),
                // the composer is asked whether the group may be skipped. Any other pattern, such
                // as 5, always runs the body.
                if ((changed & 3) == 2) {
                    ComposerImpl ci = (ComposerImpl) comp;
                    if (ci.canSkip()) { ci.skip(); return unused; }
                }
                // The text comes from a string resource looked up through the composer. The other
                // arguments are passed as fixed placeholders.
                MaterialText.text(LayoutUtilsKt.getStringResource(comp, 2131886851), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 0, 0, 262142);
                return unused;
            }
            case 1: {
                Composer comp = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) == 2) {
                    ComposerImpl ci = (ComposerImpl) comp;
                    if (ci.canSkip()) { ci.skip(); return unused; }
                }
                // Passing 0 as the flags gives MainScreen no change information from this caller.
                AppHelpers.MainScreen(comp, 0);
                return unused;
            }
            case 2: {
                Composer comp = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) == 2) {
                    ComposerImpl ci = (ComposerImpl) comp;
                    if (ci.canSkip()) { ci.skip(); return unused; }
                }
                // Reads the current value of Labels.label and shows it at text size 18 with the
                // emphasis color. Case 4 repeats this call exactly.
                MaterialText.text((String) Labels.label.getValue(), null, 0L, Widgets.textSize(18), null, ColorDefaults.emphasis, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 1597440, 0, 262062);
                return unused;
            }
            case 3: {
                Composer comp = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) == 2) {
                    ComposerImpl ci = (ComposerImpl) comp;
                    if (ci.canSkip()) { ci.skip(); return unused; }
                }
                // This branch does only the skip check and emits no content.
                return unused;
            }
            case 4: {
                Composer comp = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) == 2) {
                    ComposerImpl ci = (ComposerImpl) comp;
                    if (ci.canSkip()) { ci.skip(); return unused; }
                }
                MaterialText.text((String) Labels.label.getValue(), null, 0L, Widgets.textSize(18), null, ColorDefaults.emphasis, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 1597440, 0, 262062);
                return unused;
            }
            case 5: {
                Composer comp = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) == 2) {
                    ComposerImpl ci = (ComposerImpl) comp;
                    if (ci.canSkip()) { ci.skip(); return unused; }
                }
                ComposableContent slot = ScreenSlots.slot1;
                // Renders ContentBlock with both boolean flags false and a fixed flags value of
                // 384.
                ContentBlock.render(false, false, comp, 384);
                return unused;
            }
            case 6: {
                Composer comp = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) == 2) {
                    ComposerImpl ci = (ComposerImpl) comp;
                    if (ci.canSkip()) { ci.skip(); return unused; }
                }
                // The column gets the default value from BundleUtils and a string resource as its
                // text.
                ColumnLayout.show(BundleUtils.defaultValue(), LayoutUtilsKt.getStringResource(comp, 2131886490), comp, 0);
                return unused;
            }
            case 7: {
                Composer comp = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) == 2) {
                    ComposerImpl ci = (ComposerImpl) comp;
                    if (ci.canSkip()) { ci.skip(); return unused; }
                }
                // The arrow icon is built once and cached
                VectorIcon f = PermissionChecker.backArrowIcon;
                if (f == null) {
                    // The icon is named AutoMirrored.Filled.ArrowBack and uses 24 for each of its
                    // four size values.
                    VectorIconBuilder b = new VectorIconBuilder("AutoMirrored.Filled.ArrowBack", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                    int found = VectorDefaults.mode;
                    SolidBrush b02 = new SolidBrush(Colors.defaultColor);
                    VectorPath pb = new VectorPath(1, false);
                    // The path steps run in this order: start of the shaft, back to the arrow tip,
                    // the lower and upper diagonal strokes, then the return along the shaft,
                    // ending with a close.
                    pb.addLineTo(20.0F, 11.0F);
                    pb.addHorizontalTo(7.83F);
                    pb.addRelativeLineTo(5.59F, -5.59F);
                    pb.addMoveTo(12.0F, 4.0F);
                    pb.addRelativeLineTo(-8.0F, 8.0F);
                    pb.addRelativeLineTo(8.0F, 8.0F);
                    pb.addRelativeLineTo(1.41F, -1.41F);
                    pb.addMoveTo(7.83F, 13.0F);
                    pb.addHorizontalTo(20.0F);
                    pb.addRelativeVerticalTo(-2.0F);
                    pb.addClosePath();
                    // The finished path is filled with a solid brush of the default color.
                    VectorIconBuilder.addPath(b, pb.entries, b02);
                    f = b.build();
                    // Storing the built icon means later calls go straight to drawing.
                    PermissionChecker.backArrowIcon = f;
                }
                // Draws the icon with null description and modifier and a color of 0L.
                MaterialSurface.draw(f, null, null, 0L, comp, 48);
                return unused;
            }
            default: {
                Composer comp = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) == 2) {
                    ComposerImpl ci = (ComposerImpl) comp;
                    if (ci.canSkip()) { ci.skip(); return unused; }
                }
                // Screen 8 and any unknown id show this string resource.
                MaterialText.text(LayoutUtilsKt.getStringResource(comp, 2131886177), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 0, 0, 262142);
                return unused;
            }
        }
    }
}
