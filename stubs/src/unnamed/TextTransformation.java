// Stand-in for Compose UI's VisualTransformation.
package unnamed;

public interface TextTransformation {
    TransformedValue filter(StyledText text);
}
