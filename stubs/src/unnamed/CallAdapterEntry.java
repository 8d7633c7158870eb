// Stand-in for a call-adapter factory entry of the serialization setup, tagged with its kind.
package unnamed;

public final class CallAdapterEntry {
    public CallAdapterEntry(int kind) {
    }
}
