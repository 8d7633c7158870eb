// Stand-in for AndroidX SavedState's missing-key error.
package unnamed;

public final class StateKeys {
    public static void missingKey(String key) {
        throw new IllegalArgumentException("No valid saved state was found for the key '" + key
                + "'. It may be missing, null, or not of the expected type.");
    }
}
