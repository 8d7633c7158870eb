/*
 * Static, so every caller shares one delegate for the named store; properties holds the name of
 * the delegated property.
 */
package unnamed;

/** The SDK initializer's preferences store, one per application. */
public final class MainDataStoreHolder {
    public static final Object[] properties = {"initializerDataStore"};
    public static final PreferenceStoreDelegate delegate = new PreferenceStoreDelegate("SDK_INITIALIZER_DEFAULT_DATA_STORE");
}
