// Stand-in for Compose UI's InputModeManagerImpl: holds the current input mode as state.
package unnamed;

public final class LazyModeSource implements ModeSource {
    public final ObservedState mode;

    public LazyModeSource(ModeValue mode) {
        this.mode = new ObservedState(mode);
    }
}
