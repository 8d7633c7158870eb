// Stand-in for the Kotlin compiler's data-class hashCode and toString helpers.
package unnamed;

public final class DataClassSupport {
    /** One hashCode step: adds the value's hash, then multiplies by factor. */
    public static int mixHash(int hash, int factor, Object value) {
        // Null throws here; data classes hash a null property as 0.
        return (hash + value.hashCode()) * factor;
    }

    public static void appendFields(StringBuilder sb, Object first, String label, Object second, String nextLabel) {
        sb.append(first).append(label).append(second).append(nextLabel);
    }
}
