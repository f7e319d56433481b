package app.backup

import J3.F_2
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bluetooth.devices.ImportItems
import app.screens.BackupScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * Backup screen state: exports the configuration downloaded from the device into a
 * document chosen by the user and reads backup items into [progress].
 */
class BackupViewModel : ViewModel() {
    /** Set while an export or import is running. */
    val busy = MutableStateFlow(mutableStateOf(false))
    /**
     * Read-only view for observers. Writes go through busy.
     */
    val isBusy: StateFlow<MutableState<Boolean>> = busy.asStateFlow()

    /** Set when an export or import fails. */
    val done = MutableStateFlow(mutableStateOf(false))

    val doneState: StateFlow<MutableState<Boolean>> = done.asStateFlow()

    val failed: StateFlow<MutableState<Boolean>> = MutableStateFlow(mutableStateOf(false)).asStateFlow()

    /** Items read from the last downloaded backup. */
    val progress = MutableStateFlow(ImportItems())
    /**
     * Read-only view of progress. Writes go through progress.
     */
    val progressState: StateFlow<ImportItems> = progress.asStateFlow()

    /**
     * Seeded from the current time, so startTime and lastTime get new values for each instance.
     */
    val random = Random(System.currentTimeMillis())

    val startTime = MutableStateFlow(mutableLongStateOf(random.nextLong()))
    val startTimeState: StateFlow<MutableLongState> = startTime.asStateFlow()
    val lastTime = MutableStateFlow(mutableLongStateOf(random.nextLong()))
    val lastTimeState: StateFlow<MutableLongState> = lastTime.asStateFlow()

    @Composable
    fun Content(navController: F_2) {
        // CreateDocument asks the user for a new file with the gzip MIME type. A cancelled pick
        // gives null, and no export starts.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/gzip")) { uri ->
            if (uri != null) {
                // Busy is set before launching so the screen reflects it for the whole export.
                startOperation()
                // viewModelScope cancels the export when the view model is cleared.
                viewModelScope.launch { exportFile(navController, uri, this@BackupViewModel) }
            }
        }
        // The screen supplies the suggested file name shown in the document picker.
        BackupScreen { fileName ->
            launcher.launch(fileName)
        }
    }

    /**
     * Done is cleared from any earlier failure before busy is set, so an old error is not shown
     * during the new run.
     */
    fun startOperation() {
        done.value.value = false
        busy.value.value = true
    }
}
