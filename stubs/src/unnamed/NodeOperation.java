// Stand-in for the Compose runtime's recorded change operation.
package unnamed;

public abstract class NodeOperation {
    public final int ints;
    public final int objects;
    public final int nodes;

    public NodeOperation(int ints, int objects, int nodes) {
        this.ints = ints;
        this.objects = objects;
        this.nodes = nodes;
    }

    public abstract void execute(OperationArgs args, NodeApplier applier, SlotEditor slots, RememberTracker tracker);

    public String operationName(int i) {
        return "IntParameter(" + i + ")";
    }
}
