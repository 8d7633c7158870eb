// Stand-in for Kotlin's coroutine context: an indexed set of elements, one per key.
package unnamed;

public interface ExecutionContext {
    ContextElement get(Object key);

    Object fold(Object initial, Factory operation);

    ExecutionContext minusKey(Object key);

    default ExecutionContext plus(ExecutionContext context) {
        // Each element of context replaces this context's element under the same key.
        return context == EmptyExecutionContext.INSTANCE ? this
                : (ExecutionContext) context.fold(this, new DependencyFactory(1, (byte) 0));
    }
}
