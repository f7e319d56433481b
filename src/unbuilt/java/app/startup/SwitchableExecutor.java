package app.startup;

import app.concurrent.MainThreadExecutor;

import java.util.concurrent.Executor;

/**
 * Executor whose behaviour depends on its mode.
 * <p>
 * Mode 0 runs tasks directly on the calling thread, mode 1 drops them,
 * and any other mode hands them to the shared executor.
 */
public final class SwitchableExecutor implements Executor {

    public final int mode;

    /**
     * Creates a SwitchableExecutor.
     *
     * @param mode 0=inline, 1=drop, other=shared executor
     */
    public SwitchableExecutor(int mode) {
        this.mode = mode;
    }

    /**
     * Does nothing with the task.
     *
     * @param task the runnable
     */
    private final void runInline(Runnable task) {
    }

    /**
     * Runs, drops or forwards the task, depending on the mode.
     *
     * @param command the task to execute
     */
    @Override
    public final void execute(Runnable command) {
        switch (mode) {
            case 0:
                // Mode 0 runs the task synchronously on the caller's thread, so any exception from
                // the task reaches the caller of execute.
                command.run();
                break;
            case 1:
                // Mode 1 discards the task: it never runs and nothing is reported back.
                break;
            default:
                MainThreadExecutor.getInstance().mDefaultExecutor.executor.execute(command);
                break;
        }
    }
}
