/*
 * Forwards to materializeModifier with the arguments swapped into its composer-first order, which
 * resolves composed modifier elements against the current composition.
 */
package L0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Maps the obfuscated L0.a_2.d onto materializeModifier (@PublishedApi internal in Kotlin, public in bytecode). */
public final class a_2 {
    private a_2() {
    }

    public static Modifier d(Modifier modifier, Composer composer) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
