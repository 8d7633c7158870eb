// Stand-in for Compose UI's ViewConfiguration (minimum touch target size, as a packed DpSize).
package unnamed;

public interface ViewSettings {
    long touchTargetSize();
}
