package com.meta.wearable.dat.dwa.capability.speech.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SpeechStartResponse extends GeneratedMessageLite<SpeechStartResponse, SpeechStartResponse.Builder> implements SpeechStartResponseOrBuilder {
  private static final SpeechStartResponse DEFAULT_INSTANCE;
  public static final int LOCALE_FIELD_NUMBER = 2;
  private static volatile Parser PARSER;
  public static final int STARTED_FIELD_NUMBER = 1;
  private String locale_ = "";
  private boolean started_;

  private SpeechStartResponse() {}

  private void clearLocale() {
    this.locale_ = getDefaultInstance().getLocale();
  }

  private void clearStarted() {
    this.started_ = false;
  }

  public static SpeechStartResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(SpeechStartResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static SpeechStartResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return (SpeechStartResponse) parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static SpeechStartResponse parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (SpeechStartResponse)
        parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SpeechStartResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return (SpeechStartResponse) parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SpeechStartResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return (SpeechStartResponse) parseFrom(DEFAULT_INSTANCE, input);
  }

  public static SpeechStartResponse parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (SpeechStartResponse) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SpeechStartResponse parseFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (SpeechStartResponse) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SpeechStartResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return (SpeechStartResponse) parseFrom(DEFAULT_INSTANCE, input);
  }

  public static SpeechStartResponse parseFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (SpeechStartResponse) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SpeechStartResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return (SpeechStartResponse) parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SpeechStartResponse parseFrom(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (SpeechStartResponse) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SpeechStartResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (SpeechStartResponse) parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SpeechStartResponse parseFrom(
      byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (SpeechStartResponse) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setLocale(String value) {
    value.getClass();
    this.locale_ = value;
  }

  private void setLocaleBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    this.locale_ = value.toStringUtf8();
  }

  private void setStarted(boolean value) {
    this.started_ = value;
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
            DEFAULT_INSTANCE,
            "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0007\u0002\u0208",
            new Object[] {"started_", "locale_"});
      case 3:
        return new SpeechStartResponse();
      case 4:
        return new Builder(0);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (SpeechStartResponse.class) {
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

  public final String getLocale() {
    return this.locale_;
  }

  public final ByteString getLocaleBytes() {
    return ByteString.copyFromUtf8(this.locale_);
  }

  public final boolean getStarted() {
    return this.started_;
  }

  public static final class Builder
      extends GeneratedMessageLite.Builder<SpeechStartResponse, Builder>
      implements SpeechStartResponseOrBuilder {
    private Builder() {
      super(SpeechStartResponse.defaultInstance());
    }

    public Builder(int i) {
      this();
    }

    public final Builder clearLocale() {
      copyOnWrite();
      SpeechStartResponse.clearLocaleOf((SpeechStartResponse) this.instance);
      return this;
    }

    public final Builder clearStarted() {
      copyOnWrite();
      SpeechStartResponse.clearStartedOf((SpeechStartResponse) this.instance);
      return this;
    }

    public final String getLocale() {
      return ((SpeechStartResponse) this.instance).getLocale();
    }

    public final ByteString getLocaleBytes() {
      return ((SpeechStartResponse) this.instance).getLocaleBytes();
    }

    public final boolean getStarted() {
      return ((SpeechStartResponse) this.instance).getStarted();
    }

    public final Builder setLocale(String value) {
      copyOnWrite();
      SpeechStartResponse.setLocaleOf((SpeechStartResponse) this.instance, value);
      return this;
    }

    public final Builder setLocaleBytes(ByteString value) {
      copyOnWrite();
      SpeechStartResponse.setLocaleBytesOf((SpeechStartResponse) this.instance, value);
      return this;
    }

    public final Builder setStarted(boolean value) {
      copyOnWrite();
      SpeechStartResponse.setStartedOf((SpeechStartResponse) this.instance, value);
      return this;
    }
  }

  static {
    SpeechStartResponse speechStartResponse = new SpeechStartResponse();
    DEFAULT_INSTANCE = speechStartResponse;
    GeneratedMessageLite.registerDefaultInstance(SpeechStartResponse.class, speechStartResponse);
  }

  // Entry points the Builder uses to reach the private mutators.
  public static void clearLocaleOf(SpeechStartResponse message) {
    message.clearLocale();
  }

  public static void clearStartedOf(SpeechStartResponse message) {
    message.clearStarted();
  }

  public static void setLocaleOf(SpeechStartResponse message, String value) {
    message.setLocale(value);
  }

  public static void setLocaleBytesOf(SpeechStartResponse message, ByteString value) {
    message.setLocaleBytes(value);
  }

  public static void setStartedOf(SpeechStartResponse message, boolean value) {
    message.setStarted(value);
  }

  public static SpeechStartResponse defaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
