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
                    // Each c0 and p(false) pair wraps one remembered callback. P() reads the
                    // cached value, and n0 stores a new one only when an input changed or the slot
                    // is empty. The groups must run in the same order on every pass.
                    val impl = composer
                    impl.startReplaceGroup(-1746271574)
                    val expandedState = expanded as MutableState<Boolean>
                    val viewModel = model as ConfigViewModel
                    val context = extra as Context
                    // Using or instead of || makes every f and h call run, so each input is
                    // checked on every pass.
                    val invalidContextAction = impl.changed(expandedState) or impl.changedInstance(viewModel) or impl.changedInstance(context)
                    var contextAction = impl.rememberedValue()
                    val empty = Composer.Empty
                    if (invalidContextAction || contextAction === empty) {
                        contextAction = ContextMenuAction(expandedState, viewModel, context, 0)
                        impl.updateRememberedValue(contextAction)
                    }
                    val onContextAction = contextAction as () -> Unit
                    impl.endReplaceGroup()
                    l0.n_2.b(ListItemLambdas.contextActionLabel, onContextAction, null, null, null, false, null, null, null, impl, 6)

                    impl.startReplaceGroup(-1746271574)
                    val invalidContextAltAction = impl.changed(expandedState) or impl.changedInstance(viewModel) or impl.changedInstance(context)
                    var contextAltAction = impl.rememberedValue()
                    if (invalidContextAltAction || contextAltAction === empty) {
                        contextAltAction = ContextMenuAction(expandedState, viewModel, context, 1)
                        impl.updateRememberedValue(contextAltAction)
                    }
                    val onContextAltAction = contextAltAction as () -> Unit
                    impl.endReplaceGroup()
                    l0.n_2.b(ListItemLambdas.contextActionAltLabel, onContextAltAction, null, null, null, false, null, null, null, impl, 6)

                    val navHost = host as NavHostController
                    impl.startReplaceGroup(-1633490746)
                    val invalidHostAltAction = impl.changed(expandedState) or impl.changedInstance(navHost)
                    var hostAltAction = impl.rememberedValue()
                    if (invalidHostAltAction || hostAltAction === empty) {
                        hostAltAction = DismissAction(expandedState, navHost, 1)
                        impl.updateRememberedValue(hostAltAction)
                    }
                    val onHostAltAction = hostAltAction as () -> Unit
                    impl.endReplaceGroup()
                    l0.n_2.b(ListItemLambdas.hostActionAltLabel, onHostAltAction, null, null, null, false, null, null, null, impl, 6)

                    // The backup label is built before its callback group opens.
                    val backupLabel = F0.j.e(-1197783203, BackupItemLabel(0, context), impl)
                    impl.startReplaceGroup(-1746271574)
                    val invalidBackup = impl.changed(expandedState) or impl.changedInstance(viewModel) or impl.changedInstance(navHost)
                    var backupAction = impl.rememberedValue()
                    if (invalidBackup || backupAction === empty) {
                        backupAction = BackupAction(expandedState, viewModel, navHost, 0)
                        impl.updateRememberedValue(backupAction)
                    }
                    val onBackup = backupAction as () -> Unit
                    impl.endReplaceGroup()
                    l0.n_2.b(backupLabel, onBackup, null, null, null, false, null, null, null, impl, 6)

                    // The last two entries only appear once a backup has been written
                    if (readSetting(context, SETTINGS_KEYS.LAST_BACKUP) != null) {
                        // These groups exist only while a last-backup setting is stored. The
                        // upload entry therefore appears only after a backup file has been saved.
                        impl.startReplaceGroup(-1633490746)
                        val invalidBackupAction = impl.changed(expandedState) or impl.changedInstance(viewModel)
                        var lastBackupAction = impl.rememberedValue()
                        if (invalidBackupAction || lastBackupAction === empty) {
                            // TaskRunner case 11 (export): closes the menu and asks where to save backup.zip.
                            lastBackupAction = {
                                val dialogState = expandedState
                                dialogState.value = false
                                val launcher = viewModel.createOutputLauncher
                                launcher.launch("backup.zip")
                            }
                            impl.updateRememberedValue(lastBackupAction)
                        }
                        val onLastBackupAction = lastBackupAction as () -> Unit
                        impl.endReplaceGroup()
                        l0.n_2.b(ListItemLambdas.backupActionLabel, onLastBackupAction, null, null, null, false, null, null, null, impl, 6)

                        impl.startReplaceGroup(-1746271574)
                        val invalidUpload = impl.changed(expandedState) or impl.changedInstance(viewModel) or impl.changedInstance(navHost)
                        var uploadAction = impl.rememberedValue()
                        if (invalidUpload || uploadAction === empty) {
                            uploadAction = BackupAction(expandedState, viewModel, navHost, 1)
                            impl.updateRememberedValue(uploadAction)
                        }
                        val onUploadBackup = uploadAction as () -> Unit
                        impl.endReplaceGroup()
                        l0.n_2.b(ListItemLambdas.uploadBackupLabel, onUploadBackup, null, null, null, false, null, null, null, impl, 6)
                    }
                }
            }
        }
    }
}
