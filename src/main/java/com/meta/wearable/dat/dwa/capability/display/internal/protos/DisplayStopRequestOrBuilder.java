/*
 * Read-side contract that DisplayStopRequest and its Builder both implement; it only restates two
 * MessageLiteOrBuilder methods without adding field getters.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DisplayStopRequestOrBuilder extends MessageLiteOrBuilder {
  @Override // com.google.protobuf.MessageLiteOrBuilder
  MessageLite getDefaultInstanceForType();

  @Override // com.google.protobuf.MessageLiteOrBuilder
  boolean isInitialized();
}
