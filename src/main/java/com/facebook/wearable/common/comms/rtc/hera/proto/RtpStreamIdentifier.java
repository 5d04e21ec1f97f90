package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/** Tells one RTP stream apart: its SSRC and payload type. */
public final class RtpStreamIdentifier extends GeneratedMessageLite<RtpStreamIdentifier, RtpStreamIdentifier.Builder> {
  private static final RtpStreamIdentifier DEFAULT_INSTANCE;
  private static volatile Parser<RtpStreamIdentifier> PARSER;

  static {
    RtpStreamIdentifier defaultInstance = new RtpStreamIdentifier();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(RtpStreamIdentifier.class, defaultInstance);
  }

  public static final int SSRC_FIELD_NUMBER = 1;
  public static final int PAYLOAD_TYPE_FIELD_NUMBER = 2;

  private int ssrc_ = 0;
  private int payloadType_ = 0;

  private RtpStreamIdentifier() {}

  public int getSsrc() {
    return ssrc_;
  }

  public int getPayloadType() {
    return payloadType_;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(RtpStreamIdentifier prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static RtpStreamIdentifier getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static RtpStreamIdentifier parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static RtpStreamIdentifier parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<RtpStreamIdentifier> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new RtpStreamIdentifier();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\u000b", new Object[] {"ssrc_", "payloadType_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<RtpStreamIdentifier> parser = PARSER;
        if (parser == null) {
          synchronized (RtpStreamIdentifier.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<RtpStreamIdentifier>(DEFAULT_INSTANCE);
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

  public static final class Builder extends GeneratedMessageLite.Builder<RtpStreamIdentifier, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setSsrc(int value) {
      copyOnWrite();
      instance.ssrc_ = value;
      return this;
    }

    public int getSsrc() {
      return instance.getSsrc();
    }

    public Builder setPayloadType(int value) {
      copyOnWrite();
      instance.payloadType_ = value;
      return this;
    }

    public int getPayloadType() {
      return instance.getPayloadType();
    }
  }
}
