package crashes

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.github.braravex.aaproxycompanion.R

/** The crash file card's action (ProfileSlotContent kind 1): delete the file. */
object CrashComposableLambdas {
    val actionButtonContent: @Composable () -> Unit = { Icon(Icons.Filled.Delete, stringResource(R.string.crash_delete)) }
}
