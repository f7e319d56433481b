/*
 * Keeps the work configuration and a ComponentName naming SystemJobService in the app's package. A
 * logger tag is registered once, when the class loads.
 */
package app.work.jobs;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import work.WorkConfig;
import work.WorkLogger;

public final class JobInfoConverter {
    public final WorkConfig config;
    public final ComponentName componentName;

    static {
        WorkLogger.tag("SystemJobInfoConverter");
    }

    public JobInfoConverter(Context context, WorkConfig config) {
        this.config = config;
        // The application context supplies the package for the component name.
        Context applicationContext = context.getApplicationContext();
        this.componentName = new ComponentName(applicationContext, SystemJobService.class);
    }
}
