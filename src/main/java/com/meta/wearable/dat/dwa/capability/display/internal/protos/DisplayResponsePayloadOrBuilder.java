/*
 * Common read interface for the payload message and its builder, exposing its default instance and
 * initialization check.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DisplayResponsePayloadOrBuilder extends
    MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();
  boolean isInitialized();
}
