// Stand-in for the Compose runtime's slot-table writer (the stand-in composer keeps slots in its groups).
package unnamed;

public final class SlotEditor {
}
