/*
 * Protobuf-lite accessor interface with no message fields; it only redeclares the default-instance
 * lookup and initialization check from MessageLiteOrBuilder.
 */
package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CapturePhotoResponseOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();

  boolean isInitialized();
}
