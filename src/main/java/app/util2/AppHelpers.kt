package app.util2

import androidx.activity.result.ActivityResultLauncher

object AppHelpers {
    /** MainActivity's launcher for runtime permission requests (PermissionRequestListener). */
    @JvmField
    var pendingSession: ActivityResultLauncher<Array<String>>? = null
}
