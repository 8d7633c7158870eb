// Stand-in for the Compose runtime's operation arguments.
package unnamed;

public final class OperationArgs {
    private final int[] ints;

    public OperationArgs(int... ints) {
        this.ints = ints;
    }

    public int getInt(int index) {
        return ints[index];
    }
}
