/*
 * Declares the read-only accessors that both DwaEvent and its Builder implement, so a built
 * message and one still being built can be inspected the same way.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DwaEventOrBuilder extends MessageLiteOrBuilder {
  Capability getCapability();

  ByteString getCapabilityEventPayload();

  /**
   * Returns the raw stored number, which survives even where getCapability reports UNRECOGNIZED.
   */
  int getCapabilityValue();

  MessageLite getDefaultInstanceForType();

  DeviceHealthUpdate getDeviceHealthEvent();

  DwaEvent.EventTypeCase getEventTypeCase();

  ForcedShutdownEvent getForcedShutdown();

  HeartbeatEvent getHeartbeat();

  int getProtocolVersion();

  long getTimestampMs();

  /**
   * At most one of these four is true, since all four share one event-type case.
   */
  boolean hasCapabilityEventPayload();

  boolean hasDeviceHealthEvent();

  boolean hasForcedShutdown();

  boolean hasHeartbeat();

  boolean isInitialized();
}
