// Stand-in for Kotlin's combined coroutine context: one element on top of the rest.
package unnamed;

/**
 * Lacks equals and hashCode, so contexts with equal elements compare by identity, unlike Kotlin's
 * CombinedContext, which compares their elements.
 */
public final class CombinedExecutionContext implements ExecutionContext {
    public final ContextElement element;
    public final ExecutionContext rest;

    public CombinedExecutionContext(ContextElement element, ExecutionContext rest) {
        this.element = element;
        this.rest = rest;
    }

    @Override
    public ContextElement get(Object key) {
        ContextElement found = element.get(key);
        return found != null ? found : rest.get(key);
    }

    @Override
    public Object fold(Object initial, Factory operation) {
        return operation.create(rest.fold(initial, operation), element);
    }

    @Override
    public ExecutionContext minusKey(Object key) {
        if (element.get(key) != null) {
            return rest;
        }
        ExecutionContext left = rest.minusKey(key);
        return left == rest ? this : left == EmptyExecutionContext.INSTANCE ? element : new CombinedExecutionContext(element, left);
    }

    @Override
    public String toString() {
        return "[" + fold("", new DependencyFactory(0, (byte) 0)) + "]";
    }
}
