// Stand-in for Kotlin's Intrinsics.areEqual, under this source's short name.
package unnamed;

public final class g41 {
    public static boolean l(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }
}
