/*
 * Read-side interface implemented by both the response payload message and its builder, so either
 * can be queried the same way.
 */
package com.meta.wearable.dat.dwa.capability.input.internal.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface InputResponsePayloadOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * Returns MessageLite, so callers needing payload-specific accessors must cast.
   */
  @Override
  MessageLite getDefaultInstanceForType();

  boolean isInitialized();
}
