/*
 * Extends MessageLiteOrBuilder and only redeclares getDefaultInstanceForType and isInitialized, so
 * it adds no field accessors of its own.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ViewComponentOrBuilder extends MessageLiteOrBuilder {
  @Override
  public abstract MessageLite getDefaultInstanceForType();
  public abstract boolean isInitialized();
}
