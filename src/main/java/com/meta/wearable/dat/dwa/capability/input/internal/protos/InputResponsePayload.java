package com.meta.wearable.dat.dwa.capability.input.internal.protos;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class InputResponsePayload extends GeneratedMessageLite<InputResponsePayload, InputResponsePayload.Builder>
    implements InputResponsePayloadOrBuilder {
  private InputResponsePayload() {}

  public enum ResponseTypeCase {
    INPUT_START_RESPONSE(1),
    INPUT_STOP_RESPONSE(2),
    RESPONSETYPE_NOT_SET(0);
    private final int value;

    private ResponseTypeCase(int value) {
      this.value = value;
    }

    public static ResponseTypeCase forNumber(int value) {
      if (value == 0) return RESPONSETYPE_NOT_SET;
      if (value == 1) return INPUT_START_RESPONSE;
      if (value == 2) return INPUT_STOP_RESPONSE;
      return null;
    }
  }

  private int responseTypeCase_ = 0;
  private Object responseType_;

  public ResponseTypeCase getResponseTypeCase() {
    return ResponseTypeCase.forNumber(responseTypeCase_);
  }

  private void clearResponseType() {
    responseTypeCase_ = 0;
    responseType_ = null;
  }

  public static final int INPUT_START_RESPONSE_FIELD_NUMBER = 1;
  /**
   * @return Whether the inputStartResponse field is set.
   */
  public boolean hasInputStartResponse() {
    return responseTypeCase_ == 1;
  }
  /**
   * @return The inputStartResponse.
   */
  public InputStartResponse getInputStartResponse() {
    if (responseTypeCase_ == 1) {
      return (InputStartResponse) responseType_;
    }
    return InputStartResponse.getDefaultInstance();
  }
  private void setInputStartResponse(InputStartResponse value) {
    value.getClass();
    responseType_ = value;
    responseTypeCase_ = 1;
  }
  private void mergeInputStartResponse(InputStartResponse value) {
    value.getClass();
    if (responseTypeCase_ == 1
        && responseType_ != InputStartResponse.getDefaultInstance()) {
      responseType_ = InputStartResponse.newBuilder((InputStartResponse) responseType_)
          .mergeFrom(value).buildPartial();
    } else {
      responseType_ = value;
    }
    responseTypeCase_ = 1;
  }
  private void clearInputStartResponse() {
    if (responseTypeCase_ == 1) {
      responseTypeCase_ = 0;
      responseType_ = null;
    }
  }

  public static final int INPUT_STOP_RESPONSE_FIELD_NUMBER = 2;
  /**
   * @return Whether the inputStopResponse field is set.
   */
  public boolean hasInputStopResponse() {
    return responseTypeCase_ == 2;
  }
  /**
   * @return The inputStopResponse.
   */
  public InputStopResponse getInputStopResponse() {
    if (responseTypeCase_ == 2) {
      return (InputStopResponse) responseType_;
    }
    return InputStopResponse.getDefaultInstance();
  }
  private void setInputStopResponse(InputStopResponse value) {
    value.getClass();
    responseType_ = value;
    responseTypeCase_ = 2;
  }
  private void mergeInputStopResponse(InputStopResponse value) {
    value.getClass();
    if (responseTypeCase_ == 2
        && responseType_ != InputStopResponse.getDefaultInstance()) {
      responseType_ = InputStopResponse.newBuilder((InputStopResponse) responseType_)
          .mergeFrom(value).buildPartial();
    } else {
      responseType_ = value;
    }
    responseTypeCase_ = 2;
  }
  private void clearInputStopResponse() {
    if (responseTypeCase_ == 2) {
      responseTypeCase_ = 0;
      responseType_ = null;
    }
  }

  public static InputResponsePayload parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static InputResponsePayload parseFrom(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static InputResponsePayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static InputResponsePayload parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static InputResponsePayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static InputResponsePayload parseFrom(
      byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static InputResponsePayload parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static InputResponsePayload parseFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static InputResponsePayload parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static InputResponsePayload parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static InputResponsePayload parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static InputResponsePayload parseFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(InputResponsePayload prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        InputResponsePayload, Builder>
      implements
      InputResponsePayloadOrBuilder {
    // Construct using InputResponsePayload.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public ResponseTypeCase getResponseTypeCase() {
      return instance.getResponseTypeCase();
    }

    public Builder clearResponseType() {
      copyOnWrite();
      instance.clearResponseType();
      return this;
    }

    /**
     * @return Whether the inputStartResponse field is set.
     */
    public boolean hasInputStartResponse() {
      return instance.hasInputStartResponse();
    }
    /**
     * @return The inputStartResponse.
     */
    public InputStartResponse getInputStartResponse() {
      return instance.getInputStartResponse();
    }
    public Builder setInputStartResponse(InputStartResponse value) {
      copyOnWrite();
      instance.setInputStartResponse(value);
      return this;
    }
    public Builder setInputStartResponse(
        InputStartResponse.Builder builderForValue) {
      copyOnWrite();
      instance.setInputStartResponse((InputStartResponse) builderForValue.build());
      return this;
    }
    public Builder mergeInputStartResponse(InputStartResponse value) {
      copyOnWrite();
      instance.mergeInputStartResponse(value);
      return this;
    }
    public Builder clearInputStartResponse() {
      copyOnWrite();
      instance.clearInputStartResponse();
      return this;
    }

    /**
     * @return Whether the inputStopResponse field is set.
     */
    public boolean hasInputStopResponse() {
      return instance.hasInputStopResponse();
    }
    /**
     * @return The inputStopResponse.
     */
    public InputStopResponse getInputStopResponse() {
      return instance.getInputStopResponse();
    }
    public Builder setInputStopResponse(InputStopResponse value) {
      copyOnWrite();
      instance.setInputStopResponse(value);
      return this;
    }
    public Builder setInputStopResponse(
        InputStopResponse.Builder builderForValue) {
      copyOnWrite();
      instance.setInputStopResponse((InputStopResponse) builderForValue.build());
      return this;
    }
    public Builder mergeInputStopResponse(InputStopResponse value) {
      copyOnWrite();
      instance.mergeInputStopResponse(value);
      return this;
    }
    public Builder clearInputStopResponse() {
      copyOnWrite();
      instance.clearInputStopResponse();
      return this;
    }
  }
  // Dispatches the runtime's reflective operations for this message type.
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new InputResponsePayload();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "responseType_",
            "responseTypeCase_",
            InputStartResponse.class,
            InputStopResponse.class,
          };
          String info =
              "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<" +
              "\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<InputResponsePayload> parser = PARSER;
        if (parser == null) {
          synchronized (InputResponsePayload.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final InputResponsePayload DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new InputResponsePayload();
    GeneratedMessageLite.registerDefaultInstance(
      InputResponsePayload.class, DEFAULT_INSTANCE);
  }

  public static InputResponsePayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<InputResponsePayload> PARSER;

  public static com.google.protobuf.Parser<InputResponsePayload> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
