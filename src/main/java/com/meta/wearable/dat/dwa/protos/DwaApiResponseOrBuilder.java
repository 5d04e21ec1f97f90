/*
 * Read-only accessor contract for a response message: request id, status, protocol version,
 * timestamp and an optional capability payload. Alongside these sit several sub-messages, each
 * paired with a has-method that reports whether it is set.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DwaApiResponseOrBuilder extends MessageLiteOrBuilder {
    AddCapabilityResponse getAddCapability();

    Capability getCapability();

    CapabilityDeniedInfo getCapabilityDenied();

    CapabilityQueryResponse getCapabilityQuery();

    ByteString getCapabilityResponsePayload();

    /**
     * Raw stored number behind getCapability, usable when the enum form gives no matching
     * constant.
     */
    int getCapabilityValue();

    @Override
    MessageLite getDefaultInstanceForType();

    DeviceHealthUpdate getDeviceHealthUpdate();

    ErrorInfo getError();

    int getProtocolVersion();

    RemoveCapabilityResponse getRemoveCapability();

    String getRequestMessageId();

    ByteString getRequestMessageIdBytes();

    /**
     * Names which response alternative is populated, instead of probing each has-method in turn.
     */
    DwaApiResponse.ResponseTypeCase getResponseTypeCase();

    ResponseStatus getStatus();

    int getStatusValue();

    long getTimestampMs();

    boolean hasAddCapability();

    boolean hasCapabilityDenied();

    boolean hasCapabilityQuery();

    boolean hasCapabilityResponsePayload();

    boolean hasDeviceHealthUpdate();

    boolean hasError();

    boolean hasRemoveCapability();

    boolean isInitialized();
}
