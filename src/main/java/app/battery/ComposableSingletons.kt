/*
 * Both lambdas have the compiled button-content shape, ignore their row scope and changed flags,
 * and show the platform's OK or Cancel string through l0.run with the supplied composer; @JvmField
 * makes them static fields.
 */
package app.battery

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import l0.run

/** The battery error dialog's button labels (ScreenContent kinds 0 and 1), as compiled button contents. */
object ComposableSingletons {
    @JvmField
    val lambda1: (RowScope, Composer, Int) -> Unit = { _, composer, _ -> run(composer) { Text(stringResource(android.R.string.ok)) } }

    @JvmField
    val lambda2: (RowScope, Composer, Int) -> Unit = { _, composer, _ -> run(composer) { Text(stringResource(android.R.string.cancel)) } }
}
