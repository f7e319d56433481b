/*
 * Captures every argument of one CoroutineUtils.showSectionCard call, so that the same call can be
 * replayed later with a given Composer. invoke passes the stored values through unchanged, except
 * the changed bits, which are sent with their lowest bit set through s_2.D.
 */
package app.ui.sdr;

import ui.MeasurePolicyResult;

import coroutine.state.Composer;

import coroutine.state.s_2;

import results.UnitResult;

import functions.ContentFunction3;
import functions.ResultFunction2;

public final class ComposeCallLambda implements ResultFunction2 {
    public final MeasurePolicyResult modifier;
    public final String title;
    public final ContentFunction3 content;
    public final int changedBits;
    public final int defaultBits;
    public final long fillColor;
    public final long strokeColor;
    public final long contentColor;
    public final long backgroundColor;
    public final String subtitle;

    public ComposeCallLambda(MeasurePolicyResult modifier, String title, long fillColor, long strokeColor, long contentColor, long backgroundColor, String subtitle, ContentFunction3 content, int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.title = title;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.contentColor = contentColor;
        this.backgroundColor = backgroundColor;
        this.subtitle = subtitle;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        // changedBits stays as stored and is only combined with 1 at call time, so every invoke
        // passes the same flags.
        int updateChangedFlags = s_2.D(this.changedBits | 1);
        ContentFunction3 content = this.content;
        int defaultBits = this.defaultBits;
        CoroutineUtils.showSectionCard(this.modifier, this.title, this.fillColor, this.strokeColor, this.contentColor, this.backgroundColor, this.subtitle, content, composer, updateChangedFlags, defaultBits);
        // Returns the UnitResult.UNIT singleton on every call.
        return UnitResult.UNIT;
    }
}
