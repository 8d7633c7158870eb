// Stand-in for Compose UI's pointer scope as its timeout watcher sees it: the wait pending on it.
package unnamed

interface TimedWait {
    val waiter: CancellableTask?
}
