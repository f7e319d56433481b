package app.config.ui

import android.content.Context
import app.settings.readSetting
import com.github.braravex.aaproxycompanion.service.apis.models.SETTINGS_KEYS
// ListItemLambdas' text holders (ComposeContentLambda bodies by string id) are out of the build;
// MenuLabels holds the menu's labels under their names.
import app.config.ui.MenuLabels as ListItemLambdas
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

/**
 * Kind decides how the untyped fields are cast, so each constructor must pair kind with matching
 * field types. Kind 0 is the Work tab's overflow menu (a DropdownMenu's content, WorkScreens); the
 * other kinds stay in src/unbuilt (SettingsMenuContentKinds.kt).
 */
class SettingsMenuContent private constructor(
    val kind: Int,
    val expanded: Any?,
    val model: Any?,
    val extra: Any?,
    val host: Any?
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Kind 0 expects a ConfigViewModel and a Context. Any kind other than 0 or 1 expects O4.f_2,
     * J0.y_2 and m5.e_2.
     */
    constructor(expanded: Any?, model: Any?, extra: Any?, host: NavHostController, kind: Int) : this(
        kind,
        expanded,
        model,
        extra,
        host
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each startReplaceGroup and endReplaceGroup pair wraps one remembered callback.
                    // rememberedValue() reads the cached value, and updateRememberedValue stores a
                    // new one only when an input changed or the slot
                    // is empty. The groups must run in the same order on every pass.
                    composer.startReplaceGroup(-1746271574)
                    val expandedState = expanded as MutableState<Boolean>
                    val viewModel = model as ConfigViewModel
                    val context = extra as Context
                    // Using or instead of || makes every changed and changedInstance call run, so each input is
                    // checked on every pass.
                    val invalidContextAction = composer.changed(expandedState) or composer.changedInstance(viewModel) or composer.changedInstance(context)
                    var contextAction = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (invalidContextAction || contextAction === empty) {
                        contextAction = ContextMenuAction(expandedState, viewModel, context, 0)
                        composer.updateRememberedValue(contextAction)
                    }
                    val onContextAction = contextAction as () -> Unit
                    composer.endReplaceGroup()
                    l0.n_2.b(ListItemLambdas.contextActionLabel, onContextAction, null, null, null, false, null, null, null, composer, 6)

                    composer.startReplaceGroup(-1746271574)
                    val invalidContextAltAction = composer.changed(expandedState) or composer.changedInstance(viewModel) or composer.changedInstance(context)
                    var contextAltAction = composer.rememberedValue()
                    if (invalidContextAltAction || contextAltAction === empty) {
                        contextAltAction = ContextMenuAction(expandedState, viewModel, context, 1)
                        composer.updateRememberedValue(contextAltAction)
                    }
                    val onContextAltAction = contextAltAction as () -> Unit
                    composer.endReplaceGroup()
                    l0.n_2.b(ListItemLambdas.contextActionAltLabel, onContextAltAction, null, null, null, false, null, null, null, composer, 6)

                    val navHost = host as NavHostController
                    composer.startReplaceGroup(-1633490746)
                    val invalidHostAltAction = composer.changed(expandedState) or composer.changedInstance(navHost)
                    var hostAltAction = composer.rememberedValue()
                    if (invalidHostAltAction || hostAltAction === empty) {
                        hostAltAction = DismissAction(expandedState, navHost, 1)
                        composer.updateRememberedValue(hostAltAction)
                    }
                    val onHostAltAction = hostAltAction as () -> Unit
                    composer.endReplaceGroup()
                    l0.n_2.b(ListItemLambdas.hostActionAltLabel, onHostAltAction, null, null, null, false, null, null, null, composer, 6)

                    // The backup label is built before its callback group opens.
                    val backupLabel = F0.j.e(-1197783203, BackupItemLabel(0, context), composer)
                    composer.startReplaceGroup(-1746271574)
                    val invalidBackup = composer.changed(expandedState) or composer.changedInstance(viewModel) or composer.changedInstance(navHost)
                    var backupAction = composer.rememberedValue()
                    if (invalidBackup || backupAction === empty) {
                        backupAction = BackupAction(expandedState, viewModel, navHost, 0)
                        composer.updateRememberedValue(backupAction)
                    }
                    val onBackup = backupAction as () -> Unit
                    composer.endReplaceGroup()
                    l0.n_2.b(backupLabel, onBackup, null, null, null, false, null, null, null, composer, 6)

                    // The last two entries only appear once a backup has been written
                    if (readSetting(context, SETTINGS_KEYS.LAST_BACKUP) != null) {
                        // These groups exist only while a last-backup setting is stored. The
                        // upload entry therefore appears only after a backup file has been saved.
                        composer.startReplaceGroup(-1633490746)
                        val invalidBackupAction = composer.changed(expandedState) or composer.changedInstance(viewModel)
                        var lastBackupAction = composer.rememberedValue()
                        if (invalidBackupAction || lastBackupAction === empty) {
                            // TaskRunner case 11 (export): closes the menu and asks where to save backup.zip.
                            lastBackupAction = {
                                val dialogState = expandedState
                                dialogState.value = false
                                val launcher = viewModel.createOutputLauncher
                                launcher.launch("backup.zip")
                            }
                            composer.updateRememberedValue(lastBackupAction)
                        }
                        val onLastBackupAction = lastBackupAction as () -> Unit
                        composer.endReplaceGroup()
                        l0.n_2.b(ListItemLambdas.backupActionLabel, onLastBackupAction, null, null, null, false, null, null, null, composer, 6)

                        composer.startReplaceGroup(-1746271574)
                        val invalidUpload = composer.changed(expandedState) or composer.changedInstance(viewModel) or composer.changedInstance(navHost)
                        var uploadAction = composer.rememberedValue()
                        if (invalidUpload || uploadAction === empty) {
                            uploadAction = BackupAction(expandedState, viewModel, navHost, 1)
                            composer.updateRememberedValue(uploadAction)
                        }
                        val onUploadBackup = uploadAction as () -> Unit
                        composer.endReplaceGroup()
                        l0.n_2.b(ListItemLambdas.uploadBackupLabel, onUploadBackup, null, null, null, false, null, null, null, composer, 6)
                    }
                }
            }
        }
    }
}
