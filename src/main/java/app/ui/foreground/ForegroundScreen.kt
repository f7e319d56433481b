package app.ui.foreground

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.profile.ProfileViewModel
import app.screens.SettingsItemLambda
import com.github.braravex.aaproxycompanion.service.apis.models.CrashListResponseDto

object ForegroundScreen {
    /**
     * The crash reporter (route `crashreporter`, NavigationContentLambda kind 1): ProfileViewModel
     * loads the device's crash list on start (its Content), the rows are SettingsItemLambda kind 3
     * (a click shows the file's text, the delete button removes it), and the opened file's text
     * shows above them.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun show(modifier: Modifier, navController: NavHostController, viewModel: ProfileViewModel?) {
        val vm = viewModel ?: viewModel<ProfileViewModel>()
        vm.Content(navController, currentComposer, 0)
        val files = ((vm.backup.value as MutableState<*>).value as CrashListResponseDto?)?.files.orEmpty()
        Column(modifier.fillMaxSize()) {
            if ((vm.loading.value as MutableState<*>).value == true) LinearProgressIndicator(Modifier.fillMaxWidth())
            ((vm.error.value as MutableState<*>).value as String?)?.let { Text(it, Modifier.padding(8.dp)) }
            ((vm.importedFile.value as MutableState<*>).value as String?)?.let { Text(it, Modifier.padding(8.dp)) }
            LazyColumn(Modifier.fillMaxWidth()) {
                items(files.size, itemContent = SettingsItemLambda(files, vm, navController, 3) as @Composable LazyItemScope.(Int) -> Unit)
            }
        }
    }
}
