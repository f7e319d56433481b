/*
 * Runnable that moves a SystemForegroundService into the foreground, using the notification id,
 * notification and service type captured at construction. run picks a start path based on the
 * device's API level.
 */
package work.foreground;

import android.app.Notification;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundStartRunnable implements Runnable {
    public final SystemForegroundService service;
    public final int notificationId;
    public final Notification notification;
    public final int foregroundServiceType;

    public ForegroundStartRunnable(SystemForegroundService systemForegroundService, int notificationId, Notification notification, int foregroundServiceType) {
        this.service = systemForegroundService;
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override
    public final void run() {
        int sdkInt = Build.VERSION.SDK_INT;
        int type = this.foregroundServiceType;
        Notification notification = this.notification;
        int id = this.notificationId;
        SystemForegroundService systemForegroundService = this.service;
        // ForegroundServiceStartNotAllowedException exists only from API 31. So API 31 and above
        // go through the helper that catches it, while API 30 and below use the legacy helper.
        // Both helpers receive the same four values.
        if (sdkInt >= 31) {
            ForegroundServiceCompat.startForegroundCompat(systemForegroundService, id, notification, type);
        } else {
            ForegroundServiceLegacy.startForegroundLegacy(systemForegroundService, id, notification, type);
        }
    }
}
