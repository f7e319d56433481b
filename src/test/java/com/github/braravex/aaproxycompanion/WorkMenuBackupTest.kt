/*
 * Backs up the device's config through the Work tab menu, changes it, restores it with the upload
 * item, then exports the saved backup to a document and checks the exported bytes match the file
 * on disk. Each menu action waits on a condition before the next one, and settled() follows every
 * wait so the next menu opens on a quiet screen.
 */
package com.github.braravex.aaproxycompanion

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.bt.DeviceLink
import app.settings2.SettingsStore
import com.github.braravex.aaproxycompanion.service.apis.models.SETTINGS_KEYS
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File

/** The Work tab menu's backup items against the device stand-in (its own class: see menu()). */
@RunWith(RobolectricTestRunner::class)
class WorkMenuBackupTest {
    @Test
    fun backupThenUploadRestoresTheDevicesConfigAndExportWritesTheSameBytes() {
        val device = device()
        device.config["ssid"] = "backed-up"
        val activity = workTab()
        // The backup item's label takes an argument, here the unknown string. menu() matches
        // labels exactly, so this formatted text must equal what the menu shows.
        activity.menu(activity.getString(R.string.menu_backup, activity.getString(R.string.unknown)))
        DeviceLink.await("backup not saved") { SettingsStore.get(activity, SETTINGS_KEYS.LAST_BACKUP) != null }
        activity.settled()
        device.config["ssid"] = "changed"
        activity.menu(activity.getString(R.string.menu_upload_backup))
        DeviceLink.await("backup not restored") { device.config["ssid"] == "backed-up" }
        activity.settled()

        val exported = ByteArrayOutputStream()
        val uri = Uri.parse("content://documents/backup.zip")
        // Writes the app makes to this uri through the content resolver land in exported.
        shadowOf(activity.contentResolver).registerOutputStream(uri, exported)
        activity.menu(activity.getString(R.string.menu_export_backup))
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        val saved = File(activity.getExternalFilesDir("backup"), "backup.zip").readBytes()
        // The size check keeps an empty stream from matching an empty file before the app has
        // written anything; saved is read once and compared on each poll.
        DeviceLink.await("backup not exported") { exported.size() > 0 && exported.toByteArray().contentEquals(saved) }
        activity.settled()
    }
}
