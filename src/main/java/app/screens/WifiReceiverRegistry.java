/*
 * Registers one shared broadcast receiver for the WIFI_CONNECTED action, at most once per process.
 * An atomic flag guards the registration, and every caller shares the static receiver instance.
 */
package app.screens;

import android.content.Context;
import android.content.IntentFilter;

import java.util.concurrent.atomic.AtomicBoolean;

import app.util.ContextUtils;

public abstract class WifiReceiverRegistry {
    public static long lastConnectedMillis;
    public static final ConfigBroadcastReceiver receiver = new ConfigBroadcastReceiver();
    public static final AtomicBoolean registered = new AtomicBoolean(false);

    public static final void register(Context context) {
        // compareAndSet lets only the first caller, even under concurrency, register. The flag is
        // never reset, so later calls return at once.
        if (!registered.compareAndSet(false, true)) return;
        // The application context keeps the registration from being tied to the lifetime of the
        // caller's own context.
        Context appContext = context.getApplicationContext();
        IntentFilter filter = new IntentFilter("com.github.sampledev.aaproxycompanion.WIFI_CONNECTED");
        ContextUtils.INSTANCE.registerReceiver(appContext, receiver, filter);
    }
}
