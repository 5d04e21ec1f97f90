package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DisplayStartRequest extends GeneratedMessageLite<DisplayStartRequest, DisplayStartRequest.Builder>
    implements DisplayStartRequestOrBuilder {
  public static final int LAUNCH_IMAGE_ID_FIELD_NUMBER = 1;
  private static final DisplayStartRequest DEFAULT_INSTANCE;
  private static volatile Parser<DisplayStartRequest> PARSER;
  private String launchImageId_;

  static  {
    DisplayStartRequest defaultInstance = new DisplayStartRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(DisplayStartRequest.class, defaultInstance);
  }

  private DisplayStartRequest() {
    this.launchImageId_ = "";
  }

  private void clearLaunchImageId() {
    this.launchImageId_ = getDefaultInstance().getLaunchImageId();
  }

  // Static accessors used by the Builder to mutate the wrapped instance.
  public static void clearLaunchImageIdOf(DisplayStartRequest request) {
    request.clearLaunchImageId();
  }

  public static void setLaunchImageIdOf(DisplayStartRequest request, String value) {
    request.setLaunchImageId(value);
  }

  public static void setLaunchImageIdBytesOf(DisplayStartRequest request, ByteString value) {
    request.setLaunchImageIdBytes(value);
  }

  public static DisplayStartRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static DisplayStartRequest defaultInstanceForBuilder() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder)DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(DisplayStartRequest prototype) {
    return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static DisplayStartRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static DisplayStartRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DisplayStartRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DisplayStartRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DisplayStartRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static DisplayStartRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DisplayStartRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static DisplayStartRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DisplayStartRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DisplayStartRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DisplayStartRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DisplayStartRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Parser<DisplayStartRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setLaunchImageId(String value) {
    value.getClass();
    this.launchImageId_ = value;
  }

  private void setLaunchImageIdBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    this.launchImageId_ = value.toStringUtf8();
  }

  // Dispatches on the ordinal of the requested method.
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte)1;
      case 1:
        return null;
      case 2:
      {
        Object[] objects = new Object[] { "launchImageId_" };
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", objects);
      }
      case 3:
        return new DisplayStartRequest();
      case 4:
        return new Builder(0);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized(DisplayStartRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }

        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public final String getLaunchImageId() {
    return this.launchImageId_;
  }

  public final ByteString getLaunchImageIdBytes() {
    return ByteString.copyFromUtf8(this.launchImageId_);
  }

  public static final class Builder extends GeneratedMessageLite.Builder<DisplayStartRequest, Builder> implements DisplayStartRequestOrBuilder {
    private Builder() {
      super(DisplayStartRequest.defaultInstanceForBuilder());
    }

    public Builder(int unused) {
      this();
    }

    public final Builder clearLaunchImageId() {
      this.copyOnWrite();
      DisplayStartRequest.clearLaunchImageIdOf((DisplayStartRequest)this.instance);
      return this;
    }

    public final String getLaunchImageId() {
      return ((DisplayStartRequest)this.instance).getLaunchImageId();
    }

    public final ByteString getLaunchImageIdBytes() {
      return ((DisplayStartRequest)this.instance).getLaunchImageIdBytes();
    }

    public final Builder setLaunchImageId(String value) {
      this.copyOnWrite();
      DisplayStartRequest.setLaunchImageIdOf((DisplayStartRequest)this.instance, value);
      return this;
    }

    public final Builder setLaunchImageIdBytes(ByteString value) {
      this.copyOnWrite();
      DisplayStartRequest.setLaunchImageIdBytesOf((DisplayStartRequest)this.instance, value);
      return this;
    }
  }
}
