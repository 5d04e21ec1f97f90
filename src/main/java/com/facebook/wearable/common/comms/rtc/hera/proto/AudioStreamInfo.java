package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/** How an audio stream is sent. */
public final class AudioStreamInfo extends GeneratedMessageLite<AudioStreamInfo, AudioStreamInfo.Builder> {
  private static final AudioStreamInfo DEFAULT_INSTANCE;
  private static volatile Parser<AudioStreamInfo> PARSER;

  static {
    AudioStreamInfo defaultInstance = new AudioStreamInfo();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(AudioStreamInfo.class, defaultInstance);
  }

  public static final int RTP_ID_FIELD_NUMBER = 1;
  public static final int RTP_INFO_FIELD_NUMBER = 2;
  public static final int SAMPLE_RATE_FIELD_NUMBER = 3;
  public static final int CHANNELS_FIELD_NUMBER = 4;

  private RtpStreamIdentifier rtpId_;
  private RtpStreamInfo rtpInfo_;
  private int sampleRate_ = 0;
  private int channels_ = 0;

  private AudioStreamInfo() {}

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

  public int getSampleRate() {
    return sampleRate_;
  }

  public int getChannels() {
    return channels_;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(AudioStreamInfo prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static AudioStreamInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static AudioStreamInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static AudioStreamInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<AudioStreamInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new AudioStreamInfo();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0009\u0002\u0009\u0003\u000b\u0004\u000b", new Object[] {"rtpId_", "rtpInfo_", "sampleRate_", "channels_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<AudioStreamInfo> parser = PARSER;
        if (parser == null) {
          synchronized (AudioStreamInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<AudioStreamInfo>(DEFAULT_INSTANCE);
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

  public static final class Builder extends GeneratedMessageLite.Builder<AudioStreamInfo, Builder> {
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

    public Builder setSampleRate(int value) {
      copyOnWrite();
      instance.sampleRate_ = value;
      return this;
    }

    public int getSampleRate() {
      return instance.getSampleRate();
    }

    public Builder setChannels(int value) {
      copyOnWrite();
      instance.channels_ = value;
      return this;
    }

    public int getChannels() {
      return instance.getChannels();
    }
  }
}
