/*
 * Immutable SourceHolder whose getSource and getDispatcher return the TrackedSource and
 * TaskDispatcher given to its constructor, unchanged.
 */
package unnamed;

public final class SourceDispatcherHolder extends SourceHolder {
    public final TaskDispatcher dispatcher;
    public final TrackedSource source;

    public SourceDispatcherHolder(TrackedSource source, TaskDispatcher dispatcher) {
        this.source = source;
        this.dispatcher = dispatcher;
    }

    @Override
    public final TaskDispatcher getDispatcher() {
        return this.dispatcher;
    }

    @Override
    public final ValueSource getSource() {
        return this.source;
    }
}
