/*
 * Provides three composable bodies, selected by kind, that emit fixed UI. Kind 0 emits a container
 * holding a section card titled with the copy string, and kind 1 a text showing the
 * no_raw_payload_captured string. Any other kind shows the sdr_ux_restrictions_empty string. Each
 * body checks the changed flags first and either skips itself or draws its content. The shared
 * instances FIRST, SECOND and THIRD cover kinds 0, 1 and 2, and ComposableLambdas wraps each of
 * them.
 */
package app.ui.sdr;

import O.B0_2;
import O.F_2;

import i1.Q_2;

import l0.j0;
import l0.l0_2;

import layout.ContainerPolicies;
import layout.SpacerLayout;

import material.MaterialText;

import coroutine.state.Composer;
import coroutine.state.ComposerHelpers;
import coroutine.state.ComposerImpl;
import coroutine.state.ValueRecordFactory;

import coroutine.state.m0_2;

import ui.AlignmentConstants;
import ui.LayoutHelper;
import ui.MeasurePolicyResult;

import node.ApplierFactory;
import node.ColorSchemes;
import node.ComposeNodeConstructors;

import app.text.layout.LayoutUtilsKt;

import graphics.ColorUtils;

import results.UnitResult;

import functions.ResultFunction2;

public final class ComposeLambdaHolder implements ResultFunction2 {
    public final int kind;
    /**
     * kind is the only state, so these three singletons can be shared by any number of callers.
     */
    public static final ComposeLambdaHolder FIRST = new ComposeLambdaHolder(0);
    public static final ComposeLambdaHolder SECOND = new ComposeLambdaHolder(1);
    public static final ComposeLambdaHolder THIRD = new ComposeLambdaHolder(2);

    public ComposeLambdaHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Number) changed).intValue();
        switch (kind) {
            case 0:
                // The body is skipped only when the low two bits of changed equal 2 and E()
                // returns true; any other combination draws it. Example: changed 6 has low bits 2
                // and so consults E(), while changed 3 always draws.
                if ((intValue & 3) != 2 || !((ComposerImpl) composer).E()) {
                    MeasurePolicyResult modifier = SpacerLayout.sized(B0_2.e(B0_2.a, 220), 16);
                    Q_2 measurePolicy = ContainerPolicies.create(AlignmentConstants.DEFAULT, false);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    int keyHash = Long.hashCode(composerImpl.T);
                    m0_2 localMap = composerImpl.l();
                    MeasurePolicyResult materializedModifier = LayoutHelper.materialize(modifier, composer);
                    ColorSchemes.DEFAULT.getClass();
                    ApplierFactory nodeConstructor = ComposeNodeConstructors.APPLIER;
                    // Emit the container node, then set its measure policy, locals, key hash and modifier
                    composerImpl.g0();
                    // On first insertion a new node is built from APPLIER, otherwise the existing
                    // node is reused. The setters that follow apply to whichever of the two is
                    // current.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposerHelpers.setValue(ComposeNodeConstructors.SET_MEASURE_POLICY, measurePolicy, composer);
                    ComposerHelpers.setValue(ComposeNodeConstructors.SET_COMPOSITION, localMap, composer);
                    ComposerHelpers.setInt(composer, keyHash, ComposeNodeConstructors.SET_HASH);
                    ComposerHelpers.setNode(composer, ComposeNodeConstructors.SET_CONTENT);
                    ComposerHelpers.setValue(ComposeNodeConstructors.SET_MODIFIER, materializedModifier, composer);
                    F_2 scope = B0_2.c;
                    // The copy string resource becomes the card title.
                    String stringResource = LayoutUtilsKt.getStringResource(composer, com.github.braravex.aaproxycompanion.R.string.copy);
                    ValueRecordFactory colorsKey = l0_2.a;
                    ComposerImpl current = (ComposerImpl) composer;
                    // Fill, stroke, content and background colors are all read from the value held
                    // under colorsKey, and the stroke is one of those colors at 0.25 alpha. The
                    // card body is ComposableLambdas.sixteenthLambda.
                    CoroutineUtils.showSectionCard(scope, stringResource, ((j0) current.consume(colorsKey)).A, ColorUtils.withAlpha(((j0) current.consume(colorsKey)).r, 0.25f), ((j0) current.consume(colorsKey)).r, ((j0) current.consume(colorsKey)).q, null, ComposableLambdas.sixteenthLambda, composer, 12582918, 64);
                    composerImpl.p(true);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return UnitResult.UNIT;
            case 1:
                if ((intValue & 3) != 2 || !((ComposerImpl) composer).E()) {
                    String text = LayoutUtilsKt.getStringResource(composer, com.github.braravex.aaproxycompanion.R.string.no_raw_payload_captured);
                    // Only the text is given; every other parameter is passed as zero or null.
                    MaterialText.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return UnitResult.UNIT;
            // Covers kind 2, the THIRD instance, and any other code.
            default:
                if ((intValue & 3) != 2 || !((ComposerImpl) composer).E()) {
                    String text = LayoutUtilsKt.getStringResource(composer, com.github.braravex.aaproxycompanion.R.string.sdr_ux_restrictions_empty);
                    MaterialText.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return UnitResult.UNIT;
        }
    }
}
