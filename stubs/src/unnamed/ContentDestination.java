// Stand-in for AndroidX navigation-compose's dialog destination: its composable body.
package unnamed;

public class ContentDestination {
    /** The destination's composable body. */
    public interface Body {
        void show(BackStackEntry entry, UiComposer composer, int changed);
    }

    public final Body body;

    public ContentDestination(Body body) {
        this.body = body;
    }
}
