/*
 * Forwards to rememberComposableLambda with tracking on and changed 0; repeated calls in one
 * composition group return the remembered lambda, updated to the new block.
 */
package F0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Maps the obfuscated F0.j.e onto androidx.compose.runtime.internal.rememberComposableLambda (tracked). */
public final class j {
    private j() {
    }

    public static ComposableLambda e(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
