/*
 * Tells whether a thermal level is SEVERE or above in enum order; null counts as not severe.
 */
package app.glasses;

import com.meta.wearable.dat.core.types.ThermalLevel;

import org.jetbrains.annotations.Nullable;

public final class ThermalLevelChecks {
    public static boolean isSevere(@Nullable ThermalLevel level) {
        return level != null && level.compareTo(ThermalLevel.SEVERE) >= 0;
    }
}
