// Stand-in for AndroidX Navigation's NavGraphImpl: a graph's children by id and its start destination.
package unnamed;

public final class GraphState {
    public final Object graph;
    public final NodeArray nodes = new NodeArray();
    public int startId;
    public Object startRoute;
    public Object startDisplayName;

    public GraphState(NavGraph graph) {
        this.graph = graph;
    }

    public Destination findNodeById(int id) {
        Destination node = (Destination) nodes.get(id);
        if (node == null && ((NavGraph) graph).parent != null) {
            node = ((NavGraph) graph).parent.nodeState.findNodeById(id);
        }
        return node;
    }

    /** Finds a child by route, then in child graphs, then (when searchParents) in the parent graph. */
    public Destination findNodeByRoute(String route, boolean searchParents) {
        for (int i = 0; i < nodes.size(); i++) {
            Destination node = (Destination) nodes.valueAt(i);
            // Only an equal route string matches here, whereas Navigation also matches a route
            // whose arguments fill in a destination's route pattern.
            if (route.equals(node.impl.route)) {
                return node;
            }
        }
        for (int i = 0; i < nodes.size(); i++) {
            Object node = nodes.valueAt(i);
            if (node instanceof NavGraph) {
                Destination found = ((NavGraph) node).nodeState.findNodeByRoute(route, false);
                if (found != null) {
                    return found;
                }
            }
        }
        NavGraph parent = ((NavGraph) graph).parent;
        return searchParents && parent != null ? parent.nodeState.findNodeByRoute(route, true) : null;
    }

    /** The best of own, the children's matches (skipping lastVisited) and, when searchParent, the parent's. */
    public DestinationMatch bestMatch(DestinationMatch own, LinkRequest request, boolean searchParent, Destination lastVisited) {
        DestinationMatch best = own;
        for (int i = 0; i < nodes.size(); i++) {
            Destination node = (Destination) nodes.valueAt(i);
            if (ObjectEquality.areEqual(node, lastVisited)) {
                continue;
            }
            DestinationMatch match = node instanceof NavGraph
                    ? ((NavGraph) node).resolveWith(request, (NavGraph) graph) : node.matchRequest(request);
            best = better(best, match);
        }
        NavGraph parent = ((NavGraph) graph).parent;
        if (searchParent && parent != null && !parent.equals(lastVisited)) {
            best = better(best, parent.resolveWith(request, (NavGraph) graph));
        }
        return best;
    }

    private static DestinationMatch better(DestinationMatch first, DestinationMatch second) {
        if (first == null) {
            return second;
        }
        // Because every DestinationMatch compares equal here, a later match never replaces a
        // non-null first, so the earliest non-null match is kept.
        return second != null && second.compareTo(first) > 0 ? second : first;
    }
}
