/*
 * Runs a ConnectionCallback block through CoroutineLauncher.withContext inside a RunnerTask built
 * with TaskMode.Default, the runner and the block. Each runner owns a pending reference, initially
 * null, and a mutex from MutexFactory, both reachable by RunnerTask through the runner.
 */
package app.tasks;

import app.coroutine.context.Continuation;
import functions.ConnectionCallback;
import launching.CoroutineLauncher;
import locks.Mutex;
import locks.MutexFactory;
import java.util.concurrent.atomic.AtomicReference;

public final class SuspendRunner {

    public final AtomicReference pending = new AtomicReference(null);
    public final Mutex mutex = MutexFactory.create();

    public static Object run(SuspendRunner runner, ConnectionCallback block, Continuation continuation) {
        TaskMode mode = TaskMode.Default;
        // Throws NullPointerException for a null runner before any task is built.
        runner.getClass();
        return CoroutineLauncher.withContext(
                new RunnerTask(mode, runner, block, null), continuation);
    }
}
