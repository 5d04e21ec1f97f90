package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/** An RTP header extension and the id it is sent under. */
public final class RtpExtensionConfig extends GeneratedMessageLite<RtpExtensionConfig, RtpExtensionConfig.Builder>
    implements RtpExtensionConfigOrBuilder {
  private static final RtpExtensionConfig DEFAULT_INSTANCE;
  private static volatile Parser<RtpExtensionConfig> PARSER;

  static {
    RtpExtensionConfig defaultInstance = new RtpExtensionConfig();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(RtpExtensionConfig.class, defaultInstance);
  }

  public static final int EXTENSION_FIELD_NUMBER = 1;
  public static final int ID_FIELD_NUMBER = 2;

  private int extension_;
  private int id_ = 0;

  private RtpExtensionConfig() {}

  public RtpExtension getExtension() {
    RtpExtension result = RtpExtension.forNumber(extension_);
    return result == null ? RtpExtension.UNRECOGNIZED : result;
  }

  public int getExtensionValue() {
    return extension_;
  }

  public int getId() {
    return id_;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(RtpExtensionConfig prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static RtpExtensionConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static RtpExtensionConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static RtpExtensionConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<RtpExtensionConfig> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new RtpExtensionConfig();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000c\u0002\u000b", new Object[] {"extension_", "id_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<RtpExtensionConfig> parser = PARSER;
        if (parser == null) {
          synchronized (RtpExtensionConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<RtpExtensionConfig>(DEFAULT_INSTANCE);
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

  public static final class Builder extends GeneratedMessageLite.Builder<RtpExtensionConfig, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setExtension(RtpExtension value) {
      copyOnWrite();
      instance.extension_ = value.getNumber();
      return this;
    }

    public Builder setExtensionValue(int value) {
      copyOnWrite();
      instance.extension_ = value;
      return this;
    }

    public RtpExtension getExtension() {
      return instance.getExtension();
    }

    public Builder setId(int value) {
      copyOnWrite();
      instance.id_ = value;
      return this;
    }

    public int getId() {
      return instance.getId();
    }
  }
}
