package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.MessageLite;

/**
 * Read side shared by the message and its builder; getReason() never returns null.
 */
public interface CapabilityDeniedInfoOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * @return The enum numeric value on the wire for reason.
   */
  int getReasonValue();
  /**
   * @return The reason.
   */
  CapabilityDeniedReason getReason();

  boolean isInitialized();
}
