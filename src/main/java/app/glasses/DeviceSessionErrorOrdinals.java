/*
 * Maps each listed DeviceSessionError constant, by ordinal, to a case number from 1 to 5 for
 * switch statements; any constant not listed keeps 0.
 */
package app.glasses;

import com.meta.wearable.dat.core.types.DeviceSessionError;

public abstract class DeviceSessionErrorOrdinals {
    public static final int[] $SwitchMap$com$meta$wearable$dat$core$types$DeviceSessionError;

    static {
        // The array is sized from the enum when the class loads, so every ordinal is a valid
        // index.
        int[] iArr = new int[DeviceSessionError.values().length];
        try {
            // Each entry has its own try, so a constant missing from the loaded enum leaves only
            // its own slot at 0 and does not stop the others.
            iArr[DeviceSessionError.DWA_OUT_OF_STU_RANGE.ordinal()] = 1;
        } catch (NoSuchFieldError ignore) {
        }
        try {
            iArr[DeviceSessionError.DAT_APP_ON_THE_GLASSES_UPDATE_REQUIRED.ordinal()] = 2;
        } catch (NoSuchFieldError ignore) {
        }
        try {
            iArr[DeviceSessionError.SESSION_ENDED_BY_DEVICE.ordinal()] = 3;
        } catch (NoSuchFieldError ignore) {
        }
        try {
            iArr[DeviceSessionError.DEVICE_DISCONNECTED.ordinal()] = 4;
        } catch (NoSuchFieldError ignore) {
        }
        try {
            iArr[DeviceSessionError.INSUFFICIENT_SDK_VERSION.ordinal()] = 5;
        } catch (NoSuchFieldError ignore) {
        }
        $SwitchMap$com$meta$wearable$dat$core$types$DeviceSessionError = iArr;
    }
}
