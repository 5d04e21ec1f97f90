/*
 * Read-side contract for a message type, restating getDefaultInstanceForType and isInitialized
 * from MessageLiteOrBuilder without adding field accessors.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DisplayRequestPayloadOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();

  boolean isInitialized();
}
