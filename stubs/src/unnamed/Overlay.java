// Stand-in for Compose foundation's platform magnifier; the stand-in host has none, so it is never attached or shown.
package unnamed;

public class Overlay {
    public boolean isAttached() {
        return false;
    }
}
