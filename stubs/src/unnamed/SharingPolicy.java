// Stand-in for kotlinx.coroutines' SharingStarted: turns a subscriber count into start/stop commands.
package unnamed;

public interface SharingPolicy {
    ValueFlow createFlow(ObservableState subscriptionCount);
}
