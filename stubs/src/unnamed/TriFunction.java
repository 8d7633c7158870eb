// Stand-in for Kotlin's three-argument function type.
package unnamed;

public interface TriFunction extends ScopedContent {
}
