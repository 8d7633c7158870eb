// Stand-in for a composable lambda with a receiver scope: (scope, composer, changed).
package unnamed;

public interface ScopedContent extends FunctionBase {
    Object invoke(Object scope, Object composer, Object changed);
}
