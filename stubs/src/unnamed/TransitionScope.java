// Stand-in for Compose animation's AnimatedContentScope.
package unnamed;

public interface TransitionScope {
}
