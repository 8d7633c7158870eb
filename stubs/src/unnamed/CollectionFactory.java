// Stand-in for a library's collection factory with its initial buffer size.
package unnamed;

public interface CollectionFactory {
    Object createSet();

    int getBufferSize();
}
