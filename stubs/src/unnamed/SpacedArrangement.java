// Stand-in for Compose foundation's Arrangement.spacedBy.
package unnamed;

public final class SpacedArrangement {
    public final float space;

    public SpacedArrangement(float space) {
        this.space = space;
    }
}
