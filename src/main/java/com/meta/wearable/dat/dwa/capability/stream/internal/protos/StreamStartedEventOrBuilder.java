/*
 * Read-side interface that the field-less StreamStartedEvent and its Builder both implement.
 */
package com.meta.wearable.dat.dwa.capability.stream.internal.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface StreamStartedEventOrBuilder extends MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * The message returns true here, because its memoized initialization byte is always 1.
   */
  boolean isInitialized();
}
