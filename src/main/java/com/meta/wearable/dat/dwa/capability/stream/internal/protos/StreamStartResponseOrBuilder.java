/*
 * Read-side interface that both StreamStartResponse and its Builder implement.
 */
package com.meta.wearable.dat.dwa.capability.stream.internal.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface StreamStartResponseOrBuilder extends MessageLiteOrBuilder {

  /**
   * Both implementors return the class's single registered DEFAULT_INSTANCE here.
   */
  @Override
  MessageLite getDefaultInstanceForType();

  boolean isInitialized();
}
