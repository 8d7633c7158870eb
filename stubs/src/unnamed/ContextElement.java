// Stand-in for Kotlin's coroutine context element: a context of one element under its key.
package unnamed;

public interface ContextElement extends ExecutionContext {
    Object getKey();

    @Override
    default ContextElement get(Object key) {
        return getKey().equals(key) ? this : null;
    }

    @Override
    default Object fold(Object initial, Factory operation) {
        return operation.create(initial, this);
    }

    @Override
    default ExecutionContext minusKey(Object key) {
        return getKey().equals(key) ? EmptyExecutionContext.INSTANCE : this;
    }
}
