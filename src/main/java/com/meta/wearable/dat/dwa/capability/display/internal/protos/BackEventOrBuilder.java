/*
 * Read-only interface shared by BackEvent and its Builder, adding no field accessors.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

public  interface BackEventOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

  @java.lang.Override
  com.google.protobuf.MessageLite getDefaultInstanceForType();

  boolean isInitialized();
}
