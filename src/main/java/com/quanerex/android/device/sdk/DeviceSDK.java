/*
 * Eagerly created shared instance holding one DeviceProvider that is built in its constructor.
 */
package com.quanerex.android.device.sdk;

import unnamed.DeviceProvider;

public final class DeviceSDK {
    public static final DeviceSDK instance = new DeviceSDK();

    public final DeviceProvider provider;

    public DeviceSDK() {
        this.provider = new DeviceProvider();
    }
}
