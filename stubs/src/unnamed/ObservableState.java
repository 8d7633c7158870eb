// Stand-in for kotlinx.coroutines' StateFlow of a subscriber count.
package unnamed;

public interface ObservableState extends kotlinx.coroutines.flow.Flow<Object> {
}
