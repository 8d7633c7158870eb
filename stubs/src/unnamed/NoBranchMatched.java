// Stand-in for Kotlin's NoWhenBranchMatchedException.
package unnamed;

public final class NoBranchMatched extends RuntimeException {
}
