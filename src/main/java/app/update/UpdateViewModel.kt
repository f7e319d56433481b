package app.update

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bt.TunnelService
import com.github.braravex.aaproxycompanion.service.apis.models.AppVersionInfo
import com.github.braravex.aaproxycompanion.service.apis.models.ReleaseAsset
import com.github.braravex.aaproxycompanion.service.apis.models.ReleaseInfo
import com.github.braravex.aaproxycompanion.service.apis.models.Version
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The version page's model (app.settings2 SettingsScreen): the proxy releases and the app's
 * version from the update server, the device's version, and whether the last check failed (state).
 */
class UpdateViewModel : ViewModel() {
    val message = mutableStateOf("")
    val loading = mutableStateOf(false)
    val state = mutableStateOf(false)
    val releases = mutableStateListOf<ReleaseInfo>()
    val latestRelease = mutableStateOf<ReleaseInfo?>(null)
    val assets = mutableStateListOf<ReleaseAsset>()
    val swInfo = mutableStateOf<AppVersionInfo?>(null)
    val status = mutableStateOf<Version?>(null)
    val downloader = Downloader()
    var apkFile: File? = null
    /** Emits when the app may not install packages yet, so the page opens that setting. */
    val flow = MutableSharedFlow<Unit>()

    /** The link, whose context is the application's (strings, cache directory). */
    fun getApp() = TunnelService

    /** Downloads the release's archive, checks its SHA-256 and uploads it to aa-proxy, which then applies it. */
    fun updateProxy(asset: ReleaseAsset) {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) { archiveDownloadCoroutine(this@UpdateViewModel, asset) }
    }

    /** Downloads the app's APK from [url] and opens the installer on it (ApkDownloadCoroutine). */
    fun updateApp(url: String) {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) { apkDownloadCoroutine(this@UpdateViewModel, url) }
    }

    /** Checks again (UpdateCheckCoroutine): releases, app version and, with a live tunnel, the device's version. */
    fun refresh() {
        releases.clear()
        assets.clear()
        state.value = false
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) { updateCheckCoroutine(this@UpdateViewModel) }
    }
}
