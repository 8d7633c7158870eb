// Stand-in for Kotlin's marker interface of read-only mapped collections.
package unnamed;

public interface IterableMarker {
}
