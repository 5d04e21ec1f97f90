package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DisplayStartResponse extends GeneratedMessageLite<DisplayStartResponse, DisplayStartResponse.Builder>
    implements DisplayStartResponseOrBuilder {
  private static final DisplayStartResponse DEFAULT_INSTANCE;
  private static volatile Parser<DisplayStartResponse> PARSER;
  public static final int START_TIME_MS_FIELD_NUMBER = 2;
  public static final int STARTED_FIELD_NUMBER = 1;
  private long startTimeMs_;
  private boolean started_;

  static  {
    DisplayStartResponse defaultInstance = new DisplayStartResponse();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(DisplayStartResponse.class, defaultInstance);
  }

  private DisplayStartResponse() {
  }

  private void clearStartTimeMs() {
    this.startTimeMs_ = 0L;
  }

  private void clearStarted() {
    this.started_ = false;
  }

  // Static accessors used by the Builder to mutate the wrapped instance.
  public static void clearStartTimeMsOf(DisplayStartResponse response) {
    response.clearStartTimeMs();
  }

  public static void clearStartedOf(DisplayStartResponse response) {
    response.clearStarted();
  }

  public static void setStartTimeMsOf(DisplayStartResponse response, long value) {
    response.setStartTimeMs(value);
  }

  public static DisplayStartResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setStartedOf(DisplayStartResponse response, boolean value) {
    response.setStarted(value);
  }

  public static DisplayStartResponse defaultInstanceForBuilder() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder)DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(DisplayStartResponse prototype) {
    return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static DisplayStartResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static DisplayStartResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DisplayStartResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DisplayStartResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DisplayStartResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static DisplayStartResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DisplayStartResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static DisplayStartResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DisplayStartResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DisplayStartResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DisplayStartResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DisplayStartResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Parser<DisplayStartResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setStartTimeMs(long value) {
    this.startTimeMs_ = value;
  }

  private void setStarted(boolean value) {
    this.started_ = value;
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
        Object[] objects = new Object[] { "started_", "startTimeMs_" };
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u0002", objects);
      }
      case 3:
        return new DisplayStartResponse();
      case 4:
        return new Builder(0);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized(DisplayStartResponse.class) {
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

  public final long getStartTimeMs() {
    return this.startTimeMs_;
  }

  public final boolean getStarted() {
    return this.started_;
  }

  public static final class Builder extends GeneratedMessageLite.Builder<DisplayStartResponse, Builder> implements DisplayStartResponseOrBuilder {
    private Builder() {
      super(DisplayStartResponse.defaultInstanceForBuilder());
    }

    public Builder(int unused) {
      this();
    }

    public final Builder clearStartTimeMs() {
      this.copyOnWrite();
      DisplayStartResponse.clearStartTimeMsOf((DisplayStartResponse)this.instance);
      return this;
    }

    public final Builder clearStarted() {
      this.copyOnWrite();
      DisplayStartResponse.clearStartedOf((DisplayStartResponse)this.instance);
      return this;
    }

    public final long getStartTimeMs() {
      return ((DisplayStartResponse)this.instance).getStartTimeMs();
    }

    public final boolean getStarted() {
      return ((DisplayStartResponse)this.instance).getStarted();
    }

    public final Builder setStartTimeMs(long value) {
      this.copyOnWrite();
      DisplayStartResponse.setStartTimeMsOf((DisplayStartResponse)this.instance, value);
      return this;
    }

    public final Builder setStarted(boolean value) {
      this.copyOnWrite();
      DisplayStartResponse.setStartedOf((DisplayStartResponse)this.instance, value);
      return this;
    }
  }
}
