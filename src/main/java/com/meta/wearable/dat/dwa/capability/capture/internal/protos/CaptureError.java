package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CaptureError extends GeneratedMessageLite<CaptureError, CaptureError.Builder>
    implements CaptureErrorOrBuilder {
  public static final int CODE_FIELD_NUMBER = 1;
  public static final int MESSAGE_FIELD_NUMBER = 2;
  private static volatile Parser PARSER;
  private static final CaptureError DEFAULT_INSTANCE = new CaptureError();
  private int code_;
  private String message_ = "";

  static {
    GeneratedMessageLite.registerDefaultInstance(CaptureError.class, DEFAULT_INSTANCE);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static CaptureError parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
  }

  public static CaptureError parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
  }

  public static Builder newBuilder(CaptureError error) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(error);
  }

  public static CaptureError parseDelimitedFrom(
      InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
  }

  public static CaptureError parseFrom(
      ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
  }

  public static CaptureError parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CaptureError parseFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CaptureError parseFrom(InputStream stream) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
  }

  public static CaptureError parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
  }

  public static CaptureError parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static CaptureError parseFrom(
      ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
  }

  public static CaptureError parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CaptureError parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  private CaptureError() {}

  private void clearCode() {
    this.code_ = 0;
  }

  private void clearMessage() {
    this.message_ = getDefaultInstance().getMessage();
  }

  public static void clearCodeOn(CaptureError captureError) {
    captureError.clearCode();
  }

  public static void clearMessageOn(CaptureError captureError) {
    captureError.clearMessage();
  }

  public static void setCodeOn(CaptureError captureError, int value) {
    captureError.setCode(value);
  }

  public static CaptureError getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setMessageOn(CaptureError captureError, String value) {
    captureError.setMessage(value);
  }

  public static void setMessageBytesOn(CaptureError captureError, ByteString value) {
    captureError.setMessageBytes(value);
  }

  public static CaptureError defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setCode(int code) {
    this.code_ = code;
  }

  private void setMessage(String message) {
    message.getClass();
    this.message_ = message;
  }

  private void setMessageBytes(ByteString byteString) {
    AbstractMessageLite.checkByteStringIsUtf8(byteString);
    this.message_ = byteString.toStringUtf8();
  }

  @Override // com.google.protobuf.GeneratedMessageLite
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          Object[] objects = {"code_", "message_"};
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0004\u0002\u0208", objects);
        }
      case 3:
        return new CaptureError();
      case 4:
        return new Builder(0);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (CaptureError.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public final int getCode() {
    return this.code_;
  }

  public final String getMessage() {
    return this.message_;
  }

  public final ByteString getMessageBytes() {
    return ByteString.copyFromUtf8(this.message_);
  }

  public static final class Builder extends GeneratedMessageLite.Builder<CaptureError, Builder>
      implements CaptureErrorOrBuilder {
    private Builder() {
      super(CaptureError.defaultInstance());
    }

    public Builder(int i) {
      this();
    }

    public final int getCode() {
      return ((CaptureError) this.instance).getCode();
    }

    public final String getMessage() {
      return ((CaptureError) this.instance).getMessage();
    }

    public final ByteString getMessageBytes() {
      return ((CaptureError) this.instance).getMessageBytes();
    }

    public final Builder clearCode() {
      copyOnWrite();
      CaptureError.clearCodeOn((CaptureError) this.instance);
      return this;
    }

    public final Builder clearMessage() {
      copyOnWrite();
      CaptureError.clearMessageOn((CaptureError) this.instance);
      return this;
    }

    public final Builder setCode(int value) {
      copyOnWrite();
      CaptureError.setCodeOn((CaptureError) this.instance, value);
      return this;
    }

    public final Builder setMessage(String value) {
      copyOnWrite();
      CaptureError.setMessageOn((CaptureError) this.instance, value);
      return this;
    }

    public final Builder setMessageBytes(ByteString value) {
      copyOnWrite();
      CaptureError.setMessageBytesOn((CaptureError) this.instance, value);
      return this;
    }
  }
}
