// Stand-in for Compose UI's TransformedText: the shown text and its offset mapping.
package unnamed;

public final class TransformedValue {
    public final StyledText text;

    public TransformedValue(StyledText text, Object offsetMapping) {
        this.text = text;
    }
}
