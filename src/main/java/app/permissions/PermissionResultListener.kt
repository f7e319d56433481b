/*
 * Turns the car library's permission result into exactly one of two plain callbacks.
 */
package app.permissions

import androidx.car.app.OnRequestPermissionsListener

/** Answers a car permission request: onGranted when every permission was granted, else onDenied. */
class PermissionResultListener(val onGranted: () -> Unit, val kind: Int, val onDenied: () -> Unit) :
    OnRequestPermissionsListener {
    override fun onRequestPermissionsResult(grantedPermissions: List<String>, rejectedPermissions: List<String>) {
        // A single rejection is enough for onDenied; a result with nothing rejected counts as
        // granted.
        if (rejectedPermissions.isEmpty()) onGranted() else onDenied()
    }
}
