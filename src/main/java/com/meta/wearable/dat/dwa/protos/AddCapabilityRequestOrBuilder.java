/*
 * Read-only view shared by AddCapabilityRequest and its Builder, giving the capability both as an
 * enum and as its raw wire number.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AddCapabilityRequestOrBuilder extends MessageLiteOrBuilder {
   Capability getCapability();

   int getCapabilityValue();

   @Override
   MessageLite getDefaultInstanceForType();

   boolean isInitialized();
}
