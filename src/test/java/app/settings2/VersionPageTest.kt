package app.settings2

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import app.bt.DeviceLink
import app.update.UpdateViewModel
import com.github.braravex.aaproxycompanion.R
import com.github.braravex.aaproxycompanion.service.apis.models.ReleaseAsset
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import app.screens.DiagnosticAction
import com.github.braravex.aaproxycompanion.MainActivity
import com.github.braravex.aaproxycompanion.service.apis.models.SETTINGS_KEYS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import start.PhoneStart
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VersionPageTest {
    @Test
    fun versionShowsTheDevicesVersionAndTheLatestReleaseAndSavesASetting() {
        DeviceLink.device()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // DiagnosticAction 1 opens the version page directly.
        DiagnosticAction(activity.navController, 1).invoke()
        DeviceLink.await("versions not shown") {
            PhoneStart.texts(PhoneStart.semantics(activity)).containsAll(listOf("aa-proxy-rs 0.9.0 rpi4", "Latest aa-proxy-rs release: 0.9.1"))
        }
        // The page's loads finish before the field is touched, so no late write overwrites the
        // edit.
        settle(activity)
        // The Bluetooth name prefix field shows the stored default; editing it saves the setting.
        val field = PhoneStart.semantics(activity).getAllSemanticsNodes(true)
            .first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "aa-proxy-" }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("aa-proxy-car"))
        // Read back from the preferences once the debounced write has landed.
        DeviceLink.await("setting not saved") {
            // Reads the raw stored string from file "settings", key "settings_data", in mode 0
            // (private). The !! is safe because getString with a non-null default never returns
            // null.
            activity.getSharedPreferences("settings", 0).getString("settings_data", "")!!.contains("aa-proxy-car")
        }
        SettingsStore.setCached(false)
        // Reads BT_ALIAS back through SettingsStore after resetting the cached flag, so the check
        // uses the app's own read path as well as the raw string.
        val saved = SettingsStore.getSetting(activity, SETTINGS_KEYS.BT_ALIAS)
        // The next test reads its own preferences again.
        SettingsStore.setCached(false)
        assertEquals("aa-proxy-car", saved)
    }

    @Test
    fun aReleaseAssetIsDownloadedCheckedUploadedToTheDeviceAndApplied() {
        val device = DeviceLink.device()
        // The baseline is recorded first because the device is shared across tests, so the wait
        // compares against it and not against zero.
        val restarts = device.restarts
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        DiagnosticAction(activity.navController, 6).invoke()
        DeviceLink.await("no release button") { "Update aa-proxy-rs (rpi4)" in PhoneStart.texts(PhoneStart.semantics(activity)) }
        click(activity, "Update aa-proxy-rs (rpi4)")
        DeviceLink.await("update not applied") { device.restarts > restarts }
        settle(activity)
        // The uploaded bytes are decoded with the default charset, and the served archive must
        // contain the release text.
        assertTrue(String(device.uploaded!!).contains("aa-proxy-rs 0.9.1 rpi4"))
    }

    @Test
    fun theAppsUpdateIsDownloadedAndOpenedInTheInstaller() {
        DeviceLink.device()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Allowing package installs before the click lets the app go on to open the installer.
        shadowOf(activity.packageManager).setCanRequestPackageInstalls(true)
        ShadowLooper.idleMainLooper()
        DiagnosticAction(activity.navController, 1).invoke()
        DeviceLink.await("no app update button") { "Update the app to 1.0" in PhoneStart.texts(PhoneStart.semantics(activity)) }
        click(activity, "Update the app to 1.0")
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept in started; a second
        // read would give null.
        DeviceLink.await("installer not opened") { shadowOf(activity.application).nextStartedActivity?.also { started = it } != null }
        // This page ends on an empty message, so settle waits for that instead of the default
        // loading check.
        settle(activity) { it.message.value == "" }
        assertEquals("application/vnd.android.package-archive", started!!.type)
        // The download must be written to companion.apk in the cache directory with the served
        // content.
        assertEquals("aa-proxy-companion 1.0", File(activity.cacheDir, "companion.apk").readText())
    }

    @Test
    fun aFailedOrUnverifiedDownloadEndsLoadingSoThePageCanBeUsedAgain() {
        val server = MockWebServer().apply { enqueue(MockResponse().setBody("not the release")); start() }
        // The served body cannot match the given digest, so the first update must end in
        // release_invalid_hash.
        val asset = ReleaseAsset("rpi4", server.url("/rpi4.tar.gz").toString(), "rpi4.tar.gz", null, "00")
        val model = UpdateViewModel()
        val context = model.getApp().context
        model.updateProxy(asset)
        DeviceLink.await("still loading after a digest mismatch") { !model.loading.value }
        assertEquals(context.getString(R.string.release_invalid_hash), model.message.value)
        // With the server shut down, the second download cannot connect, and the test waits for
        // model.state to become true.
        server.shutdown()
        model.updateProxy(asset)
        DeviceLink.await("no failure after a failed archive download") { model.state.value }
        assertFalse(model.loading.value)
        // The app download also hits the dead server, so loading must end with a message other
        // than release_downloading.
        model.updateApp(server.url("/app.apk").toString())
        DeviceLink.await("still loading after a failed app download") {
            !model.loading.value && model.message.value != context.getString(R.string.release_downloading)
        }
        // One more idle runs any pending state notices inside this test instead of the next one.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Waits for the page's last state write from its IO coroutine and lets the UI take it, so no
     * snapshot notice is left pending on the main looper for the next test.
     */
    private fun settle(activity: MainActivity, done: (UpdateViewModel) -> Boolean = { !it.loading.value }) {
        // The ViewModel is looked up on the current back stack entry, so it is the instance the
        // page itself uses.
        val model = ViewModelProvider(activity.navController!!.currentBackStackEntry!!)[UpdateViewModel::class.java]
        DeviceLink.await("page still busy") { done(model) }
        ShadowLooper.idleMainLooper()
    }

    /**
     * Matches the whole text list, so a node whose text only contains the label is skipped. The
     * parent walk starts at the node itself and returns the first node with OnClick, which may be
     * the node.
     */
    private fun click(activity: MainActivity, text: String) = PhoneStart.semantics(activity).getAllSemanticsNodes(true)
        .first { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf(text) }
        .let { node -> generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config } }
        .config[SemanticsActions.OnClick].action!!.invoke()
}
