package app.startup;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Utility for getting PackageInfo for the current app.
 */
public abstract class PackageInfos {

    /**
     * Gets the PackageInfo of the current app using the provided PackageManager.
     *
     * @param manager the package manager
     * @param context the context (used for getPackageName)
     * @return the PackageInfo
     * @throws PackageManager.NameNotFoundException if the package is not found
     */
    public static PackageInfo getPackageInfo(PackageManager manager, Context context) throws PackageManager.NameNotFoundException {
        // PackageInfoFlags.of needs API 33 or later. Flags 0 request no optional fields.
        // NameNotFoundException propagates to the caller.
        return manager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0));
    }
}
