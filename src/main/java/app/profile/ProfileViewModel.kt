/*
 * Holds the profile screen's Compose state and starts background work that writes to it. Each
 * launch method first calls startLoading, then runs a top-level suspend function on Dispatchers.IO
 * in viewModelScope. Those functions lower loading and then fill in either a result field or
 * error. Content registers a lifecycle callback so that ON_START reloads the backup.
 * clearSelection resets filename, importedFile and checking together.
 */
package app.profile

import android.content.Context

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ProfileViewModel : ViewModel() {

    /**
     * Each field wraps a Compose state holder, and the State companion exposes it read-only;
     * writers cast value to MutableState and set it.
     */
    val backup: MutableStateFlow<Any?> = MutableStateFlow(mutableStateOf(null))
    val backupState: StateFlow<Any?> = backup.asStateFlow()
    val filename: MutableStateFlow<Any?> = MutableStateFlow(mutableStateOf(null))
    val filenameState: StateFlow<Any?> = filename.asStateFlow()
    val importedFile: MutableStateFlow<Any?> = MutableStateFlow(mutableStateOf(null))
    val importedFileState: StateFlow<Any?> = importedFile.asStateFlow()
    val checking: MutableStateFlow<Any?> = MutableStateFlow(mutableStateOf(false))
    val checkingState: StateFlow<Any?> = checking.asStateFlow()
    val loading: MutableStateFlow<Any?> = MutableStateFlow(mutableStateOf(false))
    val loadingState: StateFlow<Any?> = loading.asStateFlow()
    val error: MutableStateFlow<Any?> = MutableStateFlow(mutableStateOf(null))
    val errorState: StateFlow<Any?> = error.asStateFlow()

    // Composable screen body, written with explicit composer calls.
    fun Content(navController: NavHostController, composer: Composer, changed: Int) {
        composer.startRestartGroup(-2141514114)
        // Bits 2..3 of changed describe navController. When they are 0 its state is unknown, so
        // the composer is asked: 4 means changed and 2 means same.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changedInstance(navController)) 4 else 2) or changed
        } else {
            changed
        }
        // Bits 4..5 describe this view model: 32 if changed, 16 if same.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(this)) 32 else 16)
        }

        // Skips only when both parameters are the same and bit 0 is clear. For example, 2 or 16
        // gives 18 and may skip, but a restart passing changed or 1 gives 19 and the body always
        // runs.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-1633490746)
            val invalid = composer.changedInstance(this) or composer.changedInstance(navController)
            var onAction = composer.rememberedValue()
            // The callback is rebuilt when either instance changed or nothing has been remembered
            // yet, so it never captures an old navController.
            if (invalid || onAction === Composer.Empty) {
                onAction = { event: Any? -> // r_2 kind 15: the crash list loads on start
                    if (event == androidx.lifecycle.Lifecycle.Event.ON_START) launchRestoreBackup(navController.context)
                }
                composer.updateRememberedValue(onAction)
            }
            composer.endReplaceGroup()

            l0.run(
                composer
            ) { app.ui.common.observeLifecycleEvents(onAction as (Any?) -> Unit) }
        }
        // The ?. skips the restart hook when endRestartGroup returns null; otherwise the scope
        // calls Content again with bit 0 set.
        composer.endRestartGroup()?.updateScope { c, _ -> Content(navController, c, changed or 1) }
    }

    /**
     * Runs on the caller before each launch, so loading is already true and any earlier error is
     * gone before the coroutine starts.
     */
    fun startLoading() {
        (error.value as MutableState<Any?>).value = null
        (loading.value as MutableState<Any?>).value = true
    }

    fun clearSelection() {
        (filename.value as MutableState<Any?>).value = null
        (importedFile.value as MutableState<Any?>).value = null
        (checking.value as MutableState<Any?>).value = false
    }

    fun launchImportFile(context: Context, filename: String) {
        startLoading()
        // The coroutine belongs to viewModelScope, so clearing the view model cancels it.
        viewModelScope.launch(Dispatchers.IO) {
            importFile(this@ProfileViewModel, filename, context)
        }
    }

    fun launchRestoreBackup(context: Context) {
        startLoading()
        viewModelScope.launch(Dispatchers.IO) {
            restoreBackup2(this@ProfileViewModel, context)
        }
    }
}
