/*
 * Compose screens for browsing vehicle display profiles and editing their video configs, plus
 * small pure helpers. showVehicleScreen collects the view model's flows and shows either one
 * vehicle's details, when the selected id matches a vehicle in the profiles file, or the list of
 * vehicles. showVehicleDetails holds per-screen state (chosen phone, chosen display/config index
 * pair, config shown in a sheet) and sends edits up through onSave, which the screen wires to
 * viewModel.saveVehicle. replaceVideoConfig and withReplacedPhone build the updated copies without
 * mutating their inputs. The remaining helpers format insets, compare insets with null sides read
 * as zero, classify HTTP methods and quote strings.
 */
package app.ui.sdr

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.bluetooth.devices.ProfileSlotContent
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinCurrentDto
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinDisplayProfileDto
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinInsetsDto
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinPhoneProfileDto
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinProfilesFileDto
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinVehicleInfoDto
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinVehicleProfileDto
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinVideoConfigProfileDto
import com.github.braravex.aaproxycompanion.service.apis.models.bottomOrZeroSafe
import com.github.braravex.aaproxycompanion.service.apis.models.derivedHeightMargin
import com.github.braravex.aaproxycompanion.service.apis.models.derivedWidthMargin
import com.github.braravex.aaproxycompanion.service.apis.models.leftOrZeroSafe
import com.github.braravex.aaproxycompanion.service.apis.models.resolutionSize
import com.github.braravex.aaproxycompanion.service.apis.models.rightOrZeroSafe
import com.github.braravex.aaproxycompanion.service.apis.models.topOrZeroSafe

/** Returns a safe insets DTO that always has all four sides non-null. */
fun copyInsetsOrZero(dto: MelneLinInsetsDto?): MelneLinInsetsDto {
    // A null dto and each null side become 0, so insets that differ only in null versus 0 compare
    // equal afterwards; stableSameAsContent relies on this. Example: top=5 and the other sides
    // null gives (5, 0, 0, 0). Values are passed positionally in top, bottom, left, right order.
    val t = dto?.top ?: 0
    val b = dto?.bottom ?: 0
    val l = dto?.left ?: 0
    val r = dto?.right ?: 0
    return MelneLinInsetsDto(t, b, l, r)
}

/** Whether the HTTP method is not a read-only one. */
fun isNonReadMethod(method: String): Boolean {
    // The comparison is case-sensitive, so "get" counts as a non-read method, as do any other
    // string and the empty string.
    return method != "GET" && method != "HEAD"
}

@Composable
fun rememberInsetsHolder(dto: MelneLinInsetsDto?): UiInsetsHolder {
    // remember compares its key with equals, so a dto equal to the previous one keeps the existing
    // holder, while a different dto builds a fresh one and drops the old holder's state.
    return remember(dto) { UiInsetsHolder(dto) }
}

/**
 * Returns a copy of [list] with the video config at [displayIdx] and [configIdx]
 * replaced by the given [newConfig].
 */
fun replaceVideoConfig(
    list: List<MelneLinDisplayProfileDto>,
    displayIdx: Int,
    configIdx: Int,
    newConfig: MelneLinVideoConfigProfileDto,
): List<MelneLinDisplayProfileDto> {
    // Only the display at displayIdx is copied; every other display is returned as the same
    // object. If displayIdx is out of range, the result is a new list with the same contents.
    // Example: with two displays, displayIdx=1 and configIdx=0 leave display 0 untouched and
    // replace the first config of display 1.
    return list.mapIndexed { i, display ->
        if (i != displayIdx) return@mapIndexed display
        // The inner mapIndexed keeps the config count, so an out-of-range configIdx yields an
        // equal copy of the display.
        display.copy(videoConfigs = display.videoConfigs.mapIndexed { j, vc ->
            if (j == configIdx) newConfig else vc
        })
    }
}

@Composable
fun showTitle(title: String) {
    ElevatedCard(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

@Composable
fun showTextTriple(first: String, second: String, third: String) {
    ElevatedCard(modifier = Modifier.fillMaxWidth()) {
        // The three parts are joined with single spaces, so empty parts still leave their
        // separators.
        Text(
            text = "$first $second $third"
        )
    }
}

@Composable
fun showLabelValue(label: String, value: String?) {
    // Null, empty or whitespace-only values render nothing, which lets showVehicleInfo skip
    // missing fields without extra checks.
    if (!value.isNullOrBlank()) {
        // The label and value are passed as the two format arguments of the string resource.
        Text(
            text = stringResource(2131886500, label, value),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
fun showInsetsRow(title: String, subtitle: String, holder: UiInsetsHolder) {
    ElevatedCard(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(8.dp)) {
            Text(text = title)
            Text(text = subtitle)
        }
    }
}

@Composable
fun showInsets(label: String, dto: MelneLinInsetsDto?) {
    // The sides are read through the OrZeroSafe extensions, which accept the nullable dto
    // directly. Their order here is left, right, top, bottom, unlike the constructor order used in
    // copyInsetsOrZero.
    Text(
        text = stringResource(
            2131886495,
            label,
            dto.leftOrZeroSafe(),
            dto.rightOrZeroSafe(),
            dto.topOrZeroSafe(),
            dto.bottomOrZeroSafe()
        ),
        style = MaterialTheme.typography.bodyMedium
    )
}

@Composable
fun showSelectableField(label: String, value: String, onValueChange: (String) -> Unit, modifier: Modifier) {
    // The wrapper lambda is remembered per onValueChange, so passing a new callback produces a new
    // wrapper. The numeric keyboard only changes the input method; the text itself is not filtered
    // here.
    OutlinedTextField(
        value = value,
        onValueChange = remember(onValueChange) { { text: String -> onValueChange(text) } },
        modifier = modifier,
        label = { Text(text = label) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true
    )
}

@Composable
fun showSectionCard(
    modifier: Modifier,
    title: String,
    borderColor: Color,
    containerColor: Color,
    badgeColor: Color,
    badgeContentColor: Color,
    subtitle: String? = null,
    content: @Composable BoxScope.() -> Unit = {}
) {
    // Both the background box and the content box use matchParentSize, so neither adds to the
    // outer size. The size comes from the modifier, the badge and the subtitle.
    Box(modifier = modifier) {
        // Background and border drawn behind the content
        Box(
            modifier = Modifier
                .matchParentSize()
                .clip(RoundedCornerShape(18.dp))
                .background(containerColor)
                .border(BorderStroke(1.dp, borderColor), RoundedCornerShape(18.dp))
        )
        // A 999.dp corner radius rounds the badge into a pill at any height; it sits at the
        // top-start corner over the border.
        Surface(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 2.dp, top = 0.dp),
            shape = RoundedCornerShape(999.dp),
            color = badgeColor,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp
        ) {
            Text(text = title, color = badgeContentColor)
        }
        // The subtitle is drawn only when given, aligned top-end opposite the badge.
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier.align(Alignment.TopEnd),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // The content fills the parent minus 6dp on each side, so it is drawn over the badge and
        // subtitle area, not below it.
        Box(
            modifier = Modifier
                .matchParentSize()
                .padding(6.dp)
        ) {
            content()
        }
    }
}

@Composable
fun showVideoConfigHeader(dto: MelneLinVideoConfigProfileDto) {
    ElevatedCard(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = dto.toString()
        )
    }
}

@Composable
fun showEmptyState(modifier: Modifier) {
    // The column stacks a heading over a 20dp-tall placeholder surface, with 12dp between them.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            text = stringResource(2131886504),
            style = MaterialTheme.typography.titleMedium
        )
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            tonalElevation = 1.dp
        ) {
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

@Composable
fun showCurrentProfiles(current: MelneLinCurrentDto?, profiles: MelneLinProfilesFileDto?) {
    ElevatedCard(modifier = Modifier.fillMaxWidth()) {
        // A null current or profiles value is interpolated as the text "null".
        Text(
            text = "${current?.vehicleId} ${profiles?.vehicles}"
        )
    }
}

@Composable
fun showDisplayProfile(
    dto: MelneLinDisplayProfileDto,
    onOpenConfig: (Int) -> Unit,
    onSaveConfig: (Int) -> Unit
) {
    ElevatedCard(modifier = Modifier.fillMaxWidth()) {
        Column {
            Text(
                text = dto.toString()
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showVideoConfigDialog(dto: MelneLinVideoConfigProfileDto, onDismiss: () -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        // The video settings sheet (ProfileSlotContent kind 2); its button closes it.
        ProfileSlotContent(dto, 2, onDismiss).Content(this)
    }
}

@Composable
fun showResolutionCard(dto: MelneLinVideoConfigProfileDto) {
    val margins = dto.margins
    val contentInsets = dto.contentInsets
    // resolutionSize returns a nullable pair, so both usable values are null when there is no
    // size. Example: 1920x1080 with a width margin of 100 gives a usable width of 1820, and a
    // margin larger than the width gives 0.
    val size = dto.resolutionSize()
    val widthMargin = dto.derivedWidthMargin()
    val heightMargin = dto.derivedHeightMargin()
    // Usable area is the resolution minus the derived margins, never negative
    val usableWidth = size?.let { (it.first - widthMargin).coerceAtLeast(0) }
    val usableHeight = size?.let { (it.second - heightMargin).coerceAtLeast(0) }
    ElevatedCard(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = "$margins $contentInsets"
            )
            Text(
                text = "$widthMargin $heightMargin"
            )
            Text(
                text = "$usableWidth $usableHeight"
            )
        }
    }
}

@Composable
fun showVehicleScreen(
    modifier: Modifier,
    navController: NavHostController,
    viewModel: SdrProfilesViewModel = viewModel()
) {
    // Bind runs on every recomposition of this screen, before any flow is collected.
    viewModel.Bind(navController)
    val profilesState = viewModel.profiles.collectAsState()
    val currentState = viewModel.current.collectAsState()
    val selectedVehicleIdState = viewModel.selectedVehicleId.collectAsState()
    val loadingState = viewModel.loading.collectAsState()
    val errorState = viewModel.error.collectAsState()
    // No vehicle is found when the profiles are null, nothing is selected or the id is missing; in
    // each case the list is shown instead of the details.
    val vehicle = profilesState.value?.vehicles?.firstOrNull { it.id == selectedVehicleIdState.value }
    Box(modifier = Modifier.fillMaxSize()) {
        if (vehicle != null) {
            val current = currentState.value
            // current is passed only when it refers to this vehicle, so the details card's
            // selected flag reflects this vehicle alone.
            showVehicleDetails(
                vehicle,
                if (current != null && current.vehicleId == vehicle.id) current else null,
                { updated -> viewModel.saveVehicle(updated) },
                { viewModel.clearSelection() }
            )
        } else {
            showProfileSettings(
                profilesState.value,
                currentState.value,
                loadingState.value,
                errorState.value,
                remember(selectedVehicleIdState) { { id: String -> viewModel.selectVehicle(id) } }
            )
        }
    }
}

@Composable
fun showVehicleCard(dto: MelneLinVehicleProfileDto, selected: Boolean, onSelect: () -> Unit) {
    // The whole card is clickable and calls onSelect.
    ElevatedCard(onClick = onSelect, modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = dto.id
            )
        }
    }
}

@Composable
fun showVehicleDetails(
    vehicle: MelneLinVehicleProfileDto,
    current: MelneLinCurrentDto?,
    onSave: (MelneLinVehicleProfileDto) -> Unit,
    onBack: () -> Unit
) {
    // Keyed on vehicle.id, so switching vehicles resets the phone choice. selection and
    // viewedConfig have no key and keep their values.
    val selectedPhoneId = remember(vehicle.id) { mutableStateOf<String?>(null) }
    val selection = remember { mutableStateOf<ConfigSelection?>(null) }
    val viewedConfig = remember { mutableStateOf<MelneLinVideoConfigProfileDto?>(null) }
    // Null when no phone is chosen or the chosen id is not among this vehicle's phones; the
    // vehicle's displays are then used.
    val phone = vehicle.phones.firstOrNull { it.id == selectedPhoneId.value }
    // A selected phone with its own displays overrides the vehicle's displays
    val displays = phone?.displays ?: vehicle.displays
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // In the details view the card's click is onBack, which clears the selection and returns
        // to the list.
        item { showVehicleCard(vehicle, current != null, onBack) }
        // The phone chips (ProfileSlotContent's last kind): the vehicle's own displays or a phone's.
        if (vehicle.phones.isNotEmpty()) {
            item {
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    ProfileSlotContent(selectedPhoneId, vehicle).Content(this)
                }
            }
        }
        // There is one card per display in the active list. The open callback uses getOrNull, so
        // an out-of-range index sets viewedConfig to null and closes that sheet instead of
        // throwing.
        items(displays) { display ->
            showDisplayProfile(
                display,
                { configIndex -> viewedConfig.value = display.videoConfigs.getOrNull(configIndex) },
                { _ -> onSave(if (phone != null) withReplacedPhone(vehicle, phone) else vehicle) }
            )
        }
    }
    // The details sheet is composed only while a selection exists and both of its indices resolve
    // against the active displays.
    val currentSelection = selection.value
    if (currentSelection != null) {
        val config = displays.getOrNull(currentSelection.displayIndex)
            ?.videoConfigs
            ?.getOrNull(currentSelection.configIndex)
        if (config != null) {
            showVideoConfigDetails(
                config,
                { selection.value = null },
                { updated ->
                    onSave(
                        vehicle.copy(
                            displays = replaceVideoConfig(
                                vehicle.displays,
                                currentSelection.displayIndex,
                                currentSelection.configIndex,
                                updated
                            )
                        )
                    )
                    // The selection is cleared after saving so that the details sheet closes.
                    selection.value = null
                },
                { viewedConfig.value = config }
            )
        }
    }
    // This sheet is composed after the details sheet, so opening it through onView stacks it on
    // top while the details sheet stays open.
    val viewed = viewedConfig.value
    if (viewed != null) {
        showVideoConfigDialog(viewed, onDismiss = { viewedConfig.value = null })
    }
}

@Composable
fun showProfileSettings(
    profiles: MelneLinProfilesFileDto?,
    current: MelneLinCurrentDto?,
    loading: Boolean,
    error: String?,
    onVehicleSelected: (String) -> Unit
) {
    // Rows appear in this order: the error, if any, the loading placeholder, then one card per
    // vehicle.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        if (error != null) {
            item { showTitle(error) }
        }
        if (loading) {
            item { showEmptyState(Modifier) }
        }
        // Null profiles or a null vehicle list give no cards. A card is marked selected when its
        // id equals the current vehicleId.
        items(profiles?.vehicles.orEmpty()) { vehicle ->
            showVehicleCard(vehicle, vehicle.id == current?.vehicleId) { onVehicleSelected(vehicle.id) }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showVideoConfigDetails(
    dto: MelneLinVideoConfigProfileDto,
    onDismiss: () -> Unit,
    onSave: (MelneLinVideoConfigProfileDto) -> Unit,
    onView: () -> Unit
) {
    // The editable copies are keyed on dto, so a new dto discards unsaved edits.
    val enabled = remember(dto) { mutableStateOf(dto.enabled) }
    // A null density shows as empty text, and on save toIntOrNull turns empty or non-numeric text
    // back into null. Example: "160" saves as 160, and "" or "16a" saves as null.
    val density = remember(dto) { mutableStateOf(dto.density?.toString() ?: "") }
    val realDensity = remember(dto) { mutableStateOf(dto.realDensity?.toString() ?: "") }
    val margins = rememberInsetsHolder(dto.margins)
    val contentInsets = rememberInsetsHolder(dto.contentInsets)
    val stableContentInsets = rememberInsetsHolder(dto.stableContentInsets)
    // Whether the stable insets currently equal the content insets
    val stableSameAsContent = remember(dto) {
        // Sides are compared with nulls read as zero. For example, null stable insets and content
        // insets of (0, 0, 0, 0) count as the same, and the third row is hidden.
        mutableStateOf(copyInsetsOrZero(dto.stableContentInsets) == copyInsetsOrZero(dto.contentInsets))
    }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            showToggle(dto.codecResolution, enabled.value)
            showInsetsRow(density.value, realDensity.value, margins)
            showInsetsRow(density.value, realDensity.value, contentInsets)
            if (!stableSameAsContent.value) {
                showInsetsRow(density.value, realDensity.value, stableContentInsets)
            }
            showVideoConfigEditor(
                dto,
                {
                    // The saved copy takes enabled, density and realDensity from the local state;
                    // every other field is carried over from dto as it is.
                    onSave(
                        dto.copy(
                            enabled = enabled.value,
                            density = density.value.toIntOrNull(),
                            realDensity = realDensity.value.toIntOrNull()
                        )
                    )
                },
                onView
            )
        }
    }
}

@Composable
fun showVideoConfigEditor(
    dto: MelneLinVideoConfigProfileDto,
    onEdit: () -> Unit,
    onOpen: () -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = dto.codecResolution,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleSmall
                )
                // A missing codec type or density is replaced with resource text before
                // formatting, so the summary line never receives null arguments.
                val codecType = dto.videoCodecType ?: stringResource(2131886331)
                val density = dto.density?.toString() ?: stringResource(2131886626)
                val realDensity = dto.realDensity?.toString() ?: stringResource(2131886626)
                Text(
                    text = stringResource(2131886838, codecType, density, realDensity)
                )
            }
            // The label resource is chosen by the enabled flag, and the same flag sets the chip's
            // border colour.
            val toggleLabel = stringResource(if (dto.enabled) 2131886394 else 2131886368)
            showToggle(toggleLabel, dto.enabled)
        }
        showInsets(stringResource(2131886594), dto.margins)
        showInsets(stringResource(2131886337), dto.contentInsets)
        showInsets(stringResource(2131886790), dto.stableContentInsets)
        // The derived width and height margins are the two format arguments of the summary line.
        Text(
            text = stringResource(2131886362, dto.derivedWidthMargin(), dto.derivedHeightMargin()),
            style = MaterialTheme.typography.bodySmall
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The edit button calls onEdit; in showVideoConfigDetails this is the save callback.
            OutlinedButton(onClick = onEdit) {
                Icon(Icons.Default.Edit, contentDescription = null)
            }
            Button(onClick = onOpen) {
                Icon(Icons.Default.Info, contentDescription = null)
            }
        }
    }
}

@Composable
fun showToggle(label: String, enabled: Boolean) {
    AssistChip(
        onClick = remember { {} },
        label = { Text(text = label) },
        border = BorderStroke(
            1.dp,
            if (enabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline
        )
    )
}

@Composable
fun showVehicleInfo(dto: MelneLinVehicleInfoDto) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        showLabelValue(stringResource(2131886592), dto.make)
        showLabelValue(stringResource(2131886627), dto.model)
        showLabelValue(stringResource(2131886849), dto.year)
        showLabelValue(stringResource(2131886370), dto.displayName)
        showLabelValue(stringResource(2131886380), dto.driverPosition)
        val headUnitLabel = stringResource(2131886471)
        // Nulls are dropped before joining. Example: make "A" with a null model gives "A"; if both
        // are null the empty string becomes null and the row is hidden.
        val headUnit = listOfNotNull(dto.headUnitMake, dto.headUnitModel).joinToString(" ")
        showLabelValue(headUnitLabel, if (headUnit.isBlank()) null else headUnit)
        val softwareLabel = stringResource(2131886789)
        // The version and build are joined with " / " and hidden the same way when both are
        // missing.
        val software = listOfNotNull(dto.headUnitSoftwareVersion, dto.headUnitSoftwareBuild).joinToString(" / ")
        showLabelValue(softwareLabel, if (!software.isBlank()) software else null)
    }
}

/**
 * Returns a copy of the [MelneLinVehicleProfileDto] with the given [phone]
 * replacing the phone with the same id. If the id is not found, returns a copy
 * with an unchanged phones list.
 */
fun withReplacedPhone(
    dto: MelneLinVehicleProfileDto,
    phone: MelneLinPhoneProfileDto
): MelneLinVehicleProfileDto {
    // Every phone whose id matches is replaced, including duplicates, and the other phones keep
    // their order.
    val phones = dto.phones.map { if (it.id == phone.id) phone else it }
    return dto.copy(phones = phones)
}

/**
 * Appends [s] in double quotes to [builder]. `"`, `\r` and `\n` are percent-encoded.
 */
fun appendQuotedEscaped(s: String, builder: StringBuilder) {
    builder.append('"')
    // Only the double quote, CR and LF are rewritten; a literal percent sign passes through
    // unchanged. Example: a"b becomes "a%22b".
    for (i2 in s.indices) {
        val c = s[i2]
        when (c) {
            '"' -> builder.append("%22")
            '\r' -> builder.append("%0D")
            '\n' -> builder.append("%0A")
            else -> builder.append(c)
        }
    }
    builder.append('"')
}
