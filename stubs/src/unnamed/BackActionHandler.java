// Stand-in for AndroidX Activity's back-invoked and back-cancelled lambdas of the back dispatcher.
package unnamed;

public final class BackActionHandler implements Runnable {
    public final BackCallbackManager manager;
    public final int kind;

    public BackActionHandler(BackCallbackManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        // 0: invoked on API 34+, 1: cancelled, 2: invoked on API 33.
        if (kind == 1) {
            manager.dispatchBackCancelled();
        } else {
            manager.onBackPressed();
        }
    }
}
