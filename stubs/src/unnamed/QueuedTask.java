// Stand-in for OkHttp's internal concurrent Task: a named unit of work run by a task queue.
package unnamed;

public abstract class QueuedTask {
    /**
     * Both arguments are ignored, unlike OkHttp's Task, which keeps name and cancelable.
     */
    public QueuedTask(String name, boolean cancelable) {
    }

    /** Runs once; returns the delay in nanoseconds before running again, or -1 for done. */
    public abstract long runOnce();
}
