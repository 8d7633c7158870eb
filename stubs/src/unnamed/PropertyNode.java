// Stand-in for Compose UI's FocusPropertiesModifierNode.
package unnamed;

public interface PropertyNode {
    void applyProperties(PropertyScope writer);
}
