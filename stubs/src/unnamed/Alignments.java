// Stand-in for Compose UI's Alignment constants.
package unnamed;

public final class Alignments {
    public static final Object columnAlign = "Start";
    public static final Object boxAlign = "TopStart";
}
