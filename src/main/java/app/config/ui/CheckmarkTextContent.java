/*
 * Composable body for one option label: the text goes to t3_2.b, with a check mark in front when
 * checked, and a skipping composer with unchanged inputs calls skipToGroupEnd instead.
 */
package app.config.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l0.t3_2;

public final class CheckmarkTextContent implements Function2 {
    public final boolean checked;
    public final String value;

    public CheckmarkTextContent(String str, boolean z) {
        this.checked = z;
        this.value = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            boolean checked = this.checked;
            String str = this.value;
            // For value "Auto", checked gives "✓ Auto" and unchecked gives "Auto".
            t3_2.b(checked ? "\u2713 " + str : str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
