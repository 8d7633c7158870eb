// Stand-in for Compose UI's key-hash update of an emitted node, under the name some callers use.
package unnamed;

public final class ComposeHelpers {
    public static void updateKeyHash(int hash, UiComposer composer, int value, UpdateBlock setter) {
        Helpers.applyKeyHash(hash, composer, value, setter);
    }
}
