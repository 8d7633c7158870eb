// Stand-in for Kotlin's mutable-list marker interface.
package unnamed;

public interface MutableListMarker {
}
