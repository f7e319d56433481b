package app.startup;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

/**
 * Choreographer frame callback that schedules a delayed startup task.
 * <p>
 * When the frame is drawn, this callback posts a {@link StartupTask}
 * on the main looper with a random delay between 5 and 6 seconds.
 */
public final class DelayedFrameCallback implements Choreographer.FrameCallback {

    public final ProfileInstallerInitializer profileInstaller;
    public final Context appContext;

    /**
     * Creates a DelayedFrameCallback.
     *
     * @param profileInstaller the profile installer initializer
     * @param appContext       the application context
     */
    public DelayedFrameCallback(ProfileInstallerInitializer profileInstaller, Context appContext) {
        this.profileInstaller = profileInstaller;
        this.appContext = appContext;
    }

    /**
     * Called on the frame callback; schedules the startup task after about 5 seconds.
     *
     * @param frameTimeNanos the time that the current frame was displayed
     */
    @Override
    public final void doFrame(long frameTimeNanos) {
        // The result of getClass() is unused; the call only makes a null profileInstaller throw
        // NullPointerException here.
        profileInstaller.getClass();
        // Handler.createAsync needs API 28 or later.
        Handler handler = Handler.createAsync(Looper.getMainLooper());
        // Math.max(1000, 1) is always 1000, so the jitter is 0 to 999 ms. Adding 5000 gives 5000
        // to 5999 ms; for example, 437 becomes 5437.
        int delay = new Random().nextInt(Math.max(1000, 1));
        handler.postDelayed(new StartupTask(appContext, 0), delay + 5000);
    }
}
