package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/** An audio format the receiver can take. */
public final class AudioCapability extends GeneratedMessageLite<AudioCapability, AudioCapability.Builder>
    implements AudioCapabilityOrBuilder {
  private static final AudioCapability DEFAULT_INSTANCE;
  private static volatile Parser<AudioCapability> PARSER;

  static {
    AudioCapability defaultInstance = new AudioCapability();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(AudioCapability.class, defaultInstance);
  }

  public static final int MIME_FIELD_NUMBER = 1;
  public static final int MAX_SAMPLE_RATE_FIELD_NUMBER = 2;
  public static final int MAX_CHANNELS_FIELD_NUMBER = 3;
  public static final int FIXED_BITRATE_BPS_FIELD_NUMBER = 4;

  private int bitField0_;
  private String mime_ = "";
  private int maxSampleRate_ = 0;
  private int maxChannels_ = 0;
  private int fixedBitrateBps_ = 0;

  private AudioCapability() {}

  public String getMime() {
    return mime_;
  }

  public int getMaxSampleRate() {
    return maxSampleRate_;
  }

  public int getMaxChannels() {
    return maxChannels_;
  }

  public boolean hasFixedBitrateBps() {
    return (bitField0_ & 0x1) != 0;
  }

  public int getFixedBitrateBps() {
    return fixedBitrateBps_;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(AudioCapability prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static AudioCapability getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static AudioCapability parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static AudioCapability parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<AudioCapability> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new AudioCapability();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u000b\u0003\u000b\u0004\u100b\u0000", new Object[] {"bitField0_", "mime_", "maxSampleRate_", "maxChannels_", "fixedBitrateBps_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<AudioCapability> parser = PARSER;
        if (parser == null) {
          synchronized (AudioCapability.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<AudioCapability>(DEFAULT_INSTANCE);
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

  public static final class Builder extends GeneratedMessageLite.Builder<AudioCapability, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setMime(String value) {
      value.getClass();
      copyOnWrite();
      instance.mime_ = value;
      return this;
    }

    public String getMime() {
      return instance.getMime();
    }

    public Builder setMaxSampleRate(int value) {
      copyOnWrite();
      instance.maxSampleRate_ = value;
      return this;
    }

    public int getMaxSampleRate() {
      return instance.getMaxSampleRate();
    }

    public Builder setMaxChannels(int value) {
      copyOnWrite();
      instance.maxChannels_ = value;
      return this;
    }

    public int getMaxChannels() {
      return instance.getMaxChannels();
    }

    public Builder setFixedBitrateBps(int value) {
      copyOnWrite();
      instance.bitField0_ |= 0x1;
      instance.fixedBitrateBps_ = value;
      return this;
    }

    public int getFixedBitrateBps() {
      return instance.getFixedBitrateBps();
    }
  }
}
