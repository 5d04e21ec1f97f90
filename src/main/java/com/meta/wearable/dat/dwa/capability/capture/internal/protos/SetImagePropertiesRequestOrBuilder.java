/*
 * Read-side interface implemented by both SetImagePropertiesRequest and its Builder, declaring
 * only default-instance and initialization queries.
 */
package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SetImagePropertiesRequestOrBuilder extends MessageLiteOrBuilder {
   @Override
   MessageLite getDefaultInstanceForType();

   boolean isInitialized();
}
