/*
 * Builds a switch lookup table indexed by CapturePressType ordinal: SHORT_PRESS maps to 1,
 * DOUBLE_PRESS maps to 2, and every other ordinal stays 0.
 */
package app.glasses;

import com.meta.wearable.dat.inputs.types.CapturePressType;
import wearable.CaptureButtonMode;

public abstract class CapturePressMapping {
    public static final int[] $SwitchMap$com$meta$wearable$dat$inputs$types$CapturePressType;

    static {
        // Sizing the table by values().length lets every ordinal of the enum at run time index it
        // without going out of bounds.
        int[] pressTypes = new int[CapturePressType.values().length];
        // Each entry sits in its own try, so a constant missing at run time (NoSuchFieldError)
        // leaves only its own slot at 0 and does not stop class initialization.
        try {
            pressTypes[CapturePressType.SHORT_PRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            pressTypes[CapturePressType.DOUBLE_PRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$meta$wearable$dat$inputs$types$CapturePressType = pressTypes;
        // Built but never stored
        int[] displayModes = new int[CaptureButtonMode.values().length];
        try {
            displayModes[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CaptureButtonMode mode = CaptureButtonMode.BELVITO;
            displayModes[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CaptureButtonMode mode = CaptureButtonMode.BELVITO;
            displayModes[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
