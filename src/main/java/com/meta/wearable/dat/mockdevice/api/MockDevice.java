/*
 * Controls a simulated wearable under a fixed device identifier: power it on or off, put it on or
 * take it off, and set its battery level, charging state and thermal level.
 */
package com.meta.wearable.dat.mockdevice.api;

import com.meta.wearable.dat.core.types.ChargingState;
import com.meta.wearable.dat.core.types.DeviceIdentifier;
import com.meta.wearable.dat.core.types.ThermalLevel;

public abstract interface MockDevice
{
  public abstract DeviceIdentifier getDeviceIdentifier();

  public abstract void powerOn();

  public abstract void powerOff();

  public abstract void don();

  public abstract void doff();

  public abstract void setBatteryLevel(int level);

  public abstract void setChargingState(ChargingState chargingState);

  public abstract void setThermalLevel(ThermalLevel thermalLevel);
}
