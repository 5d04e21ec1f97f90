package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ForcedShutdownEvent extends GeneratedMessageLite<ForcedShutdownEvent, ForcedShutdownEvent.Builder> implements ForcedShutdownEventOrBuilder {
  public static final int REASON_FIELD_NUMBER = 1;
  private static final ForcedShutdownEvent DEFAULT_INSTANCE = new ForcedShutdownEvent();
  private static volatile Parser PARSER;
  private int reason_;

  static {
    GeneratedMessageLite.registerDefaultInstance(ForcedShutdownEvent.class, DEFAULT_INSTANCE);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static ForcedShutdownEvent parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
  }

  public static ForcedShutdownEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Builder newBuilder(ForcedShutdownEvent prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static ForcedShutdownEvent parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
  }

  public static ForcedShutdownEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static ForcedShutdownEvent parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static ForcedShutdownEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ForcedShutdownEvent parseFrom(InputStream stream) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
  }

  public static ForcedShutdownEvent parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
  }

  public static ForcedShutdownEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static ForcedShutdownEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static ForcedShutdownEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static ForcedShutdownEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  private ForcedShutdownEvent() {
  }

  private void clearReason() {
    this.reason_ = 0;
  }

  // Static accessors through which the Builder mutates its instance.
  public static void clearReasonOf(ForcedShutdownEvent instance) {
    instance.clearReason();
  }

  public static void setReasonOf(ForcedShutdownEvent instance, SessionEndReason value) {
    instance.setReason(value);
  }

  public static void setReasonValueOf(ForcedShutdownEvent instance, int value) {
    instance.setReasonValue(value);
  }

  public static ForcedShutdownEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ForcedShutdownEvent defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setReason(SessionEndReason value) {
    this.reason_ = value.getNumber();
  }

  private void setReasonValue(int value) {
    this.reason_ = value;
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = new Object[]{"reason_"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", objects);
      case 3:
        return new ForcedShutdownEvent();
      case 4:
        return new Builder(0);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (ForcedShutdownEvent.class) {
            Parser existingParser = PARSER;
            if (existingParser == null) {
              parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            } else {
              parser = existingParser;
            }
          }
        }

        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  @Override
  public final SessionEndReason getReason() {
    SessionEndReason result = SessionEndReason.forNumber(this.reason_);
    return result == null ? SessionEndReason.UNRECOGNIZED : result;
  }

  @Override
  public final int getReasonValue() {
    return this.reason_;
  }

  public static final class Builder extends GeneratedMessageLite.Builder<ForcedShutdownEvent, Builder> implements ForcedShutdownEventOrBuilder {
    private Builder() {
      super(ForcedShutdownEvent.defaultInstance());
    }

    public Builder(int i) {
      this();
    }

    public final Builder clearReason() {
      copyOnWrite();
      ForcedShutdownEvent.clearReasonOf((ForcedShutdownEvent) instance);
      return this;
    }

    @Override
    public final SessionEndReason getReason() {
      return ((ForcedShutdownEvent) instance).getReason();
    }

    @Override
    public final int getReasonValue() {
      return ((ForcedShutdownEvent) instance).getReasonValue();
    }

    public final Builder setReason(SessionEndReason value) {
      copyOnWrite();
      ForcedShutdownEvent.setReasonOf((ForcedShutdownEvent) instance, value);
      return this;
    }

    public final Builder setReasonValue(int value) {
      copyOnWrite();
      ForcedShutdownEvent.setReasonValueOf((ForcedShutdownEvent) instance, value);
      return this;
    }
  }
}
