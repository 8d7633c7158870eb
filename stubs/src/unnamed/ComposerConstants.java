// Stand-in for the Compose runtime's Composer companion (the empty-slot marker).
package unnamed;

public final class ComposerConstants {
    public static final EmptyMarker empty = new EmptyMarker();
}
