package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ErrorInfo extends GeneratedMessageLite<ErrorInfo, ErrorInfo.Builder>
    implements
    ErrorInfoOrBuilder {
  private ErrorInfo() {
    message_ = "";
  }
  public static final int CODE_FIELD_NUMBER = 1;
  private int code_;
  /**
   * @return The enum numeric value on the wire for code.
   */
  @java.lang.Override
  public final int getCodeValue() {
    return code_;
  }
  /**
   * @return The code.
   */
  @java.lang.Override
  public final com.meta.wearable.dat.dwa.protos.ErrorCode getCode() {
    com.meta.wearable.dat.dwa.protos.ErrorCode result = com.meta.wearable.dat.dwa.protos.ErrorCode.forNumber(code_);
    return result == null ? com.meta.wearable.dat.dwa.protos.ErrorCode.UNRECOGNIZED : result;
  }
  /**
   * @param value The enum numeric value on the wire for code to set.
   */
  private void setCodeValue(int value) {
    code_ = value;
  }
  /**
   * @param value The code to set.
   */
  private void setCode(com.meta.wearable.dat.dwa.protos.ErrorCode value) {
    code_ = value.getNumber();
  }
  private void clearCode() {
    code_ = 0;
  }

  public static final int MESSAGE_FIELD_NUMBER = 2;
  private java.lang.String message_;
  /**
   * @return The message.
   */
  @java.lang.Override
  public final java.lang.String getMessage() {
    return message_;
  }
  /**
   * @return The bytes for message.
   */
  @java.lang.Override
  public final com.google.protobuf.ByteString
      getMessageBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(message_);
  }
  /**
   * @param value The message to set.
   */
  private void setMessage(
      java.lang.String value) {
    value.getClass();
  
    message_ = value;
  }
  private void clearMessage() {
    message_ = getDefaultInstance().getMessage();
  }
  /**
   * @param value The bytes for message to set.
   */
  private void setMessageBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    message_ = value.toStringUtf8();
  }

  public static final int RECOVERABLE_FIELD_NUMBER = 3;
  private boolean recoverable_;
  /**
   * @return The recoverable.
   */
  @java.lang.Override
  public final boolean getRecoverable() {
    return recoverable_;
  }
  /**
   * @param value The recoverable to set.
   */
  private void setRecoverable(boolean value) {
    
    recoverable_ = value;
  }
  private void clearRecoverable() {

    recoverable_ = false;
  }

  // Static accessors through which the Builder mutates its instance.
  public static void clearCodeOf(ErrorInfo instance) {
    instance.clearCode();
  }

  public static void clearMessageOf(ErrorInfo instance) {
    instance.clearMessage();
  }

  public static void clearRecoverableOf(ErrorInfo instance) {
    instance.clearRecoverable();
  }

  public static void setCodeOf(ErrorInfo instance, com.meta.wearable.dat.dwa.protos.ErrorCode value) {
    instance.setCode(value);
  }

  public static void setCodeValueOf(ErrorInfo instance, int value) {
    instance.setCodeValue(value);
  }

  public static void setMessageOf(ErrorInfo instance, java.lang.String value) {
    instance.setMessage(value);
  }

  public static void setMessageBytesOf(ErrorInfo instance, com.google.protobuf.ByteString value) {
    instance.setMessageBytes(value);
  }

  public static void setRecoverableOf(ErrorInfo instance, boolean value) {
    instance.setRecoverable(value);
  }

  public static ErrorInfo defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static com.meta.wearable.dat.dwa.protos.ErrorInfo parseFrom(
          java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom( DEFAULT_INSTANCE,data);
  }
  public static com.meta.wearable.dat.dwa.protos.ErrorInfo parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom( DEFAULT_INSTANCE,data, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.protos.ErrorInfo parseFrom(
          com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom( DEFAULT_INSTANCE,data);
  }
  public static com.meta.wearable.dat.dwa.protos.ErrorInfo parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom( DEFAULT_INSTANCE,data, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.protos.ErrorInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom( DEFAULT_INSTANCE,data);
  }
  public static com.meta.wearable.dat.dwa.protos.ErrorInfo parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom( DEFAULT_INSTANCE,data, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.protos.ErrorInfo parseFrom(
          java.io.InputStream input)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom( DEFAULT_INSTANCE,input);
  }
  public static com.meta.wearable.dat.dwa.protos.ErrorInfo parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom( DEFAULT_INSTANCE,input, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.protos.ErrorInfo parseDelimitedFrom(java.io.InputStream input)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom( DEFAULT_INSTANCE,input);
  }
  public static com.meta.wearable.dat.dwa.protos.ErrorInfo parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom( DEFAULT_INSTANCE,input, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.protos.ErrorInfo parseFrom(
          com.google.protobuf.CodedInputStream input)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom( DEFAULT_INSTANCE,input);
  }
  public static com.meta.wearable.dat.dwa.protos.ErrorInfo parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom( DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.meta.wearable.dat.dwa.protos.ErrorInfo prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<ErrorInfo, Builder> implements
      com.meta.wearable.dat.dwa.protos.ErrorInfoOrBuilder {
    private Builder() {
      super(ErrorInfo.defaultInstance());
    }

    public Builder(int i) {
      this();
    }

    /**
     * @return The enum numeric value on the wire for code.
     */
    @java.lang.Override
    public final int getCodeValue() {
      return ((ErrorInfo) instance).getCodeValue();
    }
    /**
     * @param value The enum numeric value on the wire for code to set.
     * @return This builder for chaining.
     */
    public final Builder setCodeValue(int value) {
      copyOnWrite();
      ErrorInfo.setCodeValueOf((ErrorInfo) instance, value);
      return this;
    }
    /**
     * @return The code.
     */
    @java.lang.Override
    public final com.meta.wearable.dat.dwa.protos.ErrorCode getCode() {
      return ((ErrorInfo) instance).getCode();
    }
    /**
     * @param value The code to set.
     * @return This builder for chaining.
     */
    public final Builder setCode(com.meta.wearable.dat.dwa.protos.ErrorCode value) {
      copyOnWrite();
      ErrorInfo.setCodeOf((ErrorInfo) instance, value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public final Builder clearCode() {
      copyOnWrite();
      ErrorInfo.clearCodeOf((ErrorInfo) instance);
      return this;
    }

    /**
     * @return The message.
     */
    @java.lang.Override
    public final java.lang.String getMessage() {
      return ((ErrorInfo) instance).getMessage();
    }
    /**
     * @return The bytes for message.
     */
    @java.lang.Override
    public final com.google.protobuf.ByteString
        getMessageBytes() {
      return ((ErrorInfo) instance).getMessageBytes();
    }
    /**
     * @param value The message to set.
     * @return This builder for chaining.
     */
    public final Builder setMessage(
        java.lang.String value) {
      copyOnWrite();
      ErrorInfo.setMessageOf((ErrorInfo) instance, value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public final Builder clearMessage() {
      copyOnWrite();
      ErrorInfo.clearMessageOf((ErrorInfo) instance);
      return this;
    }
    /**
     * @param value The bytes for message to set.
     * @return This builder for chaining.
     */
    public final Builder setMessageBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      ErrorInfo.setMessageBytesOf((ErrorInfo) instance, value);
      return this;
    }

    /**
     * @return The recoverable.
     */
    @java.lang.Override
    public final boolean getRecoverable() {
      return ((ErrorInfo) instance).getRecoverable();
    }
    /**
     * @param value The recoverable to set.
     * @return This builder for chaining.
     */
    public final Builder setRecoverable(boolean value) {
      copyOnWrite();
      ErrorInfo.setRecoverableOf((ErrorInfo) instance, value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public final Builder clearRecoverable() {
      copyOnWrite();
      ErrorInfo.clearRecoverableOf((ErrorInfo) instance);
      return this;
    }
  }
  @java.lang.Override
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "code_",
            "message_",
            "recoverable_",
          };
          java.lang.String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\u0208\u0003" +
              "\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3:
        return new com.meta.wearable.dat.dwa.protos.ErrorInfo();
      case 4:
        return new Builder(0);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        com.google.protobuf.Parser parser = PARSER;
        if (parser == null) {
          synchronized (com.meta.wearable.dat.dwa.protos.ErrorInfo.class) {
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


  private static final com.meta.wearable.dat.dwa.protos.ErrorInfo DEFAULT_INSTANCE;
  static {
    ErrorInfo defaultInstance = new ErrorInfo();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ErrorInfo.class, defaultInstance);
  }

  public static com.meta.wearable.dat.dwa.protos.ErrorInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser PARSER;

  public static com.google.protobuf.Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
