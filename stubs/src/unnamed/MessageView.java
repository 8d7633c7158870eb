// Stand-in for a generated protobuf-lite MessageOrBuilder interface.
package unnamed;

public interface MessageView {
    LiteMessage getValue();
}
