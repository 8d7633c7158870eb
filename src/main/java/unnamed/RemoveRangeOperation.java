/*
 * Node-tree operation that removes a contiguous run of children from the applier's current node,
 * reading the start index and count from its int arguments.
 */
package unnamed;

public final class RemoveRangeOperation extends NodeOperation {
    /**
     * Shared instance declaring two int arguments, no object arguments and two node arguments.
     */
    public static final RemoveRangeOperation REMOVE_RANGE = new RemoveRangeOperation(2, 0, 2);

    public RemoveRangeOperation(int intArgs, int objectArgs, int nodeArgs) {
        super(intArgs, objectArgs, nodeArgs);
    }

    @Override
    public final void execute(OperationArgs args, NodeApplier applier, SlotEditor slots, RememberTracker tracker) {
        int removeIndex = args.getInt(0);
        int count = args.getInt(1);
        UiNode node = (UiNode) applier.current;
        ChildList children = node.children;
        // A negative count fails; a count of 0 removes nothing.
        if (count < 0) {
            Utils.failArgument("count (" + count + ") must be greater than 0");
            throw null;
        }
        int end = removeIndex + count;
        // Remove from the last index down so earlier indices stay valid
        for (int index = end - 1; index >= removeIndex; index--) {
            node.detachChild((UiNode) children.items.content[index]);
            children.items.removeAt(index);
            children.onChanged.onChange();
        }
    }

    @Override
    public final String operationName(int i) {
        // Names the two int arguments for descriptions; other indices go to the superclass.
        if (i == 0) {
            return "removeIndex";
        }
        if (i == 1) {
            return "count";
        }
        return super.operationName(i);
    }
}
