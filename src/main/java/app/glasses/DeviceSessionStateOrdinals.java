/*
 * Maps DeviceSessionState constants by ordinal to switch case numbers: STARTED 1, PAUSED 2,
 * STARTING 3, STOPPED 4, and anything else 0.
 */
package app.glasses;

import com.meta.wearable.dat.core.session.DeviceSessionState;

public abstract class DeviceSessionStateOrdinals {
    public static final int[] $SwitchMap$com$meta$wearable$dat$core$session$DeviceSessionState;

    static {
        int[] iArr = new int[DeviceSessionState.values().length];
        try {
            // A NoSuchFieldError for one constant is swallowed, so the others still get their
            // numbers.
            iArr[DeviceSessionState.STARTED.ordinal()] = 1;
        } catch (NoSuchFieldError ignore) {
        }
        try {
            iArr[DeviceSessionState.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError ignore) {
        }
        try {
            iArr[DeviceSessionState.STARTING.ordinal()] = 3;
        } catch (NoSuchFieldError ignore) {
        }
        try {
            iArr[DeviceSessionState.STOPPED.ordinal()] = 4;
        } catch (NoSuchFieldError ignore) {
        }
        $SwitchMap$com$meta$wearable$dat$core$session$DeviceSessionState = iArr;
    }
}
