// Stand-in for the Runnable that hands an int result to an IntConsumer on an executor.
package unnamed;

import java.util.function.IntConsumer;

public final class IntResultRunnable implements Runnable {
    public final int result;
    public final int kind;
    public final IntConsumer consumer;

    public IntResultRunnable(int result, int kind, IntConsumer consumer) {
        this.result = result;
        this.kind = kind;
        this.consumer = consumer;
    }

    @Override
    public void run() {
        consumer.accept(result);
    }
}
