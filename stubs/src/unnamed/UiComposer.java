// Stand-in for the Compose runtime's composer: records groups, nodes and remembered values.
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public class UiComposer {
    /** A recorded group: its key, its remembered values, its child groups and, for a node group, its node. */
    public static final class Group {
        public final int key;
        public final boolean isNode;
        public UiNode node;
        public final ArrayList<Object> slots = new ArrayList<>();
        public final ArrayList<Group> children = new ArrayList<>();

        Group(int key, boolean isNode) {
            this.key = key;
            this.isNode = isNode;
        }
    }

    private static final class Frame {
        final Group group;
        final boolean inserting;
        final int hash;
        int slot;
        int child;
        boolean readExisting;

        Frame(Group group, boolean inserting, int hash) {
            this.group = group;
            this.inserting = inserting;
            this.hash = hash;
        }
    }

    private static final class NodeFrame {
        final UiNode node;
        int emitted;

        NodeFrame(UiNode node) {
            this.node = node;
        }
    }

    public final Context context;
    public final UiNode rootNode;
    public final Group root = new Group(0, false);
    public final LocalValueMap locals = new LocalValueMap();
    public boolean inserting;
    public int compoundKeyHash;
    private boolean composing;
    private final ArrayList<Frame> frames = new ArrayList<>();
    private final ArrayList<NodeFrame> nodes = new ArrayList<>();

    public UiComposer(Context context, UiNode rootNode) {
        this.context = context;
        this.rootNode = rootNode;
    }

    /** Runs content from the root; the first pass inserts, later passes walk and update what was recorded. */
    public void compose(Factory content) {
        frames.clear();
        nodes.clear();
        boolean first = root.slots.isEmpty() && root.children.isEmpty();
        frames.add(new Frame(root, first, 0));
        nodes.add(new NodeFrame(rootNode));
        inserting = first;
        compoundKeyHash = 0;
        composing = true;
        try {
            content.invoke(this, 0);
            end(false);
        } finally {
            composing = false;
        }
    }

    private Frame top() {
        return frames.get(frames.size() - 1);
    }

    private NodeFrame nodeTop() {
        return nodes.get(nodes.size() - 1);
    }

    private void startGroup(int key, boolean isNode) {
        Frame parent = top();
        ArrayList<Group> children = parent.group.children;
        boolean ins = parent.inserting;
        Group group = null;
        if (!ins && parent.child < children.size()) {
            Group old = children.get(parent.child);
            if (old.key == key && old.isNode == isNode) {
                group = old;
            } else {
                removeGroup(parent, parent.child);
            }
        }
        if (group == null) {
            group = new Group(key, isNode);
            children.add(parent.child, group);
            ins = true;
        }
        parent.child++;
        frames.add(new Frame(group, ins, compoundKeyHash));
        inserting = ins;
        compoundKeyHash = Integer.rotateLeft(compoundKeyHash, 3) ^ key;
    }

    public void startReplaceGroup(int key) {
        startGroup(key, false);
    }

    public void startReusableNode() {
        startGroup(125, true);
    }

    public void startNode() {
        startGroup(125, true);
    }

    /** Closes the current group; groups and values this pass did not reach are dropped, with their nodes. */
    public void end(boolean isNode) {
        Frame frame = top();
        if (!frame.inserting) {
            while (frame.group.children.size() > frame.child) {
                removeGroup(frame, frame.child);
            }
            while (frame.group.slots.size() > frame.slot) {
                // Dropped values get no RememberObserver callbacks here, whereas Compose calls
                // onForgotten on those it discards.
                frame.group.slots.remove(frame.group.slots.size() - 1);
            }
        }
        if (isNode) {
            nodes.remove(nodes.size() - 1);
        }
        frames.remove(frames.size() - 1);
        compoundKeyHash = frame.hash;
        inserting = !frames.isEmpty() && top().inserting;
    }

    private static int topNodes(Group group) {
        if (group.isNode) {
            return 1;
        }
        int count = 0;
        for (Group child : group.children) {
            count += topNodes(child);
        }
        return count;
    }

    private void removeGroup(Frame frame, int index) {
        Group group = frame.group.children.remove(index);
        int count = topNodes(group);
        if (count > 0) {
            NodeFrame parent = nodeTop();
            NodeApplier applier = new NodeApplier(parent.node);
            // The nodes are removed at once through a fresh applier, whereas Compose defers
            // removal until its changes are applied.
            RemoveRangeOperation.REMOVE_RANGE.execute(new OperationArgs(parent.emitted, count), applier, null, null);
        }
    }

    public void createNode(NodeConstructor factory) {
        // The node is built and inserted into its parent at once; Compose's Composer records
        // creation and insertion as changes that its applier carries out after composition.
        UiNode node = (UiNode) factory.create();
        top().group.node = node;
        NodeFrame parent = nodeTop();
        parent.node.insertChild(parent.emitted++, node);
        nodes.add(new NodeFrame(node));
    }

    public void useNode() {
        nodeTop().emitted++;
        nodes.add(new NodeFrame(top().group.node));
    }

    /** Applies a setter to the node being emitted. */
    public void apply(Object value, NodeSetter setter) {
        // The setter runs at once, whereas Compose records it to run when its applier applies
        // changes.
        setter.set(nodeTop().node, value);
    }

    /** The stand-in recomposes from the root with every scope invalid, so a pass never skips. */
    public boolean isSkipping() {
        return !inserting && !composing;
    }

    public void skipToGroupEnd() {
        Frame frame = top();
        for (int i = frame.child; i < frame.group.children.size(); i++) {
            nodeTop().emitted += topNodes(frame.group.children.get(i));
        }
        frame.child = frame.group.children.size();
        frame.slot = frame.group.slots.size();
    }

    public Object rememberedValue() {
        Frame frame = top();
        if (frame.slot < frame.group.slots.size()) {
            frame.readExisting = true;
            return frame.group.slots.get(frame.slot++);
        }
        frame.readExisting = false;
        return ComposerConstants.empty;
    }

    public void updateRememberedValue(Object value) {
        Frame frame = top();
        if (frame.readExisting) {
            frame.group.slots.set(frame.slot - 1, value);
        } else {
            frame.group.slots.add(frame.slot++, value);
        }
        frame.readExisting = false;
    }

    public boolean changed(Object value) {
        Object previous = rememberedValue();
        if (previous == ComposerConstants.empty || !ObjectEquality.areEqual(previous, value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public boolean changedInstance(Object value) {
        Object previous = rememberedValue();
        if (previous != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public Object consume(CompositionLocalRef local) {
        return locals.containsKey(local) ? locals.get(local) : local.defaultValue.invoke();
    }

    public LocalValueMap currentLocalMap() {
        return locals;
    }
}
