/*
 * Dialog click handler that asks for a batch of runtime permissions through the static launcher
 * AppHelpers.pendingSession. The batch depends on the mode given at construction, not on the
 * button that was clicked. Mode 1 asks for fine location and classic Bluetooth. Any other non-zero
 * mode asks for Bluetooth scan and connect plus notifications. Both batches also ask for network
 * state and the car vendor extension.
 */
package app.feature;

import android.content.DialogInterface;

import com.github.braravex.aaproxycompanion.MainActivity;

import androidx.activity.result.ActivityResultLauncher;

import app.util2.AppHelpers;

public final class PermissionRequestListener implements DialogInterface.OnClickListener {
    public final int which;

    public PermissionRequestListener(int which) {
        this.which = which;
    }

    private final void ignoreClick(DialogInterface dialog, int which) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.which) {
            // Mode 0 gives the click no effect.
            case 0:
                break;
            case 1:
                int stable = MainActivity.stable;
                ActivityResultLauncher<String[]> localActivityManager = AppHelpers.pendingSession;
                // The launcher is static and may be unset; when it is null the click does nothing.
                if (localActivityManager != null) {
                    localActivityManager.launch(new String[]{
                            "android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.BLUETOOTH",
                            "android.permission.ACCESS_NETWORK_STATE",
                            "com.google.android.gms.permission.CAR_VENDOR_EXTENSION"
                    });
                    return;
                }
                return;
            // Case 2 and every unlisted mode share this request.
            case 2:
            default:
                int stable1 = MainActivity.stable;
                ActivityResultLauncher<String[]> localActivityManager1 = AppHelpers.pendingSession;
                if (localActivityManager1 != null) {
                    localActivityManager1.launch(new String[]{
                            "android.permission.BLUETOOTH_SCAN",
                            "android.permission.BLUETOOTH_CONNECT",
                            "android.permission.POST_NOTIFICATIONS",
                            "android.permission.ACCESS_NETWORK_STATE",
                            "com.google.android.gms.permission.CAR_VENDOR_EXTENSION"
                    });
                }
        }
    }

}
