/*
 * Contract shared by StreamErrorEvent and its Builder, restating the default-instance and
 * initialization queries.
 */
package com.meta.wearable.dat.dwa.capability.stream.internal.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface StreamErrorEventOrBuilder extends MessageLiteOrBuilder {
   @Override
   MessageLite getDefaultInstanceForType();

   boolean isInitialized();
}
