/*
 * Replays one of two calls for a MelneLinVideoConfigProfileDto with a given Composer: kind 0 shows
 * the resolution card, any other kind the video config header. Both pass changedBits with its
 * lowest bit set through s_2.D as the changed flags.
 */
package app.ui.sdr;

import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinVideoConfigProfileDto;

import coroutine.state.Composer;

import coroutine.state.s_2;

import results.UnitResult;

import functions.ResultFunction2;

public final class VideoConfigProfileLambda implements ResultFunction2 {
    public final int kind;
    public final int changedBits;
    public final MelneLinVideoConfigProfileDto profile;

    public VideoConfigProfileLambda(MelneLinVideoConfigProfileDto profile, int changedBits, int kind) {
        this.kind = kind;
        this.profile = profile;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        switch (kind) {
            case 0:
                int updateChangedFlags = s_2.D(this.changedBits | 1);
                CoroutineUtils.showResolutionCard(this.profile, composer, updateChangedFlags);
                return UnitResult.UNIT;
            default:
                int updateChangedFlags2 = s_2.D(this.changedBits | 1);
                CoroutineUtils.showVideoConfigHeader(this.profile, composer, updateChangedFlags2);
                return UnitResult.UNIT;
        }
    }
}
