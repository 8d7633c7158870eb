// Stand-in for AndroidX navigation-compose's composable destination: its animated content.
package unnamed;

public class ComposableDestination {
    /** The destination's composable content. */
    public interface Content {
        void render(TransitionScope scope, BackStackEntry entry, UiComposer composer, int changed);
    }

    public final Content content;

    public ComposableDestination(Content content) {
        this.content = content;
    }
}
