// Stand-in for the library's value-source type that a SourceHolder exposes.
package unnamed;

public interface ValueSource {
}
