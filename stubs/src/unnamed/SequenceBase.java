// Stand-in for the Kotlin stdlib's sequence function facade that SequenceUtils extends.
package unnamed;

public abstract class SequenceBase {
}
