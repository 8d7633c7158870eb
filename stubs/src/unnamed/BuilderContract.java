// Stand-in for protobuf-lite's MessageLite.Builder interface.
package unnamed;

public interface BuilderContract {
}
