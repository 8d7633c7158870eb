// Stand-in for the Compose runtime's node applier: the node operations act on.
package unnamed;

public class NodeApplier {
    public Object current;

    public NodeApplier(Object current) {
        this.current = current;
    }
}
