package app.display;

import com.github.braravex.aaproxycompanion.displayinjection.DisplayInjectionInsets;
import com.github.braravex.aaproxycompanion.displayinjection.InjectDisplayProfile;

import v0.Y_2;

/**
 * On confirm, collects the editor's state holders into a copy of the base profile and hands it to
 * onResult.
 */
public final class ProfileBuilderAction implements J6.a_2 {
    public final J6.k $onResult;
    public final InjectDisplayProfile $baseProfile;
    public final boolean $isOverride;
    public final InsetsHolder $insets;
    public final InsetsHolder $defaultInsets;
    public final Y_2 $profileName$delegate;
    public final Y_2 $advanced$delegate;
    public final Y_2 $widthText$delegate;
    public final Y_2 $heightText$delegate;
    public final Y_2 $density$delegate;
    public final Y_2 $widthDp$delegate;
    public final Y_2 $heightDp$delegate;
    public final Y_2 $useCustomInsets$delegate;
    public final Y_2 $densityDp$delegate;
    public final Y_2 $dpi$delegate;
    public final Y_2 $videoWidth$delegate;
    public final Y_2 $videoHeight$delegate;
    public final Y_2 $override$delegate;
    public final Y_2 $secondary$delegate;

    public ProfileBuilderAction(J6.k onResult, InjectDisplayProfile injectDisplayProfile, boolean isOverride, InsetsHolder insetsHolder, InsetsHolder defaultInsetsHolder, Y_2 profileName, Y_2 advanced, Y_2 widthText, Y_2 heightText, Y_2 density, Y_2 widthDp, Y_2 heightDp, Y_2 useCustomInsets, Y_2 densityDp, Y_2 dpi, Y_2 videoWidth, Y_2 videoHeight, Y_2 override, Y_2 secondary) {
        this.$onResult = onResult;
        this.$baseProfile = injectDisplayProfile;
        this.$isOverride = isOverride;
        this.$insets = insetsHolder;
        this.$defaultInsets = defaultInsetsHolder;
        this.$profileName$delegate = profileName;
        this.$advanced$delegate = advanced;
        this.$widthText$delegate = widthText;
        this.$heightText$delegate = heightText;
        this.$density$delegate = density;
        this.$widthDp$delegate = widthDp;
        this.$heightDp$delegate = heightDp;
        this.$useCustomInsets$delegate = useCustomInsets;
        this.$densityDp$delegate = densityDp;
        this.$dpi$delegate = dpi;
        this.$videoWidth$delegate = videoWidth;
        this.$videoHeight$delegate = videoHeight;
        this.$override$delegate = override;
        this.$secondary$delegate = secondary;
    }

    @Override
    public final Object invoke() {
        String nameText = (String) this.$profileName$delegate.getValue();
        boolean nameBlank = Y7.j.t0(nameText);
        InjectDisplayProfile injectDisplayProfile = this.$baseProfile;
        // A blank name field keeps the base profile's name rather than saving an empty one.
        String profileName = nameBlank ? injectDisplayProfile.name : nameText;
        boolean advanced = (Boolean) this.$advanced$delegate.getValue();
        String widthText = (String) this.$widthText$delegate.getValue();
        String heightText = (String) this.$heightText$delegate.getValue();
        boolean isOverride = this.$isOverride;
        // Density text is only carried for overrides; otherwise null is passed.
        String density = isOverride ? (String) this.$density$delegate.getValue() : null;
        Integer widthValue = Y7.q.g0((String) this.$widthDp$delegate.getValue());
        // Empty or non-numeric dp fields become 0.
        int widthDp = widthValue != null ? widthValue.intValue() : 0;
        Integer heightValue = Y7.q.g0((String) this.$heightDp$delegate.getValue());
        int heightDp = heightValue != null ? heightValue.intValue() : 0;
        InsetsHolder insets = this.$insets;
        // The first insets value is always the custom fields, even when useCustomInsets is off.
        DisplayInjectionInsets displayInjectionInsets = insets.toInsets();
        // The second insets value follows the toggle: custom fields when it is on, otherwise the
        // default holder. Either one may be null if all its fields are empty.
        DisplayInjectionInsets displayInjectionInsets2 = ((Boolean) this.$useCustomInsets$delegate.getValue()).booleanValue() ? insets.toInsets() : this.$defaultInsets.toInsets();
        Integer densityValue = Y7.q.g0((String) this.$densityDp$delegate.getValue());
        // Fallbacks for unparsable input are density 160, dpi 300, video width 1280 and height
        // 720.
        int densityDp = densityValue != null ? densityValue.intValue() : 160;
        Integer dpiValue = Y7.q.g0((String) this.$dpi$delegate.getValue());
        int dpi = dpiValue != null ? dpiValue.intValue() : 300;
        Integer videoWidthValue = Y7.q.g0((String) this.$videoWidth$delegate.getValue());
        int videoWidth = videoWidthValue != null ? videoWidthValue.intValue() : 1280;
        Integer videoHeightValue = Y7.q.g0((String) this.$videoHeight$delegate.getValue());
        // The last argument is the copy mask that decides which fields keep the base profile's
        // values. An override profile is always saved with secondary set to true, whatever the
        // toggle says.
        InjectDisplayProfile profile = InjectDisplayProfile.copy$default(injectDisplayProfile, profileName, advanced, widthText, heightText, density, widthDp, heightDp, displayInjectionInsets, displayInjectionInsets2, densityDp, dpi, videoWidth, videoHeightValue != null ? videoHeightValue.intValue() : 720, (Boolean) this.$override$delegate.getValue(), isOverride ? true : ((Boolean) this.$secondary$delegate.getValue()).booleanValue(), 131081);
        this.$onResult.invoke(profile);
        return w6.z_2.a;
    }
}
