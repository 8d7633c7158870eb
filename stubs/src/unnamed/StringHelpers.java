// Stand-in for the data-class toString helper that appends a colour and the next label.
package unnamed;

public final class StringHelpers {
    public static void appendValue(long color, StringBuilder builder, String next) {
        builder.append(ColorOps.describe(color)).append(next);
    }
}
