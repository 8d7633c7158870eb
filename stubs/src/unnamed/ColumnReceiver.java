// Stand-in for Compose foundation's ColumnScope instance.
package unnamed;

public final class ColumnReceiver {
    public static final ColumnReceiver instance = new ColumnReceiver();
}
