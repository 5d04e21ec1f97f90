/*
 * Contract for device presence detection: a Boolean availability flow, start and stop controls,
 * and a one-shot check.
 */
package com.meta.wearable.dat.core.internal.registration;

import kotlinx.coroutines.flow.Flow;

public interface DeviceDetectionProvider {
  Flow<Boolean> getDeviceAvailabilityStream();
  
  boolean isStarted();
  
  void start();
  
  void stop();
  
  boolean checkForTargetDevices();
}
