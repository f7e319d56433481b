package app.config.ui

import android.content.Context
import app.display.SettingsViewModel
import app.display.SettingsViewModelEvent
import app.settings.readSetting
import com.github.braravex.aaproxycompanion.service.apis.models.SETTINGS_KEYS
import coroutine.state.Y_2

/**
 * Kind decides how the untyped fields are cast, so each constructor must pair kind with matching
 * field types.
 */
class SettingsMenuContent private constructor(
    val kind: Int,
    val expanded: Any?,
    val model: Any?,
    val extra: Any?,
    val host: Any?
) : (Any?, Any?, Any?) -> Unit {

    /**
     * This constructor always selects kind 1, with three Y_2 states.
     */
    constructor(model: SettingsViewModel, expanded: Y_2<Boolean>, extra: Y_2<Boolean>, host: Y_2<Boolean>) : this(
        1,
        expanded,
        model,
        extra,
        host
    )

    /**
     * Kind 0 expects a ConfigViewModel and a Context. Any kind other than 0 or 1 expects O4.f_2,
     * J0.y_2 and m5.e_2.
     */
    constructor(expanded: Any?, model: Any?, extra: Any?, host: J3.F_2, kind: Int) : this(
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
                val composer = p2 as v0.m_2
                val changed = (p3 as Number).toInt()
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x11) == 16 && (composer as coroutine.state.H_2).E()) {
                    (composer as coroutine.state.H_2).V()
                } else {
                    // Each c0 and p(false) pair wraps one remembered callback. P() reads the
                    // cached value, and n0 stores a new one only when an input changed or the slot
                    // is empty. The groups must run in the same order on every pass.
                    val impl = composer as coroutine.state.H_2
                    impl.c0(-1746271574)
                    val expandedState = expanded as Y_2<Boolean>
                    val viewModel = model as ConfigViewModel
                    val context = extra as Context
                    // Using or instead of || makes every f and h call run, so each input is
                    // checked on every pass.
                    val invalidContextAction = impl.f(expandedState) or impl.h(viewModel) or impl.h(context)
                    var contextAction = impl.P()
                    val empty = v0.l_2.a
                    if (invalidContextAction || contextAction === empty) {
                        contextAction = ContextMenuAction(expandedState, viewModel, context, 0)
                        impl.n0(contextAction)
                    }
                    val onContextAction = contextAction as () -> Unit
                    impl.p(false)
                    l0.n_2.b(ListItemLambdas.contextActionLabel, onContextAction, null, null, null, false, null, null, null, impl, 6)

                    impl.c0(-1746271574)
                    val invalidContextAltAction = impl.f(expandedState) or impl.h(viewModel) or impl.h(context)
                    var contextAltAction = impl.P()
                    if (invalidContextAltAction || contextAltAction === empty) {
                        contextAltAction = ContextMenuAction(expandedState, viewModel, context, 1)
                        impl.n0(contextAltAction)
                    }
                    val onContextAltAction = contextAltAction as () -> Unit
                    impl.p(false)
                    l0.n_2.b(ListItemLambdas.contextActionAltLabel, onContextAltAction, null, null, null, false, null, null, null, impl, 6)

                    impl.c0(-1633490746)
                    val navHost = host as J3.F_2
                    val invalidHostAction = impl.f(expandedState) or impl.h(navHost)
                    var hostAction = impl.P()
                    if (invalidHostAction || hostAction === empty) {
                        hostAction = HostMenuAction(expandedState, navHost, 0)
                        impl.n0(hostAction)
                    }
                    val onHostAction = hostAction as () -> Unit
                    impl.p(false)
                    l0.n_2.b(ListItemLambdas.hostActionLabel, onHostAction, null, null, null, false, null, null, null, impl, 6)

                    impl.c0(-1633490746)
                    val invalidHostAltAction = impl.f(expandedState) or impl.h(navHost)
                    var hostAltAction = impl.P()
                    if (invalidHostAltAction || hostAltAction === empty) {
                        hostAltAction = HostMenuAction(expandedState, navHost, 1)
                        impl.n0(hostAltAction)
                    }
                    val onHostAltAction = hostAltAction as () -> Unit
                    impl.p(false)
                    l0.n_2.b(ListItemLambdas.hostActionAltLabel, onHostAltAction, null, null, null, false, null, null, null, impl, 6)

                    // The backup label is built before its callback group opens.
                    val backupLabel = F0.j.e(-1197783203, BackupItemLabel(0, context), impl)
                    impl.c0(-1746271574)
                    val invalidBackup = impl.f(expandedState) or impl.h(viewModel) or impl.h(navHost)
                    var backupAction = impl.P()
                    if (invalidBackup || backupAction === empty) {
                        backupAction = BackupAction(expandedState, viewModel, navHost, 0)
                        impl.n0(backupAction)
                    }
                    val onBackup = backupAction as () -> Unit
                    impl.p(false)
                    l0.n_2.b(backupLabel, onBackup, null, null, null, false, null, null, null, impl, 6)

                    // The last two entries only appear once a backup has been written
                    if (readSetting(context, SETTINGS_KEYS.LAST_BACKUP) != null) {
                        // These groups exist only while a last-backup setting is stored. The
                        // upload entry therefore appears only after a backup file has been saved.
                        impl.c0(-1633490746)
                        val invalidBackupAction = impl.f(expandedState) or impl.h(viewModel)
                        var lastBackupAction = impl.P()
                        if (invalidBackupAction || lastBackupAction === empty) {
                            lastBackupAction = H.f_2(expandedState, 11, viewModel)
                            impl.n0(lastBackupAction)
                        }
                        val onLastBackupAction = lastBackupAction as () -> Unit
                        impl.p(false)
                        l0.n_2.b(ListItemLambdas.backupActionLabel, onLastBackupAction, null, null, null, false, null, null, null, impl, 6)

                        impl.c0(-1746271574)
                        val invalidUpload = impl.f(expandedState) or impl.h(viewModel) or impl.h(navHost)
                        var uploadAction = impl.P()
                        if (invalidUpload || uploadAction === empty) {
                            uploadAction = BackupAction(expandedState, viewModel, navHost, 1)
                            impl.n0(uploadAction)
                        }
                        val onUploadBackup = uploadAction as () -> Unit
                        impl.p(false)
                        l0.n_2.b(ListItemLambdas.uploadBackupLabel, onUploadBackup, null, null, null, false, null, null, null, impl, 6)
                    }
                }
            }
            1 -> {
                val composer = p2 as v0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as coroutine.state.H_2).E()) {
                    (composer as coroutine.state.H_2).V()
                } else {
                    // The state values are read here, so a change to any of them reruns this
                    // content.
                    val expandedValue = (expanded as Y_2<Boolean>).value
                    val extraValue = (extra as Y_2<Boolean>).value
                    val hostValue = (host as Y_2<Boolean>).value
                    val impl = composer as coroutine.state.H_2
                    impl.c0(5004770)
                    val viewModel = model as SettingsViewModel
                    val invalidAction = impl.h(viewModel)
                    var action = impl.P()
                    val empty = v0.l_2.a
                    if (invalidAction || action === empty) {
                        action = D1.e_2(27, viewModel)
                        impl.n0(action)
                    }
                    val onAction = action as () -> Unit
                    impl.p(false)
                    impl.c0(5004770)
                    val invalidEvent = impl.h(viewModel)
                    var event = impl.P()
                    if (invalidEvent || event === empty) {
                        event = SettingsViewModelEvent(viewModel, 0)
                        impl.n0(event)
                    }
                    val onEvent = event as (Any?) -> Unit
                    impl.p(false)
                    app.config.ui.DeveloperActions(expandedValue, extraValue, hostValue, onAction, onEvent, impl, 0)
                }
            }
            else -> {
                val composer = p2 as v0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as coroutine.state.H_2).E()) {
                    (composer as coroutine.state.H_2).V()
                } else {
                    val reportEntry = expanded as O4.f_2
                    // If the map has no entry for reportEntry, this cast throws.
                    val clockReport = (model as J0.y_2<Any?, Any?>).get(reportEntry) as O4.d_2
                    val impl = composer as coroutine.state.H_2
                    impl.c0(-1746271574)
                    val appSettingsService = extra as m5.e_2
                    val navHost = host as J3.F_2
                    // Keying on the ordinal rebuilds the click action when a different entry is
                    // shown.
                    val invalid = impl.h(appSettingsService) or impl.h(navHost) or impl.d(reportEntry.ordinal)
                    var action = impl.P()
                    if (invalid || action === v0.l_2.a) {
                        action = F0.b_2(appSettingsService, navHost, reportEntry, 7)
                        impl.n0(action)
                    }
                    val onClick = action as () -> Unit
                    impl.p(false)
                    k4.r_2.f(reportEntry, clockReport, onClick, impl, 0)
                }
            }
        }
    }
}
