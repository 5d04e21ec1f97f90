package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/** How a video stream is sent. */
public final class VideoStreamInfo extends GeneratedMessageLite<VideoStreamInfo, VideoStreamInfo.Builder> {
  private static final VideoStreamInfo DEFAULT_INSTANCE;
  private static volatile Parser<VideoStreamInfo> PARSER;

  static {
    VideoStreamInfo defaultInstance = new VideoStreamInfo();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(VideoStreamInfo.class, defaultInstance);
  }

  public static final int RTP_ID_FIELD_NUMBER = 1;
  public static final int RTP_INFO_FIELD_NUMBER = 2;
  public static final int WIDTH_FIELD_NUMBER = 3;
  public static final int HEIGHT_FIELD_NUMBER = 4;

  private RtpStreamIdentifier rtpId_;
  private RtpStreamInfo rtpInfo_;
  private int width_ = 0;
  private int height_ = 0;

  private VideoStreamInfo() {}

  public boolean hasRtpId() {
    return rtpId_ != null;
  }

  public RtpStreamIdentifier getRtpId() {
    return rtpId_ == null ? RtpStreamIdentifier.getDefaultInstance() : rtpId_;
  }

  public boolean hasRtpInfo() {
    return rtpInfo_ != null;
  }

  public RtpStreamInfo getRtpInfo() {
    return rtpInfo_ == null ? RtpStreamInfo.getDefaultInstance() : rtpInfo_;
  }

  public int getWidth() {
    return width_;
  }

  public int getHeight() {
    return height_;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(VideoStreamInfo prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static VideoStreamInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static VideoStreamInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static VideoStreamInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<VideoStreamInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new VideoStreamInfo();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0009\u0002\u0009\u0003\u000b\u0004\u000b", new Object[] {"rtpId_", "rtpInfo_", "width_", "height_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<VideoStreamInfo> parser = PARSER;
        if (parser == null) {
          synchronized (VideoStreamInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<VideoStreamInfo>(DEFAULT_INSTANCE);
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

  public static final class Builder extends GeneratedMessageLite.Builder<VideoStreamInfo, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setRtpId(RtpStreamIdentifier value) {
      value.getClass();
      copyOnWrite();
      instance.rtpId_ = value;
      return this;
    }

    public Builder setRtpId(RtpStreamIdentifier.Builder builderForValue) {
      return setRtpId(builderForValue.build());
    }

    public RtpStreamIdentifier getRtpId() {
      return instance.getRtpId();
    }

    public Builder setRtpInfo(RtpStreamInfo value) {
      value.getClass();
      copyOnWrite();
      instance.rtpInfo_ = value;
      return this;
    }

    public Builder setRtpInfo(RtpStreamInfo.Builder builderForValue) {
      return setRtpInfo(builderForValue.build());
    }

    public RtpStreamInfo getRtpInfo() {
      return instance.getRtpInfo();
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
  }
}
