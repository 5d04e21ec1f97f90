package app.glasses;

import android.os.PowerManager;

import ca.weltatec.belvito.BelvitoApp;

import org.jetbrains.annotations.NotNull;

public final class ThermalMonitor {
    @NotNull
    public static final ThermalMonitorCompanion Companion = new ThermalMonitorCompanion();
    @NotNull
    public final g7.j0_2 thermalStatus;
    @NotNull
    public final g7.Q_2 thermalLevel;

    public ThermalMonitor(@NotNull BelvitoApp app) {
        super();
        PowerManager pm = app.getSystemService(PowerManager.class);
        // Without a PowerManager the status starts at 0 and no listener updates it.
        this.thermalStatus = g7.W.c(pm != null ? pm.getCurrentThermalStatus() : 0);
        this.thermalLevel = g7.W.f(this.thermalStatus);
        if (pm != null) {
            // Status callbacks arrive on the main executor.
            pm.addThermalStatusListener(app.getMainExecutor(), new ThermalStatusListener(this));
        }
    }
}
