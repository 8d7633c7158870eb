// Stand-in for Compose foundation's platform magnifier: whether it is attached, shown, and where.
package unnamed;

public class Overlay {
    public boolean attached;
    public boolean shown;
    public long size;
    public long offset;
    public OverlayStyle style;

    public boolean isAttached() {
        return attached;
    }
}
