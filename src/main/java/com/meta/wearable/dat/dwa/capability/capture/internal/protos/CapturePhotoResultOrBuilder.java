package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implemented by CapturePhotoResult and its Builder, yet declares none of their field getters,
 * only redeclared MessageLiteOrBuilder methods.
 */
public interface CapturePhotoResultOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();

  boolean isInitialized();
}
