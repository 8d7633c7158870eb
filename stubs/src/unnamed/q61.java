// Stand-in for Compose's Key equality, under this source's short name.
package unnamed;

public final class q61 {
    public static boolean a(long key, long other) {
        return key == other;
    }
}
