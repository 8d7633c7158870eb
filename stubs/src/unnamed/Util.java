// Stand-in for Kotlin's enum-entry and string helpers as this source calls them (entries numbered from 1).
package unnamed;

public final class Util {
    /** The entries 1..count of an enum compiled to numbers. */
    public static int[] values(int count) {
        int[] entries = new int[count];
        for (int i = 0; i < count; i++) {
            entries[i] = i + 1;
        }
        return entries;
    }

    public static int ordinal(int entry) {
        return entry - 1;
    }

    public static String concat(String first, Object second) {
        return first + second;
    }
}
