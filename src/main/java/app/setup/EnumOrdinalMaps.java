/*
 * Builds static int tables, filled once when the class loads, that turn enum constants into small
 * case numbers. Each array is sized to its enum's value count and indexed by ordinal. Handled
 * constants hold 1, 2, 3 and so on, and any other slot stays 0. Reading table[constant.ordinal()]
 * therefore gives a stable case number for RegistrationState, ChargingState and DonState even if
 * those enums are reordered.
 */
package app.setup;

import com.meta.wearable.dat.core.types.ChargingState;
import com.meta.wearable.dat.core.types.DonState;
import com.meta.wearable.dat.core.types.RegistrationState;

// Ordinal lookup tables used by enum switches.
public abstract class EnumOrdinalMaps {
    public static final int[] $SwitchMap$com$meta$wearable$dat$core$types$RegistrationState;
    public static final int[] $SwitchMap$app$setup$DeviceType2;
    public static final int[] $SwitchMap$com$meta$wearable$dat$core$types$ChargingState;
    public static final int[] $SwitchMap$com$meta$wearable$dat$core$types$DonState;

    static {
        int[] is = new int[RegistrationState.values().length];
        // Each entry has its own try, so a constant missing from the loaded enum raises
        // NoSuchFieldError only for that entry. Its slot stays 0 while the others are still
        // filled.
        try {
            is[RegistrationState.REGISTERED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RegistrationState.REGISTERING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[RegistrationState.UNAVAILABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$meta$wearable$dat$core$types$RegistrationState = is;
        // This table writes fixed positions instead of ordinal() results, so it depends on
        // DeviceType2's declaration order. Positions 0 and 1 map to cases 1 and 2, position 4 to
        // case 3, positions 2 and 3 to cases 4 and 5, and positions 5 and 6 to cases 6 and 7.
        int[] is1 = new int[DeviceType2.values().length];
        try {
            is1[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DeviceType2 section = DeviceType2.AI;
            is1[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DeviceType2 section = DeviceType2.AI;
            is1[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            DeviceType2 section = DeviceType2.AI;
            is1[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            DeviceType2 section = DeviceType2.AI;
            is1[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            DeviceType2 section = DeviceType2.AI;
            is1[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            DeviceType2 section = DeviceType2.AI;
            is1[6] = 7;
        } catch (NoSuchFieldError e) {}
        int[] is2 = new int[LoadState.values().length];
        try {
            is2[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LoadState state = LoadState.LOADING;
            is2[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LoadState state = LoadState.LOADING;
            is2[1] = 3;
        } catch (NoSuchFieldError e) {}
        int[] is3 = new int[DonState.values().length];
        try {
            is3[DonState.DONNED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is3[DonState.DOFFED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$setup$DeviceType2 = is1;
        $SwitchMap$com$meta$wearable$dat$core$types$DonState = is3;
        int[] is4 = new int[ChargingState.values().length];
        try {
            is4[ChargingState.CHARGING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is4[ChargingState.NOT_CHARGING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$meta$wearable$dat$core$types$ChargingState = is4;
    }
}
