/*
 * Builds an edited InjectDisplayProfile from the values a form keeps in MutableState fields, then
 * hands it to a callback. On each invoke it reads every state's current value and parses the
 * numeric ones, using a fallback for missing or bad text. It resolves insets through two
 * InsetsHolder objects and calls copy on the base profile, so the id, display type and media id
 * come from that base. Nothing is cached between calls, so the result always reflects the form at
 * the moment of the call.
 */
package app.display;

import com.github.braravex.aaproxycompanion.displayinjection.DisplayInjectionInsets;
import com.github.braravex.aaproxycompanion.displayinjection.InjectDisplayProfile;

import androidx.compose.runtime.MutableState;

public final class ProfileBuilderAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 $onResult;
    public final InjectDisplayProfile $baseProfile;
    /**
     * Read at invoke time to decide whether the density text is kept.
     */
    public final boolean $isOverride;
    public final InsetsHolder $insets;
    /**
     * Used for the second insets argument only when the custom-insets toggle is off. The first
     * insets argument always comes from $insets.
     */
    public final InsetsHolder $defaultInsets;
    public final MutableState $profileName$delegate;
    public final MutableState $advanced$delegate;
    public final MutableState $widthText$delegate;
    public final MutableState $heightText$delegate;
    public final MutableState $density$delegate;
    public final MutableState $widthDp$delegate;
    public final MutableState $heightDp$delegate;
    public final MutableState $useCustomInsets$delegate;
    public final MutableState $densityDp$delegate;
    public final MutableState $dpi$delegate;
    public final MutableState $videoWidth$delegate;
    public final MutableState $videoHeight$delegate;
    public final MutableState $override$delegate;
    public final MutableState $secondary$delegate;

    public ProfileBuilderAction(kotlin.jvm.functions.Function1 onResult, InjectDisplayProfile injectDisplayProfile, boolean isOverride, InsetsHolder insetsHolder, InsetsHolder defaultInsetsHolder, MutableState profileName, MutableState advanced, MutableState widthText, MutableState heightText, MutableState density, MutableState widthDp, MutableState heightDp, MutableState useCustomInsets, MutableState densityDp, MutableState dpi, MutableState videoWidth, MutableState videoHeight, MutableState override, MutableState secondary) {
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
        // A blank name, whether empty or only spaces such as "  ", falls back to the base
        // profile's name. The result is blank only if the base name is blank too.
        boolean nameBlank = kotlin.text.StringsKt.isBlank(nameText);
        InjectDisplayProfile injectDisplayProfile = this.$baseProfile;
        String profileName = nameBlank ? injectDisplayProfile.getName() : nameText;
        boolean advanced = (Boolean) this.$advanced$delegate.getValue();
        String widthText = (String) this.$widthText$delegate.getValue();
        String heightText = (String) this.$heightText$delegate.getValue();
        boolean isOverride = this.$isOverride;
        // For a profile that is not an override, the density text is dropped and null is passed in
        // its place.
        String density = isOverride ? (String) this.$density$delegate.getValue() : null;
        // Width and height in dp fall back to 0 when the text is empty or not an int; "abc" gives
        // 0.
        Integer widthValue = kotlin.text.StringsKt.toIntOrNull((String) this.$widthDp$delegate.getValue());
        int widthDp = widthValue != null ? widthValue.intValue() : 0;
        Integer heightValue = kotlin.text.StringsKt.toIntOrNull((String) this.$heightDp$delegate.getValue());
        int heightDp = heightValue != null ? heightValue.intValue() : 0;
        InsetsHolder insets = this.$insets;
        // toInsets returns null when none of the four sides parse, so this argument can be null.
        DisplayInjectionInsets displayInjectionInsets = insets.toInsets();
        // With the toggle on, the second insets argument comes from a second toInsets call on the
        // same custom holder. With it off, it comes from the default holder.
        DisplayInjectionInsets displayInjectionInsets2 = ((Boolean) this.$useCustomInsets$delegate.getValue()).booleanValue() ? insets.toInsets() : this.$defaultInsets.toInsets();
        Integer densityValue = kotlin.text.StringsKt.toIntOrNull((String) this.$densityDp$delegate.getValue());
        // Density text that does not parse defaults to 160, and dpi just below defaults to 300.
        int densityDp = densityValue != null ? densityValue.intValue() : 160;
        Integer dpiValue = kotlin.text.StringsKt.toIntOrNull((String) this.$dpi$delegate.getValue());
        int dpi = dpiValue != null ? dpiValue.intValue() : 300;
        Integer videoWidthValue = kotlin.text.StringsKt.toIntOrNull((String) this.$videoWidth$delegate.getValue());
        // Video width falls back to 1280 and video height to 720, so an empty video-size form
        // gives 1280 x 720.
        int videoWidth = videoWidthValue != null ? videoWidthValue.intValue() : 1280;
        Integer videoHeightValue = kotlin.text.StringsKt.toIntOrNull((String) this.$videoHeight$delegate.getValue());
        // The id, the display type and the media id keep the base profile's values. An override
        // profile is always saved with secondary set to true, whatever the toggle says.
        InjectDisplayProfile profile = injectDisplayProfile.copy(injectDisplayProfile.getId(), profileName, advanced, injectDisplayProfile.getDisplayType(), widthText, heightText, density, widthDp, heightDp, displayInjectionInsets, displayInjectionInsets2, densityDp, dpi, videoWidth, videoHeightValue != null ? videoHeightValue.intValue() : 720, (Boolean) this.$override$delegate.getValue(), isOverride ? true : ((Boolean) this.$secondary$delegate.getValue()).booleanValue(), injectDisplayProfile.getMediaId());
        // The profile built here reaches other code only through this callback; invoke itself
        // returns Unit.
        this.$onResult.invoke(profile);
        return kotlin.Unit.INSTANCE;
    }
}
