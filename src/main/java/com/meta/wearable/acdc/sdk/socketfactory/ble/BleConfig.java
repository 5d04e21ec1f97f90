/*
 * Singleton mapping a device type to a BLE config; every device type receives ACDCBleConfig's
 * DEFAULT.
 */
package com.meta.wearable.acdc.sdk.socketfactory.ble;

public final class BleConfig {

    public static final BleConfig INSTANCE = new BleConfig();

    private BleConfig() {
    }

    public final ACDCBleConfig forDeviceType(int deviceType) {
        return ACDCBleConfig.Companion.getDEFAULT();
    }
}
