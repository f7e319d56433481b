/*
 * Builds one lazy value when the class loads, requested with LazyThreadSafetyMode.NONE from
 * holderInitializer, and exposes it as defaultValue.
 */
package app.ui.theme;

import app.concurrent.TaskExecutor;

import common.LazyThreadSafetyMode;

public abstract class LazyNoneHolder {

    public static final Object defaultValue;

    static {
        Object lazyValue = TaskExecutor.lazy(LazyThreadSafetyMode.NONE, LazyInitializers.holderInitializer);

        defaultValue = lazyValue;
    }
}
