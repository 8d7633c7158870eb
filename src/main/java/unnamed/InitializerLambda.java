/*
 * Built with a kind number and holds no state.
 */
package unnamed;

/** A view model initializer whose body is chosen by kind. */
public final class InitializerLambda {
    public InitializerLambda(int kind) {
    }
}
