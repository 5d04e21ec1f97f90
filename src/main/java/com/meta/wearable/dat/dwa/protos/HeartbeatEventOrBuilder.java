/*
 * Read-only view shared by the heartbeat message and its builder, so either can be read the same
 * way; each enum field has both a typed getter and a raw int getter.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface HeartbeatEventOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    int getBatteryLevel();

    DonState getDonState();

    int getDonStateValue();

    HingeState getHingeState();

    int getHingeStateValue();

    int getRawSignalStrength();

    long getSequenceNumber();

    SignalQuality getSignalQuality();

    int getSignalQualityValue();

    boolean isInitialized();
}
