// Stand-in for Compose UI's FocusProperties (canFocus).
package unnamed;

public interface PropertyScope {
    void setFlag(boolean canFocus);
}
