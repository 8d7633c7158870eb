// Stand-in for Kotlin's Sequence interface (the same type as ItemSequence).
package unnamed;

public interface ElementSequence extends ItemSequence {
}
