// Stand-in for a library's shared pool of reusable buffers, sized at creation.
package unnamed;

public final class CodedValue {
    public final int capacity;

    public CodedValue(int capacity) {
        this.capacity = capacity;
    }
}
