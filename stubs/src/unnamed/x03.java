// Stand-in for the Compose text field's undo manager: e marks the next snapshot to be kept, under this source's short name.
package unnamed;

public final class x03 {
    public boolean e;
}
