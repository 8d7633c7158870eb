/*
 * Ordinal order runs Wi-Fi, then the cellular generations from oldest to newest, then none.
 */
package unnamed;

/**
 * The device's active connection: Wi-Fi, a cellular generation, or none.
 */
public enum ConnectionType {
    WIFI, CELLULAR_2G, CELLULAR_3G, CELLULAR_4G, CELLULAR_5G, NONE
}
