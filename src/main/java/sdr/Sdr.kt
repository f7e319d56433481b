// Maps the SDR-UI composables of package sdr onto app.ui.sdr (CoroutineUtils): showResolutionCard,
// showTextTriple (label, value, description); ComposableLambdas holds the chips' and the video
// sheet's fixed contents.
package sdr

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.github.braravex.aaproxycompanion.R
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinVideoConfigProfileDto

/**
 * Passes the DTO straight through, so screens in package sdr render the same card as app.ui.sdr.
 */
@Composable
fun showResolutionCard(dto: MelneLinVideoConfigProfileDto) = app.ui.sdr.showResolutionCard(dto)

/**
 * The three strings go on in the same order, and swapping two of them would still compile, so
 * callers must keep label, value, description.
 */
@Composable
fun showTextTriple(label: String, value: String, desc: String) = app.ui.sdr.showTextTriple(label, value, desc)

object ComposableLambdas {
    /** The phone chips' first chip: the vehicle's own displays (no phone chosen). */
    val empty: @Composable () -> Unit = { Text(stringResource(R.string.sdr_phone_none)) }
    // Typed as a RowScope extension so it fits a button's content slot; its label is looked up by
    // a numeric resource id instead of an R.string name.
    val sheetButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(2131886323)) }
}
