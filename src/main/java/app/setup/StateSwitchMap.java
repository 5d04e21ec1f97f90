/*
 * Builds, once during class initialization, one int array per wearable state enum. Each array maps
 * a constant's ordinal to a case number starting at 1. Switch code indexes these arrays with
 * ordinal(), so its case numbers stay valid even if an enum's declaration order changes. Each
 * array is sized from values().length, so every ordinal present at run time is a valid index. An
 * ordinal without an entry keeps the default 0.
 */
package app.setup;

import com.meta.wearable.dat.core.types.ChargingState;
import com.meta.wearable.dat.core.types.DonState;
import com.meta.wearable.dat.core.types.HingeState;
import com.meta.wearable.dat.core.types.ThermalLevel;

/** Ordinal-to-case tables used by switches over the wearable device state enums. */
public abstract class StateSwitchMap {
    public static final int[] $SwitchMap$com$meta$wearable$dat$core$types$ChargingState;
    public static final int[] $SwitchMap$com$meta$wearable$dat$core$types$DonState;
    public static final int[] $SwitchMap$com$meta$wearable$dat$core$types$HingeState;
    public static final int[] $SwitchMap$com$meta$wearable$dat$core$types$ThermalLevel;

    static {
        // Example: if CHARGING had ordinal 1 and NOT_CHARGING had ordinal 0, the array would be
        // {2, 1}. A switch on the stored values would still pick the right case.
        int[] chargingStates = new int[ChargingState.values().length];
        try {
            chargingStates[ChargingState.CHARGING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            chargingStates[ChargingState.NOT_CHARGING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$meta$wearable$dat$core$types$ChargingState = chargingStates;
        int[] donStates = new int[DonState.values().length];
        try {
            donStates[DonState.DONNED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            donStates[DonState.DOFFED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$meta$wearable$dat$core$types$DonState = donStates;
        int[] hingeStates = new int[HingeState.values().length];
        try {
            hingeStates[HingeState.OPEN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            hingeStates[HingeState.CLOSED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$meta$wearable$dat$core$types$HingeState = hingeStates;
        int[] thermalLevels = new int[ThermalLevel.values().length];
        try {
            // ThermalLevel constants get case numbers 1 through 8 in the order listed here,
            // regardless of their actual ordinals.
            thermalLevels[ThermalLevel.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            thermalLevels[ThermalLevel.NONE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            thermalLevels[ThermalLevel.LIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            thermalLevels[ThermalLevel.MODERATE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            thermalLevels[ThermalLevel.SEVERE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            thermalLevels[ThermalLevel.CRITICAL.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            thermalLevels[ThermalLevel.EMERGENCY.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            thermalLevels[ThermalLevel.SHUTDOWN.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        // Each field is assigned only after its array has been filled, so the finished tables are
        // in place once class initialization completes.
        $SwitchMap$com$meta$wearable$dat$core$types$ThermalLevel = thermalLevels;
    }
}
