// Stand-in for Compose UI's InputModeManager.
package unnamed;

public interface ModeSource {
}
