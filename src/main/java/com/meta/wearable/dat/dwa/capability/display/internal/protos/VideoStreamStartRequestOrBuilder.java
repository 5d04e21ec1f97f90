/*
 * Implemented by both VideoStreamStartRequest and its Builder; it declares no codec getters and
 * only restates MessageLiteOrBuilder's two methods.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface VideoStreamStartRequestOrBuilder extends MessageLiteOrBuilder {
  @Override
  public abstract MessageLite getDefaultInstanceForType();
  public abstract boolean isInitialized();
}
