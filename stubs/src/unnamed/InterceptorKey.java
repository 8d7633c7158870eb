// Stand-in for the key of Kotlin's continuation interceptor context element.
package unnamed;

public final class InterceptorKey {
    public static final InterceptorKey INSTANCE = new InterceptorKey();
}
