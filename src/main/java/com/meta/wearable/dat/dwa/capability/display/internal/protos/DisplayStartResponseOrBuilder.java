/*
 * Shared type of DisplayStartResponse and its Builder; it redeclares two MessageLiteOrBuilder
 * methods and adds no field getters.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DisplayStartResponseOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();

  boolean isInitialized();
}
