package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/** The size and frame rate the receiver shows the video at. */
public final class VideoSinkParams extends GeneratedMessageLite<VideoSinkParams, VideoSinkParams.Builder> {
  private static final VideoSinkParams DEFAULT_INSTANCE;
  private static volatile Parser<VideoSinkParams> PARSER;

  static {
    VideoSinkParams defaultInstance = new VideoSinkParams();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(VideoSinkParams.class, defaultInstance);
  }

  public static final int WIDTH_FIELD_NUMBER = 1;
  public static final int HEIGHT_FIELD_NUMBER = 2;
  public static final int FPS_FIELD_NUMBER = 3;

  private int width_ = 0;
  private int height_ = 0;
  private int fps_ = 0;

  private VideoSinkParams() {}

  public int getWidth() {
    return width_;
  }

  public int getHeight() {
    return height_;
  }

  public int getFps() {
    return fps_;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(VideoSinkParams prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static VideoSinkParams getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static VideoSinkParams parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static VideoSinkParams parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<VideoSinkParams> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new VideoSinkParams();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002\u000b\u0003\u000b", new Object[] {"width_", "height_", "fps_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<VideoSinkParams> parser = PARSER;
        if (parser == null) {
          synchronized (VideoSinkParams.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<VideoSinkParams>(DEFAULT_INSTANCE);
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

  public static final class Builder extends GeneratedMessageLite.Builder<VideoSinkParams, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setWidth(int value) {
      copyOnWrite();
      instance.width_ = value;
      return this;
    }

    public int getWidth() {
      return instance.getWidth();
    }

    public Builder setHeight(int value) {
      copyOnWrite();
      instance.height_ = value;
      return this;
    }

    public int getHeight() {
      return instance.getHeight();
    }

    public Builder setFps(int value) {
      copyOnWrite();
      instance.fps_ = value;
      return this;
    }

    public int getFps() {
      return instance.getFps();
    }
  }
}
