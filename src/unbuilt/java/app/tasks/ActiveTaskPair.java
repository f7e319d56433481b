/*
 * Immutable pairing of a TaskMode with the CoroutineTask it belongs to, both fixed at
 * construction.
 */
package app.tasks;

import launching.CoroutineTask;

public final class ActiveTaskPair {
    public final TaskMode mode;
    public final CoroutineTask task;

    public ActiveTaskPair(TaskMode mode, CoroutineTask task) {
        this.mode = mode;
        this.task = task;
    }
}
