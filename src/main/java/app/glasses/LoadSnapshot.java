/*
 * Immutable value holding a device thermal level, one integer reading and four Booleans. equals,
 * hashCode and toString cover all six fields, so two snapshots with the same contents compare
 * equal and hash alike.
 */
package app.glasses;

import com.meta.wearable.dat.core.types.ThermalLevel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoadSnapshot {
    /**
     * May be null; equals then matches only another null, and hashCode counts it as 0.
     */
    @Nullable
    public final ThermalLevel thermalLevel;
    public final int phoneBattery;
    public final boolean looking;
    public final boolean streaming;
    public final boolean recording;
    public final boolean replay;

    public LoadSnapshot(@Nullable ThermalLevel thermalLevel, int phoneBattery, boolean looking, boolean streaming, boolean recording, boolean replay) {
        this.thermalLevel = thermalLevel;
        this.phoneBattery = phoneBattery;
        this.looking = looking;
        this.streaming = streaming;
        this.recording = recording;
        this.replay = replay;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadSnapshot)) {
            return false;
        }
        LoadSnapshot snapshot = (LoadSnapshot) other;
        // Enum constants are singletons, so reference comparison is exact and handles null on
        // either side.
        if (this.thermalLevel != snapshot.thermalLevel) {
            return false;
        }
        if (this.phoneBattery != snapshot.phoneBattery) {
            return false;
        }
        if (this.looking != snapshot.looking) {
            return false;
        }
        if (this.streaming != snapshot.streaming) {
            return false;
        }
        if (this.recording != snapshot.recording) {
            return false;
        }
        return this.replay == snapshot.replay;
    }

    @Override
    public int hashCode() {
        ThermalLevel thermalLevel = this.thermalLevel;
        // Worked example with a null level, phoneBattery 5 and all flags false:
        // ((5·31+1237)·31+1237)·31+1237 gives 1377296, and adding 1237 for replay gives 1378533.
        int result = (thermalLevel == null ? 0 : thermalLevel.hashCode()) * 31;
        int combined = (((result + Integer.hashCode(this.phoneBattery)) * 31 + Boolean.hashCode(this.looking)) * 31
                + Boolean.hashCode(this.streaming)) * 31 + Boolean.hashCode(this.recording);
        return Boolean.hashCode(this.replay) + combined;
    }

    @NotNull
    @Override
    public String toString() {
        // The labels differ from the field names: thermalLevel prints as glasses and phoneBattery
        // as phone.
        return "Load(glasses=" + this.thermalLevel + ", phone=" + this.phoneBattery + ", looking=" + this.looking + ", streaming=" + this.streaming + ", recording=" + this.recording + ", replay=" + this.replay + ")";
    }
}
