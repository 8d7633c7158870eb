// Stand-in for a generated protobuf-lite message type.
package unnamed;

public abstract class LiteMessage extends ProtoMessage {
}
