// Stand-in for Compose UI's ComposeUiNode interface holder of its companion.
package unnamed;

public final class UiNodeContract {
    public static final UiNodeFactory factory = new UiNodeFactory();
}
