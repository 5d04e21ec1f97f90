/*
 * Common read-only type implemented by both MotionRequestPayload and its Builder; it declares no
 * field accessors of its own.
 */
package com.meta.wearable.dat.dwa.capability.motion.internal.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MotionRequestPayloadOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * Returns plain MessageLite, so reaching payload getters needs a cast.
   */
  @Override
  MessageLite getDefaultInstanceForType();

  boolean isInitialized();
}
