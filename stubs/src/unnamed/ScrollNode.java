// Stand-in for Compose foundation's scrollable node: the scrolling state its drags and flings act on.
package unnamed;

public class ScrollNode {
    public final ScrollBehavior scrollLogic;

    public ScrollNode(ScrollBehavior scrollLogic) {
        this.scrollLogic = scrollLogic;
    }
}
