package com.meta.wearable.dat.dwa.capability.speech.internal.protos;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SpeechResponsePayload extends GeneratedMessageLite<SpeechResponsePayload, SpeechResponsePayload.Builder> implements SpeechResponsePayloadOrBuilder {
  private SpeechResponsePayload() {
  }
  private int responseTypeCase_ = 0;
  private Object responseType_;
  public enum ResponseTypeCase {
    SPEECH_START(1),
    SPEECH_STOP(2),
    RESPONSETYPE_NOT_SET(0);
    private final int value;
    private ResponseTypeCase(int value) {
      this.value = value;
    }

    public static ResponseTypeCase forNumber(int value) {
      switch (value) {
        case 1: return SPEECH_START;
        case 2: return SPEECH_STOP;
        case 0: return RESPONSETYPE_NOT_SET;
        default: return null;
      }
    }
  };

  public ResponseTypeCase
      getResponseTypeCase() {
    return ResponseTypeCase.forNumber(
        responseTypeCase_);
  }

  private void clearResponseType() {
    responseTypeCase_ = 0;
    responseType_ = null;
  }

  public static void clearResponseType2(SpeechResponsePayload instance) {
    instance.clearResponseType();
  }

  public static final int SPEECH_START_FIELD_NUMBER = 1;
  public boolean hasSpeechStart() {
    return responseTypeCase_ == 1;
  }
  public SpeechStartResponse getSpeechStart() {
    if (responseTypeCase_ == 1) {
       return (SpeechStartResponse) responseType_;
    }
    return SpeechStartResponse.getDefaultInstance();
  }
  private void setSpeechStart(
      SpeechStartResponse value) {
    value.getClass();
  responseType_ = value;
    responseTypeCase_ = 1;
  }
  private void mergeSpeechStart(SpeechStartResponse value) {
    value.getClass();
  if (responseTypeCase_ == 1
        && responseType_ != SpeechStartResponse.getDefaultInstance()) {
      responseType_ = SpeechStartResponse.newBuilder((SpeechStartResponse) responseType_)
          .mergeFrom(value).buildPartial();
    } else {
      responseType_ = value;
    }
    responseTypeCase_ = 1;
  }

  public static void setSpeechStart2(SpeechResponsePayload instance,
      SpeechStartResponse value) {
    instance.setSpeechStart(value);
  }

  public static void mergeSpeechStart2(SpeechResponsePayload instance,
      SpeechStartResponse value) {
    instance.mergeSpeechStart(value);
  }

  private void clearSpeechStart() {
    if (responseTypeCase_ == 1) {
      responseTypeCase_ = 0;
      responseType_ = null;
    }
  }

  public static void clearSpeechStart2(SpeechResponsePayload instance) {
    instance.clearSpeechStart();
  }

  public static final int SPEECH_STOP_FIELD_NUMBER = 2;
  public boolean hasSpeechStop() {
    return responseTypeCase_ == 2;
  }
  public SpeechStopResponse getSpeechStop() {
    if (responseTypeCase_ == 2) {
       return (SpeechStopResponse) responseType_;
    }
    return SpeechStopResponse.getDefaultInstance();
  }
  private void setSpeechStop(
      SpeechStopResponse value) {
    value.getClass();
  responseType_ = value;
    responseTypeCase_ = 2;
  }
  private void mergeSpeechStop(SpeechStopResponse value) {
    value.getClass();
  if (responseTypeCase_ == 2
        && responseType_ != SpeechStopResponse.getDefaultInstance()) {
      responseType_ = SpeechStopResponse.newBuilder((SpeechStopResponse) responseType_)
          .mergeFrom(value).buildPartial();
    } else {
      responseType_ = value;
    }
    responseTypeCase_ = 2;
  }

  public static void setSpeechStop2(SpeechResponsePayload instance,
      SpeechStopResponse value) {
    instance.setSpeechStop(value);
  }

  public static void mergeSpeechStop2(SpeechResponsePayload instance,
      SpeechStopResponse value) {
    instance.mergeSpeechStop(value);
  }

  private void clearSpeechStop() {
    if (responseTypeCase_ == 2) {
      responseTypeCase_ = 0;
      responseType_ = null;
    }
  }

  public static void clearSpeechStop2(SpeechResponsePayload instance) {
    instance.clearSpeechStop();
  }

  public static SpeechResponsePayload parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SpeechResponsePayload parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SpeechResponsePayload parseFrom(CodedInputStream data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SpeechResponsePayload parseFrom(
      CodedInputStream data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SpeechResponsePayload parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SpeechResponsePayload parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SpeechResponsePayload parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static SpeechResponsePayload parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SpeechResponsePayload parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static SpeechResponsePayload parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SpeechResponsePayload parseFrom(ByteString input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static SpeechResponsePayload parseFrom(
      ByteString input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(SpeechResponsePayload prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends GeneratedMessageLite.Builder<

      SpeechResponsePayload, Builder> implements

      SpeechResponsePayloadOrBuilder {
    // Construct using com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechResponsePayload.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    // The argument is ignored.
    public Builder(int unused) {
      this();
    }

    public ResponseTypeCase
        getResponseTypeCase() {
      return instance.getResponseTypeCase();
    }

    public Builder clearResponseType() {
      copyOnWrite();
      clearResponseType2(instance);
      return this;
    }


    public boolean hasSpeechStart() {
      return instance.hasSpeechStart();
    }
    public SpeechStartResponse getSpeechStart() {
      return instance.getSpeechStart();
    }
    public Builder setSpeechStart(SpeechStartResponse value) {
      copyOnWrite();
      setSpeechStart2(instance, value);
      return this;
    }
    public Builder setSpeechStart(
        SpeechStartResponse.Builder builderForValue) {
      copyOnWrite();
      setSpeechStart2(instance, builderForValue.build());
      return this;
    }
    public Builder mergeSpeechStart(SpeechStartResponse value) {
      copyOnWrite();
      mergeSpeechStart2(instance, value);
      return this;
    }

    public Builder clearSpeechStart() {
      copyOnWrite();
      clearSpeechStart2(instance);
      return this;
    }

    public boolean hasSpeechStop() {
      return instance.hasSpeechStop();
    }
    public SpeechStopResponse getSpeechStop() {
      return instance.getSpeechStop();
    }
    public Builder setSpeechStop(SpeechStopResponse value) {
      copyOnWrite();
      setSpeechStop2(instance, value);
      return this;
    }
    public Builder setSpeechStop(
        SpeechStopResponse.Builder builderForValue) {
      copyOnWrite();
      setSpeechStop2(instance, builderForValue.build());
      return this;
    }
    public Builder mergeSpeechStop(SpeechStopResponse value) {
      copyOnWrite();
      mergeSpeechStop2(instance, value);
      return this;
    }

    public Builder clearSpeechStop() {
      copyOnWrite();
      clearSpeechStop2(instance);
      return this;
    }
  }
  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0,
      Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SpeechResponsePayload();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "responseType_",
            "responseTypeCase_",
            SpeechStartResponse.class,
            SpeechStopResponse.class,
          };
          String info =
              "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<" +
              "\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<SpeechResponsePayload> parser = PARSER;
        if (parser == null) {
          synchronized (SpeechResponsePayload.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
  }
  throw new UnsupportedOperationException();
  }


  private static final SpeechResponsePayload DEFAULT_INSTANCE;
  static {
    // New instances are implicitly initialized to their default values, so we need to do nothing.
    SpeechResponsePayload defaultInstance = new SpeechResponsePayload();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      SpeechResponsePayload.class, defaultInstance);
  }

  public static SpeechResponsePayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<SpeechResponsePayload> PARSER;

  public static SpeechResponsePayload defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<SpeechResponsePayload> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
