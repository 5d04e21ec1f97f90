package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.util.Collections;
import java.util.List;

/** Asks the glasses to start sending video. */
public final class StartVideoRequest extends GeneratedMessageLite<StartVideoRequest, StartVideoRequest.Builder>
    implements StartVideoRequestOrBuilder {
  private static final StartVideoRequest DEFAULT_INSTANCE;
  private static volatile Parser<StartVideoRequest> PARSER;

  static {
    StartVideoRequest defaultInstance = new StartVideoRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(StartVideoRequest.class, defaultInstance);
  }

  public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
  public static final int REQUEST_NONCE_FIELD_NUMBER = 2;
  public static final int CAPABILITIES_FIELD_NUMBER = 3;
  public static final int RTP_FIELD_NUMBER = 4;
  public static final int PREFERRED_WIDTH_FIELD_NUMBER = 5;
  public static final int PREFERRED_HEIGHT_FIELD_NUMBER = 6;
  public static final int PREFERRED_FPS_FIELD_NUMBER = 7;
  public static final int PREFERRED_INIT_BITRATE_FIELD_NUMBER = 8;
  public static final int PREFERRED_I_FRAME_INTERVAL_FIELD_NUMBER = 9;
  public static final int MAX_WIDTH_FIELD_NUMBER = 10;
  public static final int MAX_HEIGHT_FIELD_NUMBER = 11;
  public static final int MAX_FPS_FIELD_NUMBER = 12;
  public static final int MAX_BITRATE_BPS_FIELD_NUMBER = 13;

  private int bitField0_;
  private int protocolVersion_ = 0;
  private int requestNonce_ = 0;
  private Internal.ProtobufList<VideoCapability> capabilities_ = emptyProtobufList();
  private RtpConfig rtp_;
  private int preferredWidth_ = 0;
  private int preferredHeight_ = 0;
  private int preferredFps_ = 0;
  private int preferredInitBitrate_ = 0;
  private int preferredIFrameInterval_ = 0;
  private int maxWidth_ = 0;
  private int maxHeight_ = 0;
  private int maxFps_ = 0;
  private int maxBitrateBps_ = 0;

  private StartVideoRequest() {}

  public int getProtocolVersion() {
    return protocolVersion_;
  }

  public int getRequestNonce() {
    return requestNonce_;
  }

  public List<VideoCapability> getCapabilitiesList() {
    return Collections.unmodifiableList(capabilities_);
  }

  public int getCapabilitiesCount() {
    return capabilities_.size();
  }

  public VideoCapability getCapabilities(int index) {
    return capabilities_.get(index);
  }

  private void ensureCapabilitiesIsMutable() {
    if (!capabilities_.isModifiable()) {
      capabilities_ = GeneratedMessageLite.mutableCopy(capabilities_);
    }
  }

  public boolean hasRtp() {
    return rtp_ != null;
  }

  public RtpConfig getRtp() {
    return rtp_ == null ? RtpConfig.getDefaultInstance() : rtp_;
  }

  public int getPreferredWidth() {
    return preferredWidth_;
  }

  public int getPreferredHeight() {
    return preferredHeight_;
  }

  public boolean hasPreferredFps() {
    return (bitField0_ & 0x1) != 0;
  }

  public int getPreferredFps() {
    return preferredFps_;
  }

  public boolean hasPreferredInitBitrate() {
    return (bitField0_ & 0x2) != 0;
  }

  public int getPreferredInitBitrate() {
    return preferredInitBitrate_;
  }

  public boolean hasPreferredIFrameInterval() {
    return (bitField0_ & 0x4) != 0;
  }

  public int getPreferredIFrameInterval() {
    return preferredIFrameInterval_;
  }

  public boolean hasMaxWidth() {
    return (bitField0_ & 0x8) != 0;
  }

  public int getMaxWidth() {
    return maxWidth_;
  }

  public boolean hasMaxHeight() {
    return (bitField0_ & 0x10) != 0;
  }

  public int getMaxHeight() {
    return maxHeight_;
  }

  public boolean hasMaxFps() {
    return (bitField0_ & 0x20) != 0;
  }

  public int getMaxFps() {
    return maxFps_;
  }

  public boolean hasMaxBitrateBps() {
    return (bitField0_ & 0x40) != 0;
  }

  public int getMaxBitrateBps() {
    return maxBitrateBps_;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(StartVideoRequest prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static StartVideoRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static StartVideoRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static StartVideoRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<StartVideoRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new StartVideoRequest();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\r\u0000\u0001\u0001\r\r\u0000\u0001\u0000\u0001\u000b\u0002\u000b\u0003\u001b\u0004\u0009\u0005\u000b\u0006\u000b\u0007\u100b\u0000\u0008\u100b\u0001\u0009\u100b\u0002\n\u100b\u0003\u000b\u100b\u0004\u000c\u100b\u0005\r\u100b\u0006", new Object[] {"bitField0_", "protocolVersion_", "requestNonce_", "capabilities_", VideoCapability.class, "rtp_", "preferredWidth_", "preferredHeight_", "preferredFps_", "preferredInitBitrate_", "preferredIFrameInterval_", "maxWidth_", "maxHeight_", "maxFps_", "maxBitrateBps_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<StartVideoRequest> parser = PARSER;
        if (parser == null) {
          synchronized (StartVideoRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<StartVideoRequest>(DEFAULT_INSTANCE);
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

  public static final class Builder extends GeneratedMessageLite.Builder<StartVideoRequest, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setProtocolVersion(int value) {
      copyOnWrite();
      instance.protocolVersion_ = value;
      return this;
    }

    public int getProtocolVersion() {
      return instance.getProtocolVersion();
    }

    public Builder setRequestNonce(int value) {
      copyOnWrite();
      instance.requestNonce_ = value;
      return this;
    }

    public int getRequestNonce() {
      return instance.getRequestNonce();
    }

    public Builder addCapabilities(VideoCapability value) {
      value.getClass();
      copyOnWrite();
      instance.ensureCapabilitiesIsMutable();
      instance.capabilities_.add(value);
      return this;
    }

    public Builder addAllCapabilities(Iterable<? extends VideoCapability> values) {
      copyOnWrite();
      instance.ensureCapabilitiesIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(values, instance.capabilities_);
      return this;
    }

    public List<VideoCapability> getCapabilitiesList() {
      return instance.getCapabilitiesList();
    }

    public Builder setRtp(RtpConfig value) {
      value.getClass();
      copyOnWrite();
      instance.rtp_ = value;
      return this;
    }

    public Builder setRtp(RtpConfig.Builder builderForValue) {
      return setRtp(builderForValue.build());
    }

    public RtpConfig getRtp() {
      return instance.getRtp();
    }

    public Builder setPreferredWidth(int value) {
      copyOnWrite();
      instance.preferredWidth_ = value;
      return this;
    }

    public int getPreferredWidth() {
      return instance.getPreferredWidth();
    }

    public Builder setPreferredHeight(int value) {
      copyOnWrite();
      instance.preferredHeight_ = value;
      return this;
    }

    public int getPreferredHeight() {
      return instance.getPreferredHeight();
    }

    public Builder setPreferredFps(int value) {
      copyOnWrite();
      instance.bitField0_ |= 0x1;
      instance.preferredFps_ = value;
      return this;
    }

    public int getPreferredFps() {
      return instance.getPreferredFps();
    }

    public Builder setPreferredInitBitrate(int value) {
      copyOnWrite();
      instance.bitField0_ |= 0x2;
      instance.preferredInitBitrate_ = value;
      return this;
    }

    public int getPreferredInitBitrate() {
      return instance.getPreferredInitBitrate();
    }

    public Builder setPreferredIFrameInterval(int value) {
      copyOnWrite();
      instance.bitField0_ |= 0x4;
      instance.preferredIFrameInterval_ = value;
      return this;
    }

    public int getPreferredIFrameInterval() {
      return instance.getPreferredIFrameInterval();
    }

    public Builder setMaxWidth(int value) {
      copyOnWrite();
      instance.bitField0_ |= 0x8;
      instance.maxWidth_ = value;
      return this;
    }

    public int getMaxWidth() {
      return instance.getMaxWidth();
    }

    public Builder setMaxHeight(int value) {
      copyOnWrite();
      instance.bitField0_ |= 0x10;
      instance.maxHeight_ = value;
      return this;
    }

    public int getMaxHeight() {
      return instance.getMaxHeight();
    }

    public Builder setMaxFps(int value) {
      copyOnWrite();
      instance.bitField0_ |= 0x20;
      instance.maxFps_ = value;
      return this;
    }

    public int getMaxFps() {
      return instance.getMaxFps();
    }

    public Builder setMaxBitrateBps(int value) {
      copyOnWrite();
      instance.bitField0_ |= 0x40;
      instance.maxBitrateBps_ = value;
      return this;
    }

    public int getMaxBitrateBps() {
      return instance.getMaxBitrateBps();
    }
  }
}
