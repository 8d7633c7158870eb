// Stand-in for Kotlin's continuation of a suspended scroll call.
package unnamed;

public interface ContinuationHandle {
}
