/*
 * Mirrors the phone's PowerManager thermal status into a StateFlow. The constructor seeds the flow
 * with the current status and registers a listener that pushes each change. Readers get the
 * read-only thermalLevel view of the same flow.
 */
package app.glasses;

import android.os.PowerManager;

import ca.weltatec.belvito.BelvitoApp;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;

public final class ThermalMonitor {
    @NotNull
    public final MutableStateFlow<Integer> thermalStatus;
    @NotNull
    public final StateFlow<Integer> thermalLevel;

    public ThermalMonitor(@NotNull BelvitoApp app) {
        super();
        PowerManager pm = app.getSystemService(PowerManager.class);
        // Without a PowerManager the flow starts at 0 and no listener is added, so the value never
        // changes.
        this.thermalStatus = StateFlowKt.MutableStateFlow(pm != null ? pm.getCurrentThermalStatus() : 0);
        this.thermalLevel = FlowKt.asStateFlow(this.thermalStatus);
        if (pm != null) {
            // Status callbacks arrive on the main executor (the one-argument form takes the
            // context's main executor).
            pm.addThermalStatusListener(new ThermalStatusListener(this));
        }
    }
}
