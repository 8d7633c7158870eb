/*
 * Names its property analyticsDataStore and delegates to a store named ANALYTICS_DATA_STORE, the
 * same string ModuleSetup uses as a qualifier.
 */
package unnamed;

/** The analytics preferences store, one per application. */
public final class SecondaryDataStoreHolder {
    public static final Object[] properties = {"analyticsDataStore"};
    public static final PreferenceStoreDelegate delegate = new PreferenceStoreDelegate("ANALYTICS_DATA_STORE");
}
