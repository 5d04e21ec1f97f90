/*
 * Forwards each PowerManager thermal status change into the owning monitor's MutableStateFlow,
 * which drops a value equal to the current one.
 */
package app.glasses;

import android.os.PowerManager;

public final class ThermalStatusListener implements PowerManager.OnThermalStatusChangedListener {
    public final ThermalMonitor owner;

    public ThermalStatusListener(ThermalMonitor owner) {
        this.owner = owner;
    }

    @Override
    public void onThermalStatusChanged(int status) {
        this.owner.thermalStatus.setValue(Integer.valueOf(status));
    }
}
