package com.meta.wearable.dat.dwa.capability.motion.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class MotionRequestPayload
    extends GeneratedMessageLite<MotionRequestPayload, MotionRequestPayload.Builder>
    implements MotionRequestPayloadOrBuilder {
  private MotionRequestPayload() {}

  private int requestTypeCase_ = 0;
  private Object requestType_;

  public enum RequestTypeCase {
    MOTION_START(1),
    MOTION_STOP(2),
    REQUESTTYPE_NOT_SET(0);
    private final int value;

    private RequestTypeCase(int value) {
      this.value = value;
    }

    public static RequestTypeCase forNumber(int value) {
      switch (value) {
        case 1:
          return MOTION_START;
        case 2:
          return MOTION_STOP;
        case 0:
          return REQUESTTYPE_NOT_SET;
        default:
          return null;
      }
    }
  };

  public final RequestTypeCase getRequestTypeCase() {
    return RequestTypeCase.forNumber(requestTypeCase_);
  }

  private void clearRequestType() {
    requestTypeCase_ = 0;
    requestType_ = null;
  }

  public static final int MOTION_START_FIELD_NUMBER = 1;

  /**
   * @return Whether the motionStart field is set.
   */
  public final boolean hasMotionStart() {
    return requestTypeCase_ == 1;
  }

  /**
   * @return The motionStart.
   */
  public final MotionStartRequest getMotionStart() {
    if (requestTypeCase_ == 1) {
      return (MotionStartRequest) requestType_;
    }
    return MotionStartRequest.getDefaultInstance();
  }

  private void setMotionStart(MotionStartRequest value) {
    value.getClass();
    requestType_ = value;
    requestTypeCase_ = 1;
  }

  private void mergeMotionStart(MotionStartRequest value) {
    value.getClass();
    if (requestTypeCase_ == 1
        && requestType_ != MotionStartRequest.getDefaultInstance()) {
      requestType_ = MotionStartRequest.newBuilder((MotionStartRequest) requestType_)
          .mergeFrom(value).buildPartial();
    } else {
      requestType_ = value;
    }
    requestTypeCase_ = 1;
  }

  private void clearMotionStart() {
    if (requestTypeCase_ == 1) {
      requestTypeCase_ = 0;
      requestType_ = null;
    }
  }

  public static final int MOTION_STOP_FIELD_NUMBER = 2;

  /**
   * @return Whether the motionStop field is set.
   */
  public final boolean hasMotionStop() {
    return requestTypeCase_ == 2;
  }

  /**
   * @return The motionStop.
   */
  public final MotionStopRequest getMotionStop() {
    if (requestTypeCase_ == 2) {
      return (MotionStopRequest) requestType_;
    }
    return MotionStopRequest.getDefaultInstance();
  }

  private void setMotionStop(MotionStopRequest value) {
    value.getClass();
    requestType_ = value;
    requestTypeCase_ = 2;
  }

  private void mergeMotionStop(MotionStopRequest value) {
    value.getClass();
    if (requestTypeCase_ == 2
        && requestType_ != MotionStopRequest.getDefaultInstance()) {
      requestType_ = MotionStopRequest.newBuilder((MotionStopRequest) requestType_)
          .mergeFrom(value).buildPartial();
    } else {
      requestType_ = value;
    }
    requestTypeCase_ = 2;
  }

  private void clearMotionStop() {
    if (requestTypeCase_ == 2) {
      requestTypeCase_ = 0;
      requestType_ = null;
    }
  }

  public static MotionRequestPayload parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static MotionRequestPayload parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MotionRequestPayload parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static MotionRequestPayload parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MotionRequestPayload parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static MotionRequestPayload parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MotionRequestPayload parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static MotionRequestPayload parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MotionRequestPayload parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static MotionRequestPayload parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MotionRequestPayload parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static MotionRequestPayload parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(MotionRequestPayload prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        MotionRequestPayload, Builder> implements
      MotionRequestPayloadOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final RequestTypeCase getRequestTypeCase() {
      return instance.getRequestTypeCase();
    }

    public final Builder clearRequestType() {
      copyOnWrite();
      instance.clearRequestType();
      return this;
    }


    /**
     * @return Whether the motionStart field is set.
     */
    public final boolean hasMotionStart() {
      return instance.hasMotionStart();
    }
    /**
     * @return The motionStart.
     */
    public final MotionStartRequest getMotionStart() {
      return instance.getMotionStart();
    }
    public final Builder setMotionStart(MotionStartRequest value) {
      copyOnWrite();
      instance.setMotionStart(value);
      return this;
      }
    public final Builder setMotionStart(MotionStartRequest.Builder builderForValue) {
      copyOnWrite();
      instance.setMotionStart(builderForValue.build());
      return this;
    }
    public final Builder mergeMotionStart(MotionStartRequest value) {
      copyOnWrite();
      instance.mergeMotionStart(value);
      return this;
    }
    public final Builder clearMotionStart() {
      copyOnWrite();
      instance.clearMotionStart();
      return this;
    }

    /**
     * @return Whether the motionStop field is set.
     */
    public final boolean hasMotionStop() {
      return instance.hasMotionStop();
    }
    /**
     * @return The motionStop.
     */
    public final MotionStopRequest getMotionStop() {
      return instance.getMotionStop();
    }
    public final Builder setMotionStop(MotionStopRequest value) {
      copyOnWrite();
      instance.setMotionStop(value);
      return this;
      }
    public final Builder setMotionStop(MotionStopRequest.Builder builderForValue) {
      copyOnWrite();
      instance.setMotionStop(builderForValue.build());
      return this;
    }
    public final Builder mergeMotionStop(MotionStopRequest value) {
      copyOnWrite();
      instance.mergeMotionStop(value);
      return this;
    }
    public final Builder clearMotionStop() {
      copyOnWrite();
      instance.clearMotionStop();
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new MotionRequestPayload();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "requestType_",
            "requestTypeCase_",
            MotionStartRequest.class,
            MotionStopRequest.class,
          };
          // Encoded field layout of the oneof, read by the protobuf runtime.
          String info =
              "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002" +
              "<\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<MotionRequestPayload> parser = PARSER;
        if (parser == null) {
          synchronized (MotionRequestPayload.class) {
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


  private static final MotionRequestPayload DEFAULT_INSTANCE;
  static {
    MotionRequestPayload defaultInstance = new MotionRequestPayload();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      MotionRequestPayload.class, defaultInstance);
  }

  public static MotionRequestPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<MotionRequestPayload> PARSER;

  public static Parser<MotionRequestPayload> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
