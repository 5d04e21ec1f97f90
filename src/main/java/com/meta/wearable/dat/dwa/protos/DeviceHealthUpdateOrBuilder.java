/*
 * Read-only view shared by DeviceHealthUpdate and its Builder, exposing both levels as an enum
 * constant or as the raw stored number.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DeviceHealthUpdateOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    PeakPowerLevel getPeakPowerLevel();

    int getPeakPowerLevelValue();

    ThermalLevel getThermalLevel();

    int getThermalLevelValue();

    boolean isInitialized();
}
