/*
 * Supplies three composable text rows summarizing one MelneLinVehicleProfileDto, selected by kind.
 * The rows show the number of displays, the total number of video configs across all displays, or,
 * for any other kind, the number of phones. Each row formats its count into a string resource with
 * LayoutUtilsKt.getStringWithArgs and draws it with MaterialText.text, unless the changed flags
 * let it skip.
 */
package app.ui.sdr;

import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinDisplayProfileDto;
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinVehicleProfileDto;

import java.util.Iterator;

import material.MaterialText;

import app.text.layout.LayoutUtilsKt;

import coroutine.state.Composer;
import coroutine.state.ComposerImpl;

import results.UnitResult;

import functions.ResultFunction2;

public final class VehicleProfileLambda implements ResultFunction2 {
    public final int kind;
    public final MelneLinVehicleProfileDto vehicleProfile;

    /**
     * The profile's lists are read each time invoke runs, so the counts reflect them at that
     * moment, not at construction.
     */
    public VehicleProfileLambda(MelneLinVehicleProfileDto vehicleProfile, int kind) {
        this.kind = kind;
        this.vehicleProfile = vehicleProfile;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Number) changed).intValue();
        switch (kind) {
            case 0:
                // Skipped only when the low two bits of changed equal 2 and E() returns true.
                if ((intValue & 3) != 2 || !((ComposerImpl) composer).E()) {
                    MaterialText.text(LayoutUtilsKt.getStringWithArgs(com.github.braravex.aaproxycompanion.R.string.sdr_profile_display_count, new Object[]{Integer.valueOf(this.vehicleProfile.getDisplays().size())}, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return UnitResult.UNIT;
            case 1:
                if ((intValue & 3) != 2 || !((ComposerImpl) composer).E()) {
                    // Adds up the video config list size of every display. Example: two displays
                    // holding 3 and 2 configs give 5, and an empty display list gives 0.
                    Iterator<MelneLinDisplayProfileDto> iterator = this.vehicleProfile.getDisplays().iterator();
                    int videoConfigCount = 0;
                    while (iterator.hasNext()) {
                        videoConfigCount += iterator.next().getVideoConfigs().size();
                    }
                    MaterialText.text(LayoutUtilsKt.getStringWithArgs(com.github.braravex.aaproxycompanion.R.string.sdr_video_config_count, new Object[]{Integer.valueOf(videoConfigCount)}, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return UnitResult.UNIT;
            // Kind 2 and any other code count phones. getDisplays and getPhones must return
            // non-null lists, or these rows throw.
            default:
                if ((intValue & 3) != 2 || !((ComposerImpl) composer).E()) {
                    MaterialText.text(LayoutUtilsKt.getStringWithArgs(com.github.braravex.aaproxycompanion.R.string.sdr_profile_phone_count, new Object[]{Integer.valueOf(this.vehicleProfile.getPhones().size())}, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return UnitResult.UNIT;
        }
    }
}
