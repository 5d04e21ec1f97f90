package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DisplayStopResponse
    extends GeneratedMessageLite<DisplayStopResponse, DisplayStopResponse.Builder>
    implements DisplayStopResponseOrBuilder {
  private static final DisplayStopResponse DEFAULT_INSTANCE;
  private static volatile Parser<DisplayStopResponse> PARSER;
  public static final int STOPPED_FIELD_NUMBER = 1;
  private boolean stopped_;

  public static final class Builder
      extends GeneratedMessageLite.Builder<DisplayStopResponse, Builder>
      implements DisplayStopResponseOrBuilder {
    private Builder() {
      super(DisplayStopResponse.getDefaultInstanceForBuilder());
    }

    public Builder(int ignored) {
      this();
    }

    public final Builder clearStopped() {
      copyOnWrite();
      DisplayStopResponse.clearStopped2((DisplayStopResponse) this.instance);
      return this;
    }

    public final boolean getStopped() {
      return ((DisplayStopResponse) this.instance).getStopped();
    }

    public final Builder setStopped(boolean stopped) {
      copyOnWrite();
      DisplayStopResponse.setStopped2((DisplayStopResponse) this.instance, stopped);
      return this;
    }
  }

  static {
    DisplayStopResponse displayStopResponse = new DisplayStopResponse();
    DEFAULT_INSTANCE = displayStopResponse;
    GeneratedMessageLite.registerDefaultInstance(DisplayStopResponse.class, displayStopResponse);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static DisplayStopResponse parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static DisplayStopResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Builder newBuilder(DisplayStopResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static DisplayStopResponse parseDelimitedFrom(InputStream inputStream,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }

  public static DisplayStopResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DisplayStopResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static DisplayStopResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DisplayStopResponse parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static DisplayStopResponse parseFrom(InputStream inputStream,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }

  public static DisplayStopResponse parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
  }

  public static DisplayStopResponse parseFrom(ByteBuffer buffer,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
  }

  public static DisplayStopResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DisplayStopResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  private DisplayStopResponse() {
  }

  private void clearStopped() {
    this.stopped_ = false;
  }

  public static void clearStopped2(DisplayStopResponse displayStopResponse) {
    displayStopResponse.clearStopped();
  }

  public static void setStopped2(DisplayStopResponse displayStopResponse, boolean stopped) {
    displayStopResponse.setStopped(stopped);
  }

  public static DisplayStopResponse getDefaultInstanceForBuilder() {
    return DEFAULT_INSTANCE;
  }

  public static DisplayStopResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<DisplayStopResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setStopped(boolean stopped) {
    this.stopped_ = stopped;
  }

  @Override // com.google.protobuf.GeneratedMessageLite
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    switch (methodToInvoke.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", new Object[]{"stopped_"});
      case 3:
        return new DisplayStopResponse();
      case 4:
        return new Builder(0);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser<DisplayStopResponse> parser = PARSER;
        if (parser != null) {
          return parser;
        }
        synchronized (DisplayStopResponse.class) {
          parser = PARSER;
          if (parser == null) {
            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public final boolean getStopped() {
    return this.stopped_;
  }
}
