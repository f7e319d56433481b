package state

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.github.braravex.aaproxycompanion.service.apis.models.SETTINGS_KEYS

/** The app settings page's values by key (Compose's SnapshotStateMap), as the settings fields edit them. */
typealias SettingsMap = SnapshotStateMap<SETTINGS_KEYS, String>
