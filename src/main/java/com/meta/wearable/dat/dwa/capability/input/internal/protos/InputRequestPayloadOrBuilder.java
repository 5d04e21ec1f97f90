/*
 * Common type implemented by both InputRequestPayload and its Builder, so callers can query either
 * one the same way.
 */
package com.meta.wearable.dat.dwa.capability.input.internal.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface InputRequestPayloadOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();
  
  boolean isInitialized();
}
