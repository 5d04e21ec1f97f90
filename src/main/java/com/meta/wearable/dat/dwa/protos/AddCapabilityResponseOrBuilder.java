/*
 * Read-only view implemented by AddCapabilityResponse and its Builder, exposing the single active
 * flag.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AddCapabilityResponseOrBuilder extends MessageLiteOrBuilder {
   boolean getActive();

   @Override
   MessageLite getDefaultInstanceForType();

   boolean isInitialized();
}
