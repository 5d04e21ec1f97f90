package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/** Starts or ends an audio stream (sent to the source). */
public final class AudioStreamControlMessage extends GeneratedMessageLite<AudioStreamControlMessage, AudioStreamControlMessage.Builder> {
  private static final AudioStreamControlMessage DEFAULT_INSTANCE;
  private static volatile Parser<AudioStreamControlMessage> PARSER;

  static {
    AudioStreamControlMessage defaultInstance = new AudioStreamControlMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(AudioStreamControlMessage.class, defaultInstance);
  }

  public static final int STREAM_ID_FIELD_NUMBER = 1;
  public static final int START_REQUEST_FIELD_NUMBER = 2;
  public static final int END_REQUEST_FIELD_NUMBER = 3;

  private int requestCase_ = 0;
  private Object request_;
  private int streamId_ = 0;

  private AudioStreamControlMessage() {}

  public int getStreamId() {
    return streamId_;
  }

  public boolean hasStartRequest() {
    return requestCase_ == 2;
  }

  public StartAudioRequest getStartRequest() {
    return requestCase_ == 2 ? (StartAudioRequest) request_ : StartAudioRequest.getDefaultInstance();
  }

  public boolean hasEndRequest() {
    return requestCase_ == 3;
  }

  public EndAudioRequest getEndRequest() {
    return requestCase_ == 3 ? (EndAudioRequest) request_ : EndAudioRequest.getDefaultInstance();
  }

  public enum RequestCase {
    START_REQUEST(2),
    END_REQUEST(3),
    REQUEST_NOT_SET(0);

    private final int value;

    RequestCase(int value) {
      this.value = value;
    }

    public int getNumber() {
      return value;
    }

    public static RequestCase forNumber(int value) {
      switch (value) {
        case 2:
          return START_REQUEST;
        case 3:
          return END_REQUEST;
        case 0:
          return REQUEST_NOT_SET;
        default:
          return null;
      }
    }
  }

  public RequestCase getRequestCase() {
    return RequestCase.forNumber(requestCase_);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(AudioStreamControlMessage prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static AudioStreamControlMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static AudioStreamControlMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static AudioStreamControlMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<AudioStreamControlMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new AudioStreamControlMessage();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002<\u0000\u0003<\u0000", new Object[] {"request_", "requestCase_", "streamId_", StartAudioRequest.class, EndAudioRequest.class});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<AudioStreamControlMessage> parser = PARSER;
        if (parser == null) {
          synchronized (AudioStreamControlMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<AudioStreamControlMessage>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends GeneratedMessageLite.Builder<AudioStreamControlMessage, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setStreamId(int value) {
      copyOnWrite();
      instance.streamId_ = value;
      return this;
    }

    public int getStreamId() {
      return instance.getStreamId();
    }

    public Builder setStartRequest(StartAudioRequest value) {
      value.getClass();
      copyOnWrite();
      instance.request_ = value;
      instance.requestCase_ = 2;
      return this;
    }

    public Builder setStartRequest(StartAudioRequest.Builder builderForValue) {
      return setStartRequest(builderForValue.build());
    }

    public StartAudioRequest getStartRequest() {
      return instance.getStartRequest();
    }

    public Builder setEndRequest(EndAudioRequest value) {
      value.getClass();
      copyOnWrite();
      instance.request_ = value;
      instance.requestCase_ = 3;
      return this;
    }

    public Builder setEndRequest(EndAudioRequest.Builder builderForValue) {
      return setEndRequest(builderForValue.build());
    }

    public EndAudioRequest getEndRequest() {
      return instance.getEndRequest();
    }

    public RequestCase getRequestCase() {
      return instance.getRequestCase();
    }
  }
}
