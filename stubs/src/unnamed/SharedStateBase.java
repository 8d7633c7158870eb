// Stand-in for the coroutines library's base of shared-flow state.
package unnamed;

public abstract class SharedStateBase {
}
