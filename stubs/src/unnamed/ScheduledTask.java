// Stand-in for kotlinx.coroutines' event-loop delayed task: due at nanoTime, placed in a heap by index.
package unnamed;

public abstract class ScheduledTask implements Runnable {
    public long nanoTime;
    public int heapIndex;
}
