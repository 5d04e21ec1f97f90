/*
 * Read view shared by InputStopResponse and its Builder, declaring just the default-instance and
 * initialization queries.
 */
package com.meta.wearable.dat.dwa.capability.input.internal.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface InputStopResponseOrBuilder
    extends MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  boolean isInitialized();
}
