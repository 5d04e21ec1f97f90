package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/** The source's report on a video stream it sends. */
public final class VideoStreamStatusMessage extends GeneratedMessageLite<VideoStreamStatusMessage, VideoStreamStatusMessage.Builder> {
  private static final VideoStreamStatusMessage DEFAULT_INSTANCE;
  private static volatile Parser<VideoStreamStatusMessage> PARSER;

  static {
    VideoStreamStatusMessage defaultInstance = new VideoStreamStatusMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(VideoStreamStatusMessage.class, defaultInstance);
  }

  public static final int REQUEST_NONCE_FIELD_NUMBER = 1;
  public static final int INFO_FIELD_NUMBER = 2;

  private int requestNonce_ = 0;
  private VideoStreamInfo info_;

  private VideoStreamStatusMessage() {}

  public int getRequestNonce() {
    return requestNonce_;
  }

  public boolean hasInfo() {
    return info_ != null;
  }

  public VideoStreamInfo getInfo() {
    return info_ == null ? VideoStreamInfo.getDefaultInstance() : info_;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(VideoStreamStatusMessage prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static VideoStreamStatusMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static VideoStreamStatusMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static VideoStreamStatusMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<VideoStreamStatusMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new VideoStreamStatusMessage();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\u0009", new Object[] {"requestNonce_", "info_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<VideoStreamStatusMessage> parser = PARSER;
        if (parser == null) {
          synchronized (VideoStreamStatusMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<VideoStreamStatusMessage>(DEFAULT_INSTANCE);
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

  public static final class Builder extends GeneratedMessageLite.Builder<VideoStreamStatusMessage, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setRequestNonce(int value) {
      copyOnWrite();
      instance.requestNonce_ = value;
      return this;
    }

    public int getRequestNonce() {
      return instance.getRequestNonce();
    }

    public Builder setInfo(VideoStreamInfo value) {
      value.getClass();
      copyOnWrite();
      instance.info_ = value;
      return this;
    }

    public Builder setInfo(VideoStreamInfo.Builder builderForValue) {
      return setInfo(builderForValue.build());
    }

    public VideoStreamInfo getInfo() {
      return instance.getInfo();
    }
  }
}
