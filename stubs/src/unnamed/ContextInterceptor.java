// Stand-in for Kotlin's continuation interceptor context element.
package unnamed;

public interface ContextInterceptor extends ContextElement {
}
