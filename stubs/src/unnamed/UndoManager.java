// Stand-in for the Compose text field's undo manager: forceNextSnapshot marks the next snapshot to be kept.
package unnamed;

public final class UndoManager {
    public boolean forceNextSnapshot;
}
