package com.meta.wearable.dat.dwa.capability.speech.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SpeechStopResponse extends GeneratedMessageLite<SpeechStopResponse, SpeechStopResponse.Builder> implements SpeechStopResponseOrBuilder {
  private static final SpeechStopResponse DEFAULT_INSTANCE;
  private static volatile Parser PARSER;
  public static final int STOPPED_FIELD_NUMBER = 1;
  private boolean stopped_;

  private SpeechStopResponse() {}

  private void clearStopped() {
    this.stopped_ = false;
  }

  public static SpeechStopResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(SpeechStopResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static SpeechStopResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return (SpeechStopResponse) parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static SpeechStopResponse parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (SpeechStopResponse)
        parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SpeechStopResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return (SpeechStopResponse) parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SpeechStopResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return (SpeechStopResponse) parseFrom(DEFAULT_INSTANCE, input);
  }

  public static SpeechStopResponse parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (SpeechStopResponse) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SpeechStopResponse parseFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (SpeechStopResponse) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SpeechStopResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return (SpeechStopResponse) parseFrom(DEFAULT_INSTANCE, input);
  }

  public static SpeechStopResponse parseFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (SpeechStopResponse) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SpeechStopResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return (SpeechStopResponse) parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SpeechStopResponse parseFrom(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (SpeechStopResponse) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SpeechStopResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (SpeechStopResponse) parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SpeechStopResponse parseFrom(
      byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (SpeechStopResponse) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setStopped(boolean value) {
    this.stopped_ = value;
  }

  @Override // com.google.protobuf.GeneratedMessageLite
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return newMessageInfo(
            DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0007", new Object[] {"stopped_"});
      case 3:
        return new SpeechStopResponse();
      case 4:
        return new Builder(0);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (SpeechStopResponse.class) {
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

  public final boolean getStopped() {
    return this.stopped_;
  }

  public static final class Builder
      extends GeneratedMessageLite.Builder<SpeechStopResponse, Builder>
      implements SpeechStopResponseOrBuilder {
    private Builder() {
      super(SpeechStopResponse.defaultInstance());
    }

    public Builder(int i) {
      this();
    }

    public final Builder clearStopped() {
      copyOnWrite();
      SpeechStopResponse.clearStoppedOf((SpeechStopResponse) this.instance);
      return this;
    }

    public final boolean getStopped() {
      return ((SpeechStopResponse) this.instance).getStopped();
    }

    public final Builder setStopped(boolean value) {
      copyOnWrite();
      SpeechStopResponse.setStoppedOf((SpeechStopResponse) this.instance, value);
      return this;
    }
  }

  static {
    SpeechStopResponse speechStopResponse = new SpeechStopResponse();
    DEFAULT_INSTANCE = speechStopResponse;
    GeneratedMessageLite.registerDefaultInstance(SpeechStopResponse.class, speechStopResponse);
  }

  // Entry points the Builder uses to reach the private mutators.
  public static void clearStoppedOf(SpeechStopResponse message) {
    message.clearStopped();
  }

  public static void setStoppedOf(SpeechStopResponse message, boolean value) {
    message.setStopped(value);
  }

  public static SpeechStopResponse defaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
