package app.profile

import J3.F_2

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import e8.E_2
import e8.O_2
import e8.z_2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import J3.a_3

import v0.*
import v0.Y_2

class ProfileViewModel : ViewModel() {

    /**
     * Each field wraps a Compose state holder, and the State companion exposes it read-only;
     * writers cast value to Y_2 and set it.
     */
    val backup: O_2 = E_2.b(v0.s_2.v(null))
    val backupState: z_2 = z_2(backup)
    val filename: O_2 = E_2.b(v0.s_2.v(null))
    val filenameState: z_2 = z_2(filename)
    val importedFile: O_2 = E_2.b(v0.s_2.v(null))
    val importedFileState: z_2 = z_2(importedFile)
    val checking: O_2 = E_2.b(v0.s_2.v(false))
    val checkingState: z_2 = z_2(checking)
    val loading: O_2 = E_2.b(v0.s_2.v(false))
    val loadingState: z_2 = z_2(loading)
    val error: O_2 = E_2.b(v0.s_2.v(null))
    val errorState: z_2 = z_2(error)

    // Composable screen body, written with explicit composer calls.
    fun Content(navController: F_2, composer: v0.m_2, changed: Int) {
        val composerImpl = composer as H_2
        composerImpl.e0(-2141514114)
        // Bits 1 to 3 hold navController's state: 4 means changed, 2 means unchanged, and
        // caller-supplied bits are kept as given.
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.h(navController)) 4 else 2) or changed
        } else {
            changed
        }
        // Bits 4 to 6 hold this view model's state in the same way, with 32 for changed and 16 for
        // unchanged.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.h(this)) 32 else 16)
        }

        // Masking with 0x13 and comparing to 18 means both params are unchanged and the force bit
        // is clear; only then may the body be skipped.
        if ((dirty and 0x13) == 18 && composerImpl.E()) {
            composerImpl.V()
        } else {
            composerImpl.c0(-1633490746)
            val invalid = composerImpl.h(this) or composerImpl.h(navController)
            var onAction = composerImpl.P()
            if (invalid || onAction === v0.l_2.a) {
                onAction = { event: Any? -> // r_2 kind 15: the crash list loads on start
                    if (event == androidx.lifecycle.Lifecycle.Event.ON_START) launchRestoreBackup(navController.a_3)
                }
                composerImpl.n0(onAction)
            }
            composerImpl.p(false)

            l0.run(
                composerImpl
            ) { app.ui.common.observeLifecycleEvents(onAction as (Any?) -> Unit) }
        }
        // The restart callback recomposes with the original changed flags, not dirty, so this call
        // recomputes them.
        composerImpl.t()?.updateScope { c, _ -> Content(navController, c, changed or 1) }
    }

    /**
     * Clears any earlier error before the new operation can set one.
     */
    fun startLoading() {
        (error.value as Y_2<Any?>).value = null
        (loading.value as Y_2<Any?>).value = true
    }

    fun clearSelection() {
        (filename.value as Y_2<Any?>).value = null
        (importedFile.value as Y_2<Any?>).value = null
        (checking.value as Y_2<Any?>).value = false
    }

    fun launchImportFile(context: Context, filename: String) {
        startLoading()
        // Work runs on the IO dispatcher within viewModelScope, so it is cancelled when the view
        // model is cleared.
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
