// Stand-in for the library's tracked value source.
package unnamed;

public interface TrackedSource extends ValueSource {
}
