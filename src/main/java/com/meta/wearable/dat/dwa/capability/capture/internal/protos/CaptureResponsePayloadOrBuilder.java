/*
 * Common read-side type implemented by both CaptureResponsePayload and its Builder, redeclaring
 * two inherited MessageLiteOrBuilder methods.
 */
package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CaptureResponsePayloadOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();

  boolean isInitialized();
}
