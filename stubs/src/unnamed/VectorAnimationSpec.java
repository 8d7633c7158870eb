// Stand-in for Compose animation's VectorizedAnimationSpec.
package unnamed;

/**
 * Unlike Compose's VectorizedAnimationSpec, this declares no methods.
 */
public interface VectorAnimationSpec {
}
