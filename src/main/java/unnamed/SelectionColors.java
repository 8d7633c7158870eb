/*
 * Immutable pair of packed long colors for text selection handles and background, compared with
 * ColorOps.areEqual and printed through ColorOps.describe.
 */
package unnamed;

public final class SelectionColors {

    public final long handleColor;
    public final long backgroundColor;

    public SelectionColors(long selectionHandleColor, long selectionBackgroundColor) {
        this.handleColor = selectionHandleColor;
        this.backgroundColor = selectionBackgroundColor;
    }


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SelectionColors(selectionHandleColor=");
        StringHelpers.appendValue(handleColor, builder, ", selectionBackgroundColor=");
        return builder.append((Object) ColorOps.describe(backgroundColor)).append(')').toString();
    }

    @Override
    public int hashCode() {
        int seed = ColorOps.hashSeed;
        // Combines the two fields in the usual data-class way: the handle hash times 31, plus the
        // background hash.
        return Long.hashCode(backgroundColor) + (Long.hashCode(handleColor) * 31);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SelectionColors)) return false;
        return ColorOps.areEqual(handleColor, ((SelectionColors)other).handleColor)
                && ColorOps.areEqual(backgroundColor, ((SelectionColors)other).backgroundColor);
    }
}
