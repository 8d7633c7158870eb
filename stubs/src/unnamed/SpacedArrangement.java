// Stand-in for Compose foundation's Arrangement.spacedBy; nothing is laid out, so the space is not kept.
package unnamed;

public final class SpacedArrangement {
    public SpacedArrangement(float space) {
    }
}
