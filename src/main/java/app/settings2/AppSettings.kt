package app.settings2

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.update.UpdateViewModel
import com.github.braravex.aaproxycompanion.R
import navigation.SettingsRoute

/**
 * The version page (route `version`, NavigationContentLambda kind 4): the device's aa-proxy-rs
 * version, the latest release and app version from the update server (UpdateViewModel), buttons
 * that update the app and, one per release asset, aa-proxy; then the app settings.
 */
@Composable
fun SettingsScreen(modifier: Modifier, navController: NavHostController, viewModel: UpdateViewModel = viewModel()) {
    // Checks once per model, as RefreshCoroutine does.
    LaunchedEffect(viewModel) { viewModel.refresh() }
    val context = LocalContext.current
    // The app may not install packages yet (ApkDownloadCoroutine): open that setting for it.
    LaunchedEffect(viewModel) {
        viewModel.flow.collect { context.startActivity(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.packageName))) }
    }
    Column(modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        viewModel.status.value?.let { Text(stringResource(R.string.version_device, it.version, it.board ?: "")) }
        viewModel.latestRelease.value?.let { Text(stringResource(R.string.version_latest_release, it.version ?: "")) }
        viewModel.swInfo.value?.let {
            Text(stringResource(R.string.version_latest_app, it.version))
            TextButton(onClick = { viewModel.updateApp(it.url) }, enabled = !viewModel.loading.value) { Text(stringResource(R.string.version_update_app, it.version)) }
        }
        viewModel.assets.forEach { asset ->
            TextButton(onClick = { viewModel.updateProxy(asset) }, enabled = !viewModel.loading.value) { Text(stringResource(R.string.release_install, asset.board)) }
        }
        if (viewModel.message.value.isNotEmpty()) Text(viewModel.message.value)
        if (viewModel.loading.value) CircularProgressIndicator()
        if (viewModel.state.value) Text(stringResource(R.string.version_check_failed))
        TextButton(onClick = { viewModel.refresh() }, enabled = !viewModel.loading.value) { Text(stringResource(R.string.version_check)) }
        SettingsRoute.show(Modifier, navController)
    }
}
