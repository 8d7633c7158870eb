// Stand-in for Compose UI's child-list mutation callback.
package unnamed;

public interface ChangeListener {
    void onChange();
}
