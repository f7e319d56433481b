/*
 * Implements six small composable bodies in one class, chosen by the index fixed at construction.
 * The shared instances lambda0 to lambda5 are the ones the lambda tables wrap. invoke takes the
 * composer and a changed-flags number. It then either emits its content (resource text, a column,
 * a surface or an Available row) or jumps to the group end. Every case returns the unit result.
 */
package app.proxy.ui;

import app.text.layout.LayoutUtilsKt;

import columns.ColumnLayout;

import common.UnitResult;

import coroutine.state.Composer;
import coroutine.state.ComposerImpl;

import functions.ResultFunction2;

import material.MaterialSurface;
import material.MaterialText;

import plugins.PluginRegistry;

import scopes.AppScopes;

public final class ComposeLambdas implements ResultFunction2 {
    public static final ComposeLambdas lambda0 = new ComposeLambdas(0);
    public static final ComposeLambdas lambda1 = new ComposeLambdas(1);
    public static final ComposeLambdas lambda2 = new ComposeLambdas(2);
    public static final ComposeLambdas lambda3 = new ComposeLambdas(3);
    public static final ComposeLambdas lambda4 = new ComposeLambdas(4);
    public static final ComposeLambdas lambda5 = new ComposeLambdas(5);
    /**
     * Selects the branch in invoke, and any value other than 0 to 4 falls to the default branch.
     */
    public final int index;

    public ComposeLambdas(int i) {
        this.index = i;
    }

    // Each case skips its content when the composer reports nothing changed.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                // Only the low two flag bits are tested. A value of 2 with a skipping composer
                // skips, so flags 6 (low bits 10) can skip, while flags 3 or 0 always compose.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).isSkipping()) {
                    // Shows the resource string through MaterialText and passes null or zero for
                    // every other styling argument.
                    MaterialText.show(LayoutUtilsKt.getStringResource(composer, 2131886395), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).isSkipping()) {
                    // Passes the default plugin registry and the same string resource as case 0 to
                    // ColumnLayout.
                    ColumnLayout.show(PluginRegistry.getDefault(), LayoutUtilsKt.getStringResource(composer2, 2131886395), composer2, 0);
                    break;
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                    break;
                }
            case 2:
                Composer composer3 = (Composer) obj;
                // Case 2 draws nothing and only skips when allowed, so the wrapper holding it has
                // an empty body.
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer3).isSkipping()) {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                }
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer4).isSkipping()) {
                    // Works like case 0 but uses a different string resource.
                    MaterialText.show(LayoutUtilsKt.getStringResource(composer4, 2131886701), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 262142);
                    break;
                } else {
                    ((ComposerImpl) composer4).skipToGroupEnd();
                    break;
                }
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer5).isSkipping()) {
                    // Shows a MaterialSurface for the default app scope and leaves its other
                    // arguments null or zero.
                    MaterialSurface.show(AppScopes.getDefault(), null, null, 0L, composer5, 48);
                    break;
                } else {
                    ((ComposerImpl) composer5).skipToGroupEnd();
                    break;
                }
            default:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer6).isSkipping()) {
                    // Index 5, and any index above 4, shows a row labelled Available with the
                    // value true.
                    InfoRows.ValueRow("Available", Boolean.TRUE, composer6, 54);
                    break;
                } else {
                    ((ComposerImpl) composer6).skipToGroupEnd();
                    break;
                }
        }
        // The unit result is returned on both the draw path and the skip path.
        return UnitResult.INSTANCE;
    }
}
