/*
 * Sharing strategy that turns a subscription count into a stream of commands. A CommandProducer
 * runs on the latest count, and the output is filtered and then has repeated values dropped. Every
 * instance equals every other one.
 */
package unnamed;

public final class SharingStartedWhileSubscribed implements SharingStrategy {
    public SharingStartedWhileSubscribed() {
    }

    @Override
    public final FlowStream command(CountState subscriptionCount) {
        CommandProducer producer = new CommandProducer(this, null);
        int capacity = ChannelDefaults.defaultCapacity;
        OverflowPolicy overflow = OverflowPolicy.SUSPEND;
        EmptyContext context = EmptyContext.INSTANCE;
        LatestTransformFlow transformed = new LatestTransformFlow(producer, subscriptionCount, context, -2, overflow);
        InitialFilter filter = new InitialFilter(2, null, 2);
        return CommonOps.distinctValues(new PredicateFlow(transformed, filter, 2));
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof SharingStartedWhileSubscribed) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the constants 0 and Long.MAX_VALUE the way a two-field class would, giving one
        // fixed value that agrees with equals treating all instances as equal.
        int n = Long.hashCode(0);
        int n1 = Long.hashCode(Long.MAX_VALUE);
        return n * 31 + n1;
    }

    @Override
    public String toString() {
        ListBuilder values = ListBuilders.build(new ListBuilder(2));
        return StringBuilders.appendClosing(new StringBuilder("SharingStarted.WhileSubscribed("), CollectionUtils.joinToText(values, null, null, null, null, 63), ')');
    }
}
