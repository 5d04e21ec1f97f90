package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DwaApiResponse extends GeneratedMessageLite<DwaApiResponse, DwaApiResponse.Builder> implements DwaApiResponseOrBuilder {
  public static final int ADD_CAPABILITY_FIELD_NUMBER = 7;
  public static final int CAPABILITY_DENIED_FIELD_NUMBER = 11;
  public static final int CAPABILITY_FIELD_NUMBER = 3;
  public static final int CAPABILITY_QUERY_FIELD_NUMBER = 9;
  public static final int CAPABILITY_RESPONSE_PAYLOAD_FIELD_NUMBER = 12;
  private static final DwaApiResponse DEFAULT_INSTANCE;
  public static final int DEVICE_HEALTH_UPDATE_FIELD_NUMBER = 10;
  public static final int ERROR_FIELD_NUMBER = 6;
  private static volatile Parser PARSER = null;
  public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
  public static final int REMOVE_CAPABILITY_FIELD_NUMBER = 8;
  public static final int REQUEST_MESSAGE_ID_FIELD_NUMBER = 2;
  public static final int STATUS_FIELD_NUMBER = 5;
  public static final int TIMESTAMP_MS_FIELD_NUMBER = 4;
  private int capability_;
  private ErrorInfo error_;
  private int protocolVersion_;
  private Object responseType_;
  private int responseTypeCase_;
  private String requestMessageId_;
  private int status_;
  private long timestampMs_;

  public static final class Builder extends GeneratedMessageLite.Builder<DwaApiResponse, Builder> implements DwaApiResponseOrBuilder {
    private Builder() {
      super(DwaApiResponse.defaultInstance());
    }

    public Builder(int i) {
      this();
    }

    public final Builder clearAddCapability() {
      copyOnWrite();
      DwaApiResponse.clearAddCapability2((DwaApiResponse) this.instance);
      return this;
    }

    public final Builder clearCapability() {
      copyOnWrite();
      DwaApiResponse.clearCapability2((DwaApiResponse) this.instance);
      return this;
    }

    public final Builder clearCapabilityDenied() {
      copyOnWrite();
      DwaApiResponse.clearCapabilityDenied2((DwaApiResponse) this.instance);
      return this;
    }

    public final Builder clearCapabilityQuery() {
      copyOnWrite();
      DwaApiResponse.clearCapabilityQuery2((DwaApiResponse) this.instance);
      return this;
    }

    public final Builder clearCapabilityResponsePayload() {
      copyOnWrite();
      DwaApiResponse.clearCapabilityResponsePayload2((DwaApiResponse) this.instance);
      return this;
    }

    public final Builder clearDeviceHealthUpdate() {
      copyOnWrite();
      DwaApiResponse.clearDeviceHealthUpdate2((DwaApiResponse) this.instance);
      return this;
    }

    public final Builder clearError() {
      copyOnWrite();
      DwaApiResponse.clearError2((DwaApiResponse) this.instance);
      return this;
    }

    public final Builder clearProtocolVersion() {
      copyOnWrite();
      DwaApiResponse.clearProtocolVersion2((DwaApiResponse) this.instance);
      return this;
    }

    public final Builder clearRemoveCapability() {
      copyOnWrite();
      DwaApiResponse.clearRemoveCapability2((DwaApiResponse) this.instance);
      return this;
    }

    public final Builder clearRequestMessageId() {
      copyOnWrite();
      DwaApiResponse.clearRequestMessageId2((DwaApiResponse) this.instance);
      return this;
    }

    public final Builder clearResponseType() {
      copyOnWrite();
      DwaApiResponse.clearResponseType3((DwaApiResponse) this.instance);
      return this;
    }

    public final Builder clearStatus() {
      copyOnWrite();
      DwaApiResponse.clearStatus2((DwaApiResponse) this.instance);
      return this;
    }

    public final Builder clearTimestampMs() {
      copyOnWrite();
      DwaApiResponse.clearTimestampMs2((DwaApiResponse) this.instance);
      return this;
    }

    @Override
    public final AddCapabilityResponse getAddCapability() {
      return ((DwaApiResponse) this.instance).getAddCapability();
    }

    @Override
    public final Capability getCapability() {
      return ((DwaApiResponse) this.instance).getCapability();
    }

    @Override
    public final CapabilityDeniedInfo getCapabilityDenied() {
      return ((DwaApiResponse) this.instance).getCapabilityDenied();
    }

    @Override
    public final CapabilityQueryResponse getCapabilityQuery() {
      return ((DwaApiResponse) this.instance).getCapabilityQuery();
    }

    @Override
    public final ByteString getCapabilityResponsePayload() {
      return ((DwaApiResponse) this.instance).getCapabilityResponsePayload();
    }

    @Override
    public final int getCapabilityValue() {
      return ((DwaApiResponse) this.instance).getCapabilityValue();
    }

    @Override
    public final DeviceHealthUpdate getDeviceHealthUpdate() {
      return ((DwaApiResponse) this.instance).getDeviceHealthUpdate();
    }

    @Override
    public final ErrorInfo getError() {
      return ((DwaApiResponse) this.instance).getError();
    }

    @Override
    public final int getProtocolVersion() {
      return ((DwaApiResponse) this.instance).getProtocolVersion();
    }

    @Override
    public final RemoveCapabilityResponse getRemoveCapability() {
      return ((DwaApiResponse) this.instance).getRemoveCapability();
    }

    @Override
    public final String getRequestMessageId() {
      return ((DwaApiResponse) this.instance).getRequestMessageId();
    }

    @Override
    public final ByteString getRequestMessageIdBytes() {
      return ((DwaApiResponse) this.instance).getRequestMessageIdBytes();
    }

    @Override
    public final ResponseTypeCase getResponseTypeCase() {
      return ((DwaApiResponse) this.instance).getResponseTypeCase();
    }

    @Override
    public final ResponseStatus getStatus() {
      return ((DwaApiResponse) this.instance).getStatus();
    }

    @Override
    public final int getStatusValue() {
      return ((DwaApiResponse) this.instance).getStatusValue();
    }

    @Override
    public final long getTimestampMs() {
      return ((DwaApiResponse) this.instance).getTimestampMs();
    }

    @Override
    public final boolean hasAddCapability() {
      return ((DwaApiResponse) this.instance).hasAddCapability();
    }

    @Override
    public final boolean hasCapabilityDenied() {
      return ((DwaApiResponse) this.instance).hasCapabilityDenied();
    }

    @Override
    public final boolean hasCapabilityQuery() {
      return ((DwaApiResponse) this.instance).hasCapabilityQuery();
    }

    @Override
    public final boolean hasCapabilityResponsePayload() {
      return ((DwaApiResponse) this.instance).hasCapabilityResponsePayload();
    }

    @Override
    public final boolean hasDeviceHealthUpdate() {
      return ((DwaApiResponse) this.instance).hasDeviceHealthUpdate();
    }

    @Override
    public final boolean hasError() {
      return ((DwaApiResponse) this.instance).hasError();
    }

    @Override
    public final boolean hasRemoveCapability() {
      return ((DwaApiResponse) this.instance).hasRemoveCapability();
    }

    public final Builder mergeAddCapability(AddCapabilityResponse value) {
      copyOnWrite();
      DwaApiResponse.mergeAddCapability2((DwaApiResponse) this.instance, value);
      return this;
    }

    public final Builder mergeCapabilityDenied(CapabilityDeniedInfo value) {
      copyOnWrite();
      DwaApiResponse.mergeCapabilityDenied2((DwaApiResponse) this.instance, value);
      return this;
    }

    public final Builder mergeCapabilityQuery(CapabilityQueryResponse value) {
      copyOnWrite();
      DwaApiResponse.mergeCapabilityQuery2((DwaApiResponse) this.instance, value);
      return this;
    }

    public final Builder mergeDeviceHealthUpdate(DeviceHealthUpdate value) {
      copyOnWrite();
      DwaApiResponse.mergeDeviceHealthUpdate2((DwaApiResponse) this.instance, value);
      return this;
    }

    public final Builder mergeError(ErrorInfo value) {
      copyOnWrite();
      DwaApiResponse.mergeError2((DwaApiResponse) this.instance, value);
      return this;
    }

    public final Builder mergeRemoveCapability(RemoveCapabilityResponse value) {
      copyOnWrite();
      DwaApiResponse.mergeRemoveCapability2((DwaApiResponse) this.instance, value);
      return this;
    }

    public final Builder setAddCapability(AddCapabilityResponse.Builder builderForValue) {
      copyOnWrite();
      DwaApiResponse.setAddCapability2((DwaApiResponse) this.instance, (AddCapabilityResponse) builderForValue
          .build());
      return this;
    }

    public final Builder setAddCapability(AddCapabilityResponse value) {
      copyOnWrite();
      DwaApiResponse.setAddCapability2((DwaApiResponse) this.instance, value);
      return this;
    }

    public final Builder setCapability(Capability value) {
      copyOnWrite();
      DwaApiResponse.setCapability2((DwaApiResponse) this.instance, value);
      return this;
    }

    public final Builder setCapabilityDenied(CapabilityDeniedInfo.Builder builderForValue) {
      copyOnWrite();
      DwaApiResponse.setCapabilityDenied2((DwaApiResponse) this.instance, (CapabilityDeniedInfo) builderForValue
          .build());
      return this;
    }

    public final Builder setCapabilityDenied(CapabilityDeniedInfo value) {
      copyOnWrite();
      DwaApiResponse.setCapabilityDenied2((DwaApiResponse) this.instance, value);
      return this;
    }

    public final Builder setCapabilityQuery(CapabilityQueryResponse.Builder builderForValue) {
      copyOnWrite();
      DwaApiResponse.setCapabilityQuery2((DwaApiResponse) this.instance, (CapabilityQueryResponse) builderForValue
          .build());
      return this;
    }

    public final Builder setCapabilityQuery(CapabilityQueryResponse value) {
      copyOnWrite();
      DwaApiResponse.setCapabilityQuery2((DwaApiResponse) this.instance, value);
      return this;
    }

    public final Builder setCapabilityResponsePayload(ByteString value) {
      copyOnWrite();
      DwaApiResponse.setCapabilityResponsePayload2((DwaApiResponse) this.instance, value);
      return this;
    }

    public final Builder setCapabilityValue(int value) {
      copyOnWrite();
      DwaApiResponse.setCapabilityValue2((DwaApiResponse) this.instance, value);
      return this;
    }

    public final Builder setDeviceHealthUpdate(DeviceHealthUpdate.Builder builderForValue) {
      copyOnWrite();
      DwaApiResponse.setDeviceHealthUpdate2((DwaApiResponse) this.instance, (DeviceHealthUpdate) builderForValue
          .build());
      return this;
    }

    public final Builder setDeviceHealthUpdate(DeviceHealthUpdate value) {
      copyOnWrite();
      DwaApiResponse.setDeviceHealthUpdate2((DwaApiResponse) this.instance, value);
      return this;
    }

    public final Builder setError(ErrorInfo.Builder builderForValue) {
      copyOnWrite();
      DwaApiResponse.setError2((DwaApiResponse) this.instance, (ErrorInfo) builderForValue.build());
      return this;
    }

    public final Builder setError(ErrorInfo value) {
      copyOnWrite();
      DwaApiResponse.setError2((DwaApiResponse) this.instance, value);
      return this;
    }

    public final Builder setProtocolVersion(int value) {
      copyOnWrite();
      DwaApiResponse.setProtocolVersion2((DwaApiResponse) this.instance, value);
      return this;
    }

    public final Builder setRemoveCapability(RemoveCapabilityResponse.Builder builderForValue) {
      copyOnWrite();
      DwaApiResponse.setRemoveCapability2((DwaApiResponse) this.instance,
          (RemoveCapabilityResponse) builderForValue.build());
      return this;
    }

    public final Builder setRemoveCapability(RemoveCapabilityResponse value) {
      copyOnWrite();
      DwaApiResponse.setRemoveCapability2((DwaApiResponse) this.instance, value);
      return this;
    }

    public final Builder setRequestMessageId(String value) {
      copyOnWrite();
      DwaApiResponse.setRequestMessageId2((DwaApiResponse) this.instance, value);
      return this;
    }

    public final Builder setRequestMessageIdBytes(ByteString value) {
      copyOnWrite();
      DwaApiResponse.setRequestMessageIdBytes2((DwaApiResponse) this.instance, value);
      return this;
    }

    public final Builder setStatus(ResponseStatus value) {
      copyOnWrite();
      DwaApiResponse.setStatus2((DwaApiResponse) this.instance, value);
      return this;
    }

    public final Builder setStatusValue(int value) {
      copyOnWrite();
      DwaApiResponse.setStatusValue2((DwaApiResponse) this.instance, value);
      return this;
    }

    public final Builder setTimestampMs(long value) {
      copyOnWrite();
      DwaApiResponse.setTimestampMs2((DwaApiResponse) this.instance, value);
      return this;
    }
  }

  public enum ResponseTypeCase {
    ADD_CAPABILITY(7),
    REMOVE_CAPABILITY(8),
    CAPABILITY_QUERY(9),
    DEVICE_HEALTH_UPDATE(10),
    CAPABILITY_DENIED(11),
    CAPABILITY_RESPONSE_PAYLOAD(12),
    RESPONSETYPE_NOT_SET(0);
    
    private final int value;

    public static ResponseTypeCase forNumber(int value) {
      switch (value) {
          case 0: return RESPONSETYPE_NOT_SET;
          case 7: return ADD_CAPABILITY;
          case 8: return REMOVE_CAPABILITY;
          case 9: return CAPABILITY_QUERY;
          case 10: return DEVICE_HEALTH_UPDATE;
          case 11: return CAPABILITY_DENIED;
          case 12: return CAPABILITY_RESPONSE_PAYLOAD;
          default: return null;
      }
    }

    private ResponseTypeCase(int value) {
      this.value = value;
    }

    @Deprecated
    public static ResponseTypeCase valueOf(int value) {
      return forNumber(value);
    }

    public final int getNumber() {
      return this.value;
    }
  }

  static {
    DwaApiResponse dwaApiResponse = new DwaApiResponse();
    DEFAULT_INSTANCE = dwaApiResponse;
    GeneratedMessageLite.registerDefaultInstance(DwaApiResponse.class, dwaApiResponse);
  }

  private DwaApiResponse() {
    this.responseTypeCase_ = 0;
    this.requestMessageId_ = "";
  }

  public static void setCapabilityQuery2(
      DwaApiResponse $this, CapabilityQueryResponse capabilityQueryResponse) {
    $this.setCapabilityQuery(capabilityQueryResponse);
  }

  public static void setCapabilityResponsePayload2(DwaApiResponse $this, ByteString value) {
    $this.setCapabilityResponsePayload(value);
  }

  public static void setCapabilityValue2(DwaApiResponse $this, int value) {
    $this.setCapabilityValue(value);
  }

  public static void setDeviceHealthUpdate2(
      DwaApiResponse $this, DeviceHealthUpdate deviceHealthUpdate) {
    $this.setDeviceHealthUpdate(deviceHealthUpdate);
  }

  public static void setError2(DwaApiResponse $this, ErrorInfo errorInfo) {
    $this.setError(errorInfo);
  }

  public static void setProtocolVersion2(DwaApiResponse $this, int value) {
    $this.setProtocolVersion(value);
  }

  public static void setRemoveCapability2(
      DwaApiResponse $this, RemoveCapabilityResponse removeCapabilityResponse) {
    $this.setRemoveCapability(removeCapabilityResponse);
  }

  public static void setRequestMessageId2(DwaApiResponse $this, String value) {
    $this.setRequestMessageId(value);
  }

  public static void setRequestMessageIdBytes2(DwaApiResponse $this, ByteString value) {
    $this.setRequestMessageIdBytes(value);
  }

  public static void setStatus2(DwaApiResponse $this, ResponseStatus value) {
    $this.setStatus(value);
  }

  public static void setStatusValue2(DwaApiResponse $this, int value) {
    $this.setStatusValue(value);
  }

  public static void setTimestampMs2(DwaApiResponse $this, long value) {
    $this.setTimestampMs(value);
  }

  public static DwaApiResponse defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private void clearAddCapability() {
    if (this.responseTypeCase_ == 7) {
      this.responseTypeCase_ = 0;
      this.responseType_ = null;
    }
  }

  private void clearCapability() {
    this.capability_ = 0;
  }

  private void clearCapabilityDenied() {
    if (this.responseTypeCase_ == 11) {
      this.responseTypeCase_ = 0;
      this.responseType_ = null;
    }
  }

  private void clearCapabilityQuery() {
    if (this.responseTypeCase_ == 9) {
      this.responseTypeCase_ = 0;
      this.responseType_ = null;
    }
  }

  private void clearCapabilityResponsePayload() {
    if (this.responseTypeCase_ == 12) {
      this.responseTypeCase_ = 0;
      this.responseType_ = null;
    }
  }

  private void clearDeviceHealthUpdate() {
    if (this.responseTypeCase_ == 10) {
      this.responseTypeCase_ = 0;
      this.responseType_ = null;
    }
  }

  private void clearError() {
    this.error_ = null;
  }

  private void clearProtocolVersion() {
    this.protocolVersion_ = 0;
  }

  private void clearRemoveCapability() {
    if (this.responseTypeCase_ == 8) {
      this.responseTypeCase_ = 0;
      this.responseType_ = null;
    }
  }

  private void clearRequestMessageId() {
    this.requestMessageId_ = getDefaultInstance().getRequestMessageId();
  }

  private void clearResponseType() {
    this.responseTypeCase_ = 0;
    this.responseType_ = null;
  }

  private void clearStatus() {
    this.status_ = 0;
  }

  private void clearTimestampMs() {
    this.timestampMs_ = 0;
  }

  public static void clearAddCapability2(DwaApiResponse $this) {
    $this.clearAddCapability();
  }

  public static void clearCapability2(DwaApiResponse $this) {
    $this.clearCapability();
  }

  public static void clearCapabilityDenied2(DwaApiResponse $this) {
    $this.clearCapabilityDenied();
  }

  public static void clearCapabilityQuery2(DwaApiResponse $this) {
    $this.clearCapabilityQuery();
  }

  public static void clearCapabilityResponsePayload2(DwaApiResponse $this) {
    $this.clearCapabilityResponsePayload();
  }

  public static void clearDeviceHealthUpdate2(DwaApiResponse $this) {
    $this.clearDeviceHealthUpdate();
  }

  public static void clearError2(DwaApiResponse $this) {
    $this.clearError();
  }

  public static void clearProtocolVersion2(DwaApiResponse $this) {
    $this.clearProtocolVersion();
  }

  public static void clearRemoveCapability2(DwaApiResponse $this) {
    $this.clearRemoveCapability();
  }

  public static void clearRequestMessageId2(DwaApiResponse $this) {
    $this.clearRequestMessageId();
  }

  public static void clearResponseType3(DwaApiResponse $this) {
    $this.clearResponseType();
  }

  public static void clearStatus2(DwaApiResponse $this) {
    $this.clearStatus();
  }

  public static void clearTimestampMs2(DwaApiResponse $this) {
    $this.clearTimestampMs();
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(DwaApiResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static DwaApiResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return (DwaApiResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static DwaApiResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (DwaApiResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input,
        extensionRegistry);
  }

  public static DwaApiResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return (DwaApiResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DwaApiResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (DwaApiResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DwaApiResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return (DwaApiResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static DwaApiResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (DwaApiResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input,
        extensionRegistry);
  }

  public static DwaApiResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return (DwaApiResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static DwaApiResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (DwaApiResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input,
        extensionRegistry);
  }

  public static DwaApiResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return (DwaApiResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DwaApiResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (DwaApiResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DwaApiResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (DwaApiResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DwaApiResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (DwaApiResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static DwaApiResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private void mergeAddCapability(AddCapabilityResponse value) {
    value.getClass();
    if (this.responseTypeCase_ == 7
        && this.responseType_ != AddCapabilityResponse.getDefaultInstance()) {
      this.responseType_ = ((AddCapabilityResponse.Builder) AddCapabilityResponse
          .newBuilder((AddCapabilityResponse) this.responseType_).mergeFrom(value)).buildPartial();
    } else {
      this.responseType_ = value;
    }
    this.responseTypeCase_ = 7;
  }

  public static void mergeAddCapability2(
      DwaApiResponse $this, AddCapabilityResponse addCapabilityResponse) {
    $this.mergeAddCapability(addCapabilityResponse);
  }

  private void mergeCapabilityDenied(CapabilityDeniedInfo value) {
    value.getClass();
    if (this.responseTypeCase_ == 11
        && this.responseType_ != CapabilityDeniedInfo.getDefaultInstance()) {
      this.responseType_ = ((CapabilityDeniedInfo.Builder) CapabilityDeniedInfo
          .newBuilder((CapabilityDeniedInfo) this.responseType_).mergeFrom(value)).buildPartial();
    } else {
      this.responseType_ = value;
    }
    this.responseTypeCase_ = 11;
  }

  public static void mergeCapabilityDenied2(
      DwaApiResponse $this, CapabilityDeniedInfo capabilityDeniedInfo) {
    $this.mergeCapabilityDenied(capabilityDeniedInfo);
  }

  private void mergeCapabilityQuery(CapabilityQueryResponse value) {
    value.getClass();
    if (this.responseTypeCase_ == 9
        && this.responseType_ != CapabilityQueryResponse.getDefaultInstance()) {
      this.responseType_ = ((CapabilityQueryResponse.Builder) CapabilityQueryResponse
          .newBuilder((CapabilityQueryResponse) this.responseType_).mergeFrom(value)).buildPartial();
    } else {
      this.responseType_ = value;
    }
    this.responseTypeCase_ = 9;
  }

  public static void mergeCapabilityQuery2(
      DwaApiResponse $this, CapabilityQueryResponse capabilityQueryResponse) {
    $this.mergeCapabilityQuery(capabilityQueryResponse);
  }

  private void mergeDeviceHealthUpdate(DeviceHealthUpdate value) {
    value.getClass();
    if (this.responseTypeCase_ == 10
        && this.responseType_ != DeviceHealthUpdate.getDefaultInstance()) {
      this.responseType_ = ((DeviceHealthUpdate.Builder) DeviceHealthUpdate
          .newBuilder((DeviceHealthUpdate) this.responseType_).mergeFrom(value)).buildPartial();
    } else {
      this.responseType_ = value;
    }
    this.responseTypeCase_ = 10;
  }

  public static void mergeDeviceHealthUpdate2(
      DwaApiResponse $this, DeviceHealthUpdate deviceHealthUpdate) {
    $this.mergeDeviceHealthUpdate(deviceHealthUpdate);
  }

  private void mergeError(ErrorInfo value) {
    value.getClass();
    if (this.error_ == null || this.error_ == ErrorInfo.getDefaultInstance()) {
      this.error_ = value;
    } else {
      this.error_ = (ErrorInfo) ((ErrorInfo.Builder) ErrorInfo.newBuilder(this.error_).mergeFrom(value))
          .buildPartial();
    }
  }

  public static void mergeError2(DwaApiResponse $this, ErrorInfo errorInfo) {
    $this.mergeError(errorInfo);
  }

  private void mergeRemoveCapability(RemoveCapabilityResponse value) {
    value.getClass();
    if (this.responseTypeCase_ == 8
        && this.responseType_ != RemoveCapabilityResponse.getDefaultInstance()) {
      this.responseType_ = ((RemoveCapabilityResponse.Builder) RemoveCapabilityResponse
          .newBuilder((RemoveCapabilityResponse) this.responseType_).mergeFrom(value)).buildPartial();
    } else {
      this.responseType_ = value;
    }
    this.responseTypeCase_ = 8;
  }

  public static void mergeRemoveCapability2(
      DwaApiResponse $this, RemoveCapabilityResponse removeCapabilityResponse) {
    $this.mergeRemoveCapability(removeCapabilityResponse);
  }

  private void setAddCapability(AddCapabilityResponse value) {
    value.getClass();
    this.responseType_ = value;
    this.responseTypeCase_ = 7;
  }

  public static void setAddCapability2(
      DwaApiResponse $this, AddCapabilityResponse addCapabilityResponse) {
    $this.setAddCapability(addCapabilityResponse);
  }

  private void setCapability(Capability value) {
    this.capability_ = value.getNumber();
  }

  public static void setCapability2(DwaApiResponse $this, Capability capability) {
    $this.setCapability(capability);
  }

  private void setCapabilityDenied(CapabilityDeniedInfo value) {
    value.getClass();
    this.responseType_ = value;
    this.responseTypeCase_ = 11;
  }

  public static void setCapabilityDenied2(
      DwaApiResponse $this, CapabilityDeniedInfo capabilityDeniedInfo) {
    $this.setCapabilityDenied(capabilityDeniedInfo);
  }

  private void setCapabilityQuery(CapabilityQueryResponse value) {
    value.getClass();
    this.responseType_ = value;
    this.responseTypeCase_ = 9;
  }

  private void setCapabilityResponsePayload(ByteString value) {
    value.getClass();
    this.responseTypeCase_ = 12;
    this.responseType_ = value;
  }

  private void setCapabilityValue(int value) {
    this.capability_ = value;
  }

  private void setDeviceHealthUpdate(DeviceHealthUpdate value) {
    value.getClass();
    this.responseType_ = value;
    this.responseTypeCase_ = 10;
  }

  private void setError(ErrorInfo value) {
    value.getClass();
    this.error_ = value;
  }

  private void setProtocolVersion(int value) {
    this.protocolVersion_ = value;
  }

  private void setRemoveCapability(RemoveCapabilityResponse value) {
    value.getClass();
    this.responseType_ = value;
    this.responseTypeCase_ = 8;
  }

  private void setRequestMessageId(String value) {
    value.getClass();
    this.requestMessageId_ = value;
  }

  private void setRequestMessageIdBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    this.requestMessageId_ = value.toStringUtf8();
  }

  private void setStatus(ResponseStatus value) {
    this.status_ = value.getNumber();
  }

  private void setStatusValue(int value) {
    this.status_ = value;
  }

  private void setTimestampMs(long value) {
    this.timestampMs_ = value;
  }

  // Dispatches on the ordinal of the requested MethodToInvoke.
  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        Object[] objects = {"responseType_", "responseTypeCase_", "protocolVersion_", "requestMessageId_",
            "capability_", "timestampMs_", "status_", "error_", AddCapabilityResponse.class,
            RemoveCapabilityResponse.class, CapabilityQueryResponse.class, DeviceHealthUpdate.class,
            CapabilityDeniedInfo.class};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
            "\0\f\u0001\0\u0001\f\f\0\0\0\u0001\u0004\u0002\u0208\u0003\f\u0004\u0002\u0005\f\u0006\t\u0007<\0\b<\0\t<\0\n<\0\u000b<\0\f=\0",
            objects);
      }
      case 3:
        return new DwaApiResponse();
      case 4:
        return new Builder(0);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser tmpParser = PARSER;
        if (tmpParser == null) {
          synchronized (DwaApiResponse.class) {
            tmpParser = PARSER;
            if (tmpParser == null) {
              tmpParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = tmpParser;
            }
          }
        }
        return tmpParser;
      default:
          throw new UnsupportedOperationException();
    }
  }

  @Override
  public final AddCapabilityResponse getAddCapability() {
    if (this.responseTypeCase_ == 7) {
      return (AddCapabilityResponse) this.responseType_;
    }
    return AddCapabilityResponse.getDefaultInstance();
  }

  @Override
  public final Capability getCapability() {
    Capability result = Capability.forNumber(this.capability_);
    return result == null ? Capability.UNRECOGNIZED : result;
  }

  @Override
  public final CapabilityDeniedInfo getCapabilityDenied() {
    if (this.responseTypeCase_ == 11) {
      return (CapabilityDeniedInfo) this.responseType_;
    }
    return CapabilityDeniedInfo.getDefaultInstance();
  }

  @Override
  public final CapabilityQueryResponse getCapabilityQuery() {
    if (this.responseTypeCase_ == 9) {
      return (CapabilityQueryResponse) this.responseType_;
    }
    return CapabilityQueryResponse.getDefaultInstance();
  }

  @Override
  public final ByteString getCapabilityResponsePayload() {
    if (this.responseTypeCase_ == 12) {
      return (ByteString) this.responseType_;
    }
    return ByteString.EMPTY;
  }

  @Override
  public final int getCapabilityValue() {
    return this.capability_;
  }

  @Override
  public final DeviceHealthUpdate getDeviceHealthUpdate() {
    if (this.responseTypeCase_ == 10) {
      return (DeviceHealthUpdate) this.responseType_;
    }
    return DeviceHealthUpdate.getDefaultInstance();
  }

  @Override
  public final ErrorInfo getError() {
    if (this.error_ == null) {
      return ErrorInfo.getDefaultInstance();
    }
    return this.error_;
  }

  @Override
  public final int getProtocolVersion() {
    return this.protocolVersion_;
  }

  @Override
  public final RemoveCapabilityResponse getRemoveCapability() {
    if (this.responseTypeCase_ == 8) {
      return (RemoveCapabilityResponse) this.responseType_;
    }
    return RemoveCapabilityResponse.getDefaultInstance();
  }

  @Override
  public final String getRequestMessageId() {
    return this.requestMessageId_;
  }

  @Override
  public final ByteString getRequestMessageIdBytes() {
    return ByteString.copyFromUtf8(this.requestMessageId_);
  }

  @Override
  public final ResponseTypeCase getResponseTypeCase() {
    return ResponseTypeCase.forNumber(this.responseTypeCase_);
  }

  @Override
  public final ResponseStatus getStatus() {
    ResponseStatus result = ResponseStatus.forNumber(this.status_);
    return result == null ? ResponseStatus.UNRECOGNIZED : result;
  }

  @Override
  public final int getStatusValue() {
    return this.status_;
  }

  @Override
  public final long getTimestampMs() {
    return this.timestampMs_;
  }

  @Override
  public final boolean hasAddCapability() {
    return this.responseTypeCase_ == 7;
  }

  @Override
  public final boolean hasCapabilityDenied() {
    return this.responseTypeCase_ == 11;
  }

  @Override
  public final boolean hasCapabilityQuery() {
    return this.responseTypeCase_ == 9;
  }

  @Override
  public final boolean hasCapabilityResponsePayload() {
    return this.responseTypeCase_ == 12;
  }

  @Override
  public final boolean hasDeviceHealthUpdate() {
    return this.responseTypeCase_ == 10;
  }

  @Override
  public final boolean hasError() {
    return this.error_ != null;
  }

  @Override
  public final boolean hasRemoveCapability() {
    return this.responseTypeCase_ == 8;
  }
}
