package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * getReasonValue still returns the raw number when getReason reports UNRECOGNIZED.
 */
public interface ForcedShutdownEventOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * @return The reason.
   */
  SessionEndReason getReason();
  /**
   * @return The enum numeric value on the wire for reason.
   */
  int getReasonValue();

  boolean isInitialized();
}
