/*
 * Read access shared by DwaRequestBody and its Builder, with one getter and one has-check for each
 * alternative of a single request-type choice.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DwaRequestBodyOrBuilder extends MessageLiteOrBuilder {
   AddCapabilityRequest getAddCapability();

   ByteString getCapabilityPayload();

   CapabilityQueryRequest getCapabilityQuery();

   @Override
   MessageLite getDefaultInstanceForType();

   RemoveCapabilityRequest getRemoveCapability();

   /**
    * Returns REQUESTTYPE_NOT_SET when nothing is set; only one alternative is held at a time.
    */
   DwaRequestBody.RequestTypeCase getRequestTypeCase();

   boolean hasAddCapability();

   boolean hasCapabilityPayload();

   boolean hasCapabilityQuery();

   boolean hasRemoveCapability();

   boolean isInitialized();
}
