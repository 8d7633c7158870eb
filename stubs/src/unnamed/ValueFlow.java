// Stand-in for kotlinx.coroutines' Flow, under the name this source gives it.
package unnamed;

public interface ValueFlow extends kotlinx.coroutines.flow.Flow<Object> {
}
