// Stand-in for Kotlin's Sequence type as seen through a sequence wrapper (asSequence).
package unnamed;

public interface SequenceWrapper extends ItemSequence {
}
