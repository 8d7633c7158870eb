/*
 * Gives subclasses default hooks that report a view, find none by id, ignore attachment and reject
 * writes until overridden. A static check sorts the active network into a ConnectionType.
 */
package unnamed;

import android.view.View;

/**
 * Base of the writers that put values into a target, and of the fragment host's view container.
 */
public abstract class ValueWriter {
    public boolean hasView() {
        return true;
    }

    public View findView(int id) {
        return null;
    }

    public void onAttachToHost() {
    }

    /** Writes the value into the target; each writer kind overrides this. */
    public void write(WriteTarget target, Object value) {
        // A subclass that does not override this fails on every write, so each concrete writer
        // must supply its own.
        throw new UnsupportedOperationException("write");
    }

    /** The active connection: Wi-Fi (or any non-mobile network), a cellular generation, or none. */
    public static ConnectionType checkNetworkType(android.content.Context context) {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated like having no active network.
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return ConnectionType.NONE;
        }
        if (info.getType() != android.net.ConnectivityManager.TYPE_MOBILE) {
            return ConnectionType.WIFI;
        }
        // Only mobile connections reach here, and the subtype picks the generation; for example,
        // LTE gives CELLULAR_4G.
        switch (info.getSubtype()) {
            case android.telephony.TelephonyManager.NETWORK_TYPE_GPRS:
            case android.telephony.TelephonyManager.NETWORK_TYPE_EDGE:
            case android.telephony.TelephonyManager.NETWORK_TYPE_CDMA:
            case android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT:
            case android.telephony.TelephonyManager.NETWORK_TYPE_IDEN:
            case android.telephony.TelephonyManager.NETWORK_TYPE_GSM:
                return ConnectionType.CELLULAR_2G;
            // IWLAN is grouped with LTE as 4G.
            case android.telephony.TelephonyManager.NETWORK_TYPE_LTE:
            case android.telephony.TelephonyManager.NETWORK_TYPE_IWLAN:
                return ConnectionType.CELLULAR_4G;
            case android.telephony.TelephonyManager.NETWORK_TYPE_NR:
                return ConnectionType.CELLULAR_5G;
            // Every subtype not listed above, including an unknown one, is reported as 3G.
            default:
                return ConnectionType.CELLULAR_3G;
        }
    }
}
