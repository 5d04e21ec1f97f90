package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/** A video playback change on the glasses (DisplayEventPayload.video_event). */
public final class VideoPlaybackEvent extends GeneratedMessageLite<VideoPlaybackEvent, VideoPlaybackEvent.Builder> {
  private static final VideoPlaybackEvent DEFAULT_INSTANCE;
  private static volatile Parser<VideoPlaybackEvent> PARSER;

  static {
    VideoPlaybackEvent defaultInstance = new VideoPlaybackEvent();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(VideoPlaybackEvent.class, defaultInstance);
  }

  public static final int TYPE_FIELD_NUMBER = 1;
  public static final int ERROR_TYPE_FIELD_NUMBER = 2;

  private int type_;
  private int errorType_;

  private VideoPlaybackEvent() {}

  public VideoPlaybackEventType getType() {
    VideoPlaybackEventType result = VideoPlaybackEventType.forNumber(type_);
    return result == null ? VideoPlaybackEventType.UNRECOGNIZED : result;
  }

  public int getTypeValue() {
    return type_;
  }

  public VideoErrorType getErrorType() {
    VideoErrorType result = VideoErrorType.forNumber(errorType_);
    return result == null ? VideoErrorType.UNRECOGNIZED : result;
  }

  public int getErrorTypeValue() {
    return errorType_;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(VideoPlaybackEvent prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static VideoPlaybackEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static VideoPlaybackEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static VideoPlaybackEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<VideoPlaybackEvent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new VideoPlaybackEvent();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000c\u0002\u000c", new Object[] {"type_", "errorType_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<VideoPlaybackEvent> parser = PARSER;
        if (parser == null) {
          synchronized (VideoPlaybackEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<VideoPlaybackEvent>(DEFAULT_INSTANCE);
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

  public static final class Builder extends GeneratedMessageLite.Builder<VideoPlaybackEvent, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setType(VideoPlaybackEventType value) {
      copyOnWrite();
      instance.type_ = value.getNumber();
      return this;
    }

    public Builder setTypeValue(int value) {
      copyOnWrite();
      instance.type_ = value;
      return this;
    }

    public VideoPlaybackEventType getType() {
      return instance.getType();
    }

    public Builder setErrorType(VideoErrorType value) {
      copyOnWrite();
      instance.errorType_ = value.getNumber();
      return this;
    }

    public Builder setErrorTypeValue(int value) {
      copyOnWrite();
      instance.errorType_ = value;
      return this;
    }

    public VideoErrorType getErrorType() {
      return instance.getErrorType();
    }
  }
}
