// Stand-in for Compose foundation's magnifier anchor: its size and offset, as packed values.
package unnamed;

public class ItemLayout {
    public long size;
    public long offset;

    public long size() {
        return size;
    }
}
