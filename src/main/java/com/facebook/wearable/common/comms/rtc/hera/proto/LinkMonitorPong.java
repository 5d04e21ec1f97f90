package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/** The answer to a LinkMonitorPing, with both clocks when the ping had one. */
public final class LinkMonitorPong extends GeneratedMessageLite<LinkMonitorPong, LinkMonitorPong.Builder> {
  private static final LinkMonitorPong DEFAULT_INSTANCE;
  private static volatile Parser<LinkMonitorPong> PARSER;

  static {
    LinkMonitorPong defaultInstance = new LinkMonitorPong();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(LinkMonitorPong.class, defaultInstance);
  }

  public static final int REQUEST_NONCE_FIELD_NUMBER = 1;
  public static final int SOURCE_CLOCK_FIELD_NUMBER = 2;
  public static final int DEST_CLOCK_FIELD_NUMBER = 3;

  private int bitField0_;
  private int requestNonce_ = 0;
  private long sourceClock_ = 0L;
  private long destClock_ = 0L;

  private LinkMonitorPong() {}

  public int getRequestNonce() {
    return requestNonce_;
  }

  public boolean hasSourceClock() {
    return (bitField0_ & 0x1) != 0;
  }

  public long getSourceClock() {
    return sourceClock_;
  }

  public boolean hasDestClock() {
    return (bitField0_ & 0x2) != 0;
  }

  public long getDestClock() {
    return destClock_;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(LinkMonitorPong prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static LinkMonitorPong getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static LinkMonitorPong parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static LinkMonitorPong parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<LinkMonitorPong> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new LinkMonitorPong();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002\u1003\u0000\u0003\u1003\u0001", new Object[] {"bitField0_", "requestNonce_", "sourceClock_", "destClock_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<LinkMonitorPong> parser = PARSER;
        if (parser == null) {
          synchronized (LinkMonitorPong.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<LinkMonitorPong>(DEFAULT_INSTANCE);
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

  public static final class Builder extends GeneratedMessageLite.Builder<LinkMonitorPong, Builder> {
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

    public Builder setSourceClock(long value) {
      copyOnWrite();
      instance.bitField0_ |= 0x1;
      instance.sourceClock_ = value;
      return this;
    }

    public long getSourceClock() {
      return instance.getSourceClock();
    }

    public Builder setDestClock(long value) {
      copyOnWrite();
      instance.bitField0_ |= 0x2;
      instance.destClock_ = value;
      return this;
    }

    public long getDestClock() {
      return instance.getDestClock();
    }
  }
}
