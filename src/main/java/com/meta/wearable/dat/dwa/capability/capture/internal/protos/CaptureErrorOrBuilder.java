/*
 * Read interface that both CaptureError and its Builder implement, restating the default-instance
 * and initialization checks from MessageLiteOrBuilder.
 */
package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CaptureErrorOrBuilder extends MessageLiteOrBuilder {
  @Override // com.google.protobuf.MessageLiteOrBuilder
  MessageLite getDefaultInstanceForType();

  boolean isInitialized();
}
