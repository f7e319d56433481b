/*
 * Draws one of several slot bodies chosen by kind: a device-type filter header, a crash-file card,
 * a video settings sheet, or a vehicle profile's phone chips. Both payload and input are untyped
 * and are cast inside each branch, so the caller must pair each kind with matching values, and a
 * mismatch throws when that branch composes. The secondary constructor fixes kind to 3, which
 * lands in the phone-chip branch, with the profile as payload and the selected phone id state as
 * input. invoke passes the composer through l0.run to Content.
 */
package app.bluetooth.devices

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.TextSnippet
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.config.ui.ContentLambda
import com.github.braravex.aaproxycompanion.service.apis.models.CrashFileDto
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinVehicleProfileDto
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinVideoConfigProfileDto
import components.TypeFilterBar
import crashes.CrashComposableLambdas
import handlers.StateClickAction
import sdr.ComposableLambdas
import sdr.showResolutionCard
import sdr.showTextTriple

/**
 * Composable content for several list and sheet slots.
 * Handles 4 cases based on the `kind` parameter:
 *   0 - TypeFilterBar (list header)
 *   1 - Crash file card content
 *   2 - Video settings sheet content
 *   any other - Phone chips of a vehicle profile
 */
internal class ProfileSlotContent(
    private val payload: Any,
    private val kind: Int,
    private val input: Any
) : (Any, Composer, Int) -> Unit {

    // Additional constructor for case 3: here payload is the MelneLinVehicleProfileDto
    constructor(input: State<String?>, payload: MelneLinVehicleProfileDto) : this(payload, 3, input)

    /** The compiled shape LazyListScope.item calls (a composable class gets no generic bridge). */
    override fun invoke(scope: Any, composer: Composer, changed: Int) = l0.run(composer) { Content(scope) }

    @Composable
    fun Content(scope: Any) {
        // kind is set at construction, so a given instance always draws the same branch.
        when (kind) {
            0 -> {
                // TypeFilterBar
                val selectedTypeFilters = (input as State<*>).value
                // Here input must be a State holding the selected filter set, and payload must be
                // the controller. Reading the state's value in composition recomposes the header
                // whenever the set changes, while toggle and clear go straight to the controller.
                val vm = payload as BluetoothController
                TypeFilterBar(
                    selected = selectedTypeFilters as Set<DeviceTypeFilter>,
                    onToggle = vm::toggleTypeFilter,
                    onClear = vm::clearTypeFilters
                )
            }
            1 -> {
                // Crash file card content
                val crash = input as CrashFileDto
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.TextSnippet,
                            contentDescription = null
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        // The weighted column takes whatever width is left after the icon and
                        // spacer, which keeps the action button that follows at the row's end.
                        Column(modifier = Modifier.weight(1f, true)) {
                            Text(
                                text = crash.filename,
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.titleSmall
                            )
                            // The context is captured here because the ifEmpty fallback below is a
                            // plain lambda, not a composable one, so it must use getString instead
                            // of stringResource.
                            val ctx = LocalContext.current
                            // The list holds at most two parts, the size and then the modified
                            // text, in that order.
                            val metaDetails = ArrayList<String>()
                            val sizeBytes = crash.sizeBytes
                            // With no size at all, the size part is left out entirely.
                            if (sizeBytes != null) {
                                val sizeVal = sizeBytes.toLong()
                                // The thresholds are inclusive. 900 gives "900 B", 1536 gives "1.5
                                // KB", exactly 1024 gives "1.0 KB", and 3145728 gives "3.0 MB".
                                val sizeStr = when {
                                    sizeVal >= 1024 * 1024 -> {
                                        // Megabytes come from two successive float divisions by
                                        // 1024, and the result is then rounded to one decimal
                                        // place by the format.
                                        val mb = sizeVal / 1024.0f
                                        val finalMb = mb / 1024.0f
                                        String.format("%.1f MB", finalMb)
                                    }
                                    sizeVal >= 1024 -> {
                                        val kb = sizeVal / 1024.0f
                                        String.format("%.1f KB", kb)
                                    }
                                    else -> "$sizeVal B"
                                }
                                metaDetails.add(sizeStr)
                            }
                            val modified = crash.modified
                            // A null or blank modified value is dropped, so no empty segment ends
                            // up between separators.
                            if (modified != null && !modified.isBlank()) {
                                metaDetails.add(modified)
                            }
                            // Both parts are joined with a spaced middle dot. If neither is
                            // present, the line shows a fixed string resource instead of staying
                            // empty.
                            val metaText = metaDetails.joinToString(" \u00b7 ")
                                .ifEmpty { ctx.getString(2131886804) }
                            Text(
                                text = metaText,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                        // Card action button
                        l0.r_2.i(
                            1572864,
                            payload as () -> Unit,
                            CrashComposableLambdas.actionButtonContent,
                            null,
                            null,
                            null,
                            null,
                            currentComposer,
                            false
                        )
                    }
                }
            }
            2 -> {
                // Video settings sheet content
                val videoValue = payload as MelneLinVideoConfigProfileDto
                // A vertical scroll is applied before the padding, so the whole padded sheet
                // scrolls when it is taller than the space it is given.
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 20.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    Text(
                        text = stringResource(2131886823),
                        style = MaterialTheme.typography.titleLarge
                    )
                    // Only the resolution card reads the profile. The four rows that follow take
                    // their label, value and description from fixed resources alone.
                    showResolutionCard(videoValue)
                    showTextTriple(
                        label = stringResource(2131886594),
                        value = stringResource(2131886476),
                        desc = stringResource(2131886477)
                    )
                    showTextTriple(
                        label = stringResource(2131886338),
                        value = stringResource(2131886474),
                        desc = stringResource(2131886475)
                    )
                    showTextTriple(
                        label = stringResource(2131886791),
                        value = stringResource(2131886478),
                        desc = stringResource(2131886479)
                    )
                    showTextTriple(
                        label = stringResource(2131886844),
                        value = stringResource(2131886480),
                        desc = stringResource(2131886481)
                    )
                    // In this branch input must be a no-argument function, and it runs on each tap
                    // of the full-width button.
                    Button(
                        onClick = input as () -> Unit,
                        modifier = Modifier.fillMaxWidth(),
                        content = ComposableLambdas.sheetButtonContent
                    )
                    // This spacer leaves 20 dp below the button, on top of the column's own
                    // vertical padding.
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
            else -> {
                // Vehicle profile phones list
                val lazyState = input as State<String?>
                // This leading chip counts as selected only while the state holds null. Its click
                // action is remembered per state object.
                FilterChip(
                    selected = lazyState.value == null,
                    onClick = remember(lazyState) { StateClickAction(lazyState, 11) },
                    label = ComposableLambdas.empty
                )
                // Each phone gets one chip, selected when its id equals the state's value. If two
                // phones share an id, both chips show as selected.
                for (entry in (payload as MelneLinVehicleProfileDto).phones) {
                    // The click lambda is remembered on the state and the phone entry, so each
                    // chip keeps its handler across recompositions until either one changes.
                    FilterChip(
                        selected = lazyState.value == entry.id,
                        onClick = remember(lazyState, entry) {
                            {
                                // TaskRunner case 25: the chip's phone becomes the state's choice.
                                val phoneProfileDto = entry
                                val phoneId = phoneProfileDto.id
                                // The click writes through a cast to MutableState, so the state
                                // passed in must really be mutable or a tap will throw.
                                val pickerState = lazyState as MutableState<String?>
                                pickerState.value = phoneId
                            }
                        },
                        label = { ContentLambda(20, entry)(currentComposer, 0) }
                    )
                }
            }
        }
    }
}
