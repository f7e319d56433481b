package app.ui.foreground

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.bluetooth.devices.CrashCardContent
import app.display.ProfileSummaryLambda
import app.profile.BottomSheetContent
import app.profile.ComposeButtonContent
import app.profile.CrashConfirmDialog
import app.profile.ProfileViewModel
import app.profile.ReportSubmitAction
import app.screens.SettingsItemLambda
import com.github.braravex.aaproxycompanion.R
import com.github.braravex.aaproxycompanion.service.apis.models.CrashListResponseDto

object ForegroundScreen {
    /**
     * The crash reporter (route `crashreporter`, NavigationContentLambda kind 1): ProfileViewModel
     * loads the device's crash list on start (its Content). The header card (CrashCardContent mode 1:
     * crash folder, file count, crash handler, reload, delete all after a confirmation through
     * ReportSubmitAction 1), the opened file's text (BottomSheetContent, in the page rather than a
     * bottom sheet), the empty-state card (ComposeButtonContent kind 5) or one file card per crash file
     * (SettingsItemLambda kind 3: a click shows the file's text, its delete button asks, then removes it).
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun show(modifier: Modifier, navController: NavHostController, viewModel: ProfileViewModel?) {
        val vm = viewModel ?: viewModel<ProfileViewModel>()
        vm.Content(navController, currentComposer, 0)
        val dto = (vm.backup.value as MutableState<*>).value as CrashListResponseDto?
        val files = dto?.files.orEmpty()
        val loading = (vm.loading.value as MutableState<*>).value == true
        val error = (vm.error.value as MutableState<*>).value as String?
        val filename = (vm.filename.value as MutableState<*>).value as String?
        val askingAll = remember { mutableStateOf<Any?>(false) }
        val context = LocalContext.current
        LazyColumn(
            modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            item {
                if (loading) LinearProgressIndicator(Modifier.fillMaxWidth())
                Card(Modifier.fillMaxWidth()) {
                    CrashCardContent(dto, { askingAll.value = true }, error != null, ProfileSummaryLambda(vm, 14, navController) as () -> Unit)(
                        this, currentComposer, 0
                    )
                }
                error?.let { Text(it, Modifier.padding(8.dp)) }
            }
            if (filename != null) {
                item {
                    val onClose = remember(vm) { { vm.clearSelection() } }
                    Card(Modifier.fillMaxWidth()) {
                        BottomSheetContent(
                            filename,
                            (vm.checking.value as MutableState<*>).value == true,
                            (vm.importedFile.value as MutableState<*>).value as String?,
                            context,
                            onClose
                        )(this, currentComposer, 0)
                    }
                }
            }
            if (dto != null && files.isEmpty()) {
                item(content = ComposeButtonContent.itemContent as @Composable LazyItemScope.() -> Unit)
            }
            items(files.size, itemContent = SettingsItemLambda(files, vm, navController, 3) as @Composable LazyItemScope.(Int) -> Unit)
        }
        if (askingAll.value == true) {
            CrashConfirmDialog(
                stringResource(R.string.crash_delete_all_confirm),
                remember(vm, navController) { ReportSubmitAction(vm, navController, askingAll, 1) }
            ) { askingAll.value = false }
        }
    }
}
