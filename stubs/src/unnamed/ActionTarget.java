// Stand-in for the target a content slot's labelled action acts on.
package unnamed;

public interface ActionTarget {
}
