// Stand-in for the Compose runtime's recorded change operation.
package unnamed;

public abstract class NodeOperation {
    public NodeOperation(int ints, int objects, int nodes) {
    }

    public abstract void execute(OperationArgs args, NodeApplier applier, SlotEditor slots, RememberTracker tracker);

    public String operationName(int i) {
        return "IntParameter(" + i + ")";
    }
}
