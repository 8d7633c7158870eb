// Stand-in for the Compose text field's preferred cursor column holder.
package unnamed;

public final class TextPreparedSelectionState {
    public Object cachedX;
}
