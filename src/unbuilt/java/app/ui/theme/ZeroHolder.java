/*
 * Holds the int constant zero, which is set to 0 when the class loads.
 */
package app.ui.theme;

import app.concurrent.TaskExecutor;

import common.LazyThreadSafetyMode;

public abstract class ZeroHolder {
    public static final int zero;

    static {
        zero = 0;
        TaskExecutor.lazy(LazyThreadSafetyMode.NONE, LazyInitializers.zeroInitializer);
    }
}
