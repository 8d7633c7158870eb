/*
 * A navigation destination that is also a graph of child destinations, kept in a GraphState with
 * nodes keyed by id plus a start id, start route and start display name. Request matching combines
 * the graph's own match with child matches through GraphState.bestMatch. Route lookup walks the
 * children, recurses into nested graphs, and can climb to parents. equals, hashCode, iterator and
 * toString all read the same GraphState.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class NavGraph extends Destination implements Iterable, IterableMarker {
    public final GraphState nodeState = new GraphState(this);
    public static final int ROOT_ID = 0;

    public NavGraph(NavigatorRegistry navigatorProvider) {
        super(navigatorProvider);
    }

    @Override
    public final DestinationMatch matchRequest(LinkRequest navDeepLinkRequest) {
        DestinationMatch ownMatch = super.matchRequest(navDeepLinkRequest);
        GraphState nodeState = this.nodeState;
        nodeState.getClass();

        // Passes false and the graph held by nodeState as the last-visited destination.
        return nodeState.bestMatch(ownMatch, navDeepLinkRequest, false, (NavGraph) nodeState.graph);
    }

    /**
     * Same as matchRequest, except the flag is true and the last-visited destination comes from
     * the caller.
     */
    public final DestinationMatch resolveWith(LinkRequest navDeepLinkRequest, Destination lastVisited) {
        DestinationMatch ownMatch = super.matchRequest(navDeepLinkRequest);

        return nodeState.bestMatch(ownMatch, navDeepLinkRequest, true, lastVisited);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other != null && other instanceof NavGraph && super.equals(other)) {
            GraphState nodeState = this.nodeState;
            int count = nodeState.nodes.size();
            GraphState otherNodeState = ((NavGraph) other).nodeState;
            // Graphs are equal only when node counts and start ids match and each node here equals
            // the node with the same id in the other graph.
            if (count == otherNodeState.nodes.size() && nodeState.startId == otherNodeState.startId) {
                NodeArray nodes = nodeState.nodes;
                nodes.getClass();
                Iterator iterator = SequenceUtils.asSequence(new IndexedIterable(3, nodes)).iterator();
                while (iterator.hasNext()) {
                    Destination node = (Destination) iterator.next();
                    // Nodes are paired by impl.id, not by position, so the order in the two node
                    // arrays does not matter.
                    if (!node.equals(otherNodeState.nodes.get(node.impl.id))) {
                        return false;
                    }
                }

                return true;
            }
        }

        return false;
    }

    /**
     * Gathers the graph's own route match, matches from every child except lastVisited, and, if
     * asked, the parent's result, then returns the largest or null when none match.
     */
    public final DestinationMatch findDestinationByRoute(String route, boolean searchParents, Destination lastVisited) {
        GraphState nodeState = this.nodeState;
        nodeState.getClass();

        NavGraph graph = (NavGraph) nodeState.graph;
        DestinationMatch destination = graph.impl.matchRoute(route);

        ArrayList validDestinations = new ArrayList();
        Iterator it = graph.iterator();

        while (true) {
            Destination node;

            do {
                NodeIterator nodeIterator = (NodeIterator) it;

                if (!nodeIterator.hasNext()) {
                    // The parent is searched with this graph as lastVisited so it skips coming
                    // back down here, and it is not searched at all when it is the graph that made
                    // the call, so the recursion never bounces between the two.
                    DestinationMatch best = (DestinationMatch) CollectionUtils.maxOrNull(ArrayUtils.filterNotNull(new DestinationMatch[]{destination, (DestinationMatch) CollectionUtils.maxOrNull(validDestinations), graph.parent != null && searchParents && !graph.parent.equals(lastVisited) ? graph.parent.findDestinationByRoute(route, true, graph) : null}));

                    return best;
                }

                node = (Destination) nodeIterator.next();
            } while (ObjectEquality.areEqual(node, lastVisited));

            DestinationMatch match;
            if (node instanceof NavGraph) {
                // Nested graphs search with searchParents false, so from here the recursion only
                // goes downward.
                match = ((NavGraph) node).findDestinationByRoute(route, false, graph);
            } else {
                node.getClass();

                match = node.impl.matchRoute(route);
            }

            if (match != null) {
                validDestinations.add(match);
            }
        }
    }

    @Override
    public final int hashCode() {
        GraphState nodeState = this.nodeState;
        // Starts from startId and folds in each key and node hash with factor 31; startId 1 with
        // one node of key 2 and hash 5 gives (1*31+2)*31+5 = 1028.
        int result = nodeState.startId;
        NodeArray nodes = nodeState.nodes;
        int count = nodes.size();
        for (int index = 0; index < count; index++) {
            result = (result * 31 + nodes.keyAt(index)) * 31 + ((Destination) nodes.valueAt(index)).hashCode();
        }

        return result;
    }

    @Override
    public final Iterator iterator() {
        GraphState nodeState = this.nodeState;
        nodeState.getClass();
        return new NodeIterator(nodeState);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(super.toString());
        GraphState nodeState = this.nodeState;
        String route = (String) nodeState.startRoute;

        nodeState.getClass();
        Destination startDestination;
        label:
        {
            // A non-blank start route is tried first, and lookup by startId is the fallback when
            // that finds no node.
            if (route != null && !StringChecks.isBlank(route)) {
                startDestination = nodeState.findNodeByRoute(route, true);
                if (startDestination != null) {
                    break label;
                }
            }

            startDestination = nodeState.findNodeById(nodeState.startId);
        }

        stringBuilder.append(" startDestination=");
        // With no node found, the text falls back to the start route, then the display name, then
        // the hex id; startId 255 prints 0xff.
        if (startDestination == null) {
            route = (String) nodeState.startRoute;
            if (route != null) {
                stringBuilder.append(route);
            } else {
                route = (String) nodeState.startDisplayName;
                if (route != null) {
                    stringBuilder.append(route);
                } else {
                    stringBuilder.append("0x" + Integer.toHexString(nodeState.startId));
                }
            }
        } else {
            stringBuilder.append("{");
            stringBuilder.append(startDestination.toString());
            stringBuilder.append("}");
        }

        return stringBuilder.toString();
    }
}
