/*
 * Holds one mutable enabled flag and a shared ThermalLevelChecks instance named Companion.
 */
package app.glasses;

import org.jetbrains.annotations.NotNull;

public final class ThermalFlags {
    @NotNull
    public static final ThermalLevelChecks Companion = new ThermalLevelChecks();
    public boolean enabled;
}
