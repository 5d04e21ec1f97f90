package com.meta.wearable.dat.dwa.capability.motion.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class MotionEventPayload
    extends GeneratedMessageLite<MotionEventPayload, MotionEventPayload.Builder>
    implements MotionEventPayloadOrBuilder {
  private MotionEventPayload() {}

  private int eventTypeCase_ = 0;
  private Object eventType_;

  public enum EventTypeCase {
    IMU_DATA(1),
    EVENTTYPE_NOT_SET(0);
    private final int value;

    private EventTypeCase(int value) {
      this.value = value;
    }

    public static EventTypeCase forNumber(int value) {
      switch (value) {
        case 1:
          return IMU_DATA;
        case 0:
          return EVENTTYPE_NOT_SET;
        default:
          return null;
      }
    }
  };

  public final EventTypeCase getEventTypeCase() {
    return EventTypeCase.forNumber(eventTypeCase_);
  }

  private void clearEventType() {
    eventTypeCase_ = 0;
    eventType_ = null;
  }

  public static final int IMU_DATA_FIELD_NUMBER = 1;

  /**
   * @return Whether the imuData field is set.
   */
  public final boolean hasImuData() {
    return eventTypeCase_ == 1;
  }

  /**
   * @return The imuData.
   */
  public final ImuDataEvent getImuData() {
    if (eventTypeCase_ == 1) {
      return (ImuDataEvent) eventType_;
    }
    return ImuDataEvent.getDefaultInstance();
  }

  private void setImuData(ImuDataEvent value) {
    value.getClass();
    eventType_ = value;
    eventTypeCase_ = 1;
  }

  private void mergeImuData(ImuDataEvent value) {
    value.getClass();
    if (eventTypeCase_ == 1
        && eventType_ != ImuDataEvent.getDefaultInstance()) {
      eventType_ = ImuDataEvent.newBuilder((ImuDataEvent) eventType_)
          .mergeFrom(value).buildPartial();
    } else {
      eventType_ = value;
    }
    eventTypeCase_ = 1;
  }

  private void clearImuData() {
    if (eventTypeCase_ == 1) {
      eventTypeCase_ = 0;
      eventType_ = null;
    }
  }

  public static MotionEventPayload parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static MotionEventPayload parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MotionEventPayload parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static MotionEventPayload parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MotionEventPayload parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static MotionEventPayload parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MotionEventPayload parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static MotionEventPayload parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MotionEventPayload parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static MotionEventPayload parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MotionEventPayload parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static MotionEventPayload parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(MotionEventPayload prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        MotionEventPayload, Builder> implements
      MotionEventPayloadOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final EventTypeCase getEventTypeCase() {
      return instance.getEventTypeCase();
    }

    public final Builder clearEventType() {
      copyOnWrite();
      instance.clearEventType();
      return this;
    }


    /**
     * @return Whether the imuData field is set.
     */
    public final boolean hasImuData() {
      return instance.hasImuData();
    }
    /**
     * @return The imuData.
     */
    public final ImuDataEvent getImuData() {
      return instance.getImuData();
    }
    public final Builder setImuData(ImuDataEvent value) {
      copyOnWrite();
      instance.setImuData(value);
      return this;
      }
    public final Builder setImuData(ImuDataEvent.Builder builderForValue) {
      copyOnWrite();
      instance.setImuData(builderForValue.build());
      return this;
    }
    public final Builder mergeImuData(ImuDataEvent value) {
      copyOnWrite();
      instance.mergeImuData(value);
      return this;
    }
    public final Builder clearImuData() {
      copyOnWrite();
      instance.clearImuData();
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
        return new MotionEventPayload();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "eventType_",
            "eventTypeCase_",
            ImuDataEvent.class,
          };
          // Encoded field layout of the oneof, read by the protobuf runtime.
          String info =
              "\u0000\u0001\u0001\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001<\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<MotionEventPayload> parser = PARSER;
        if (parser == null) {
          synchronized (MotionEventPayload.class) {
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


  private static final MotionEventPayload DEFAULT_INSTANCE;
  static {
    MotionEventPayload defaultInstance = new MotionEventPayload();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      MotionEventPayload.class, defaultInstance);
  }

  public static MotionEventPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<MotionEventPayload> PARSER;

  public static Parser<MotionEventPayload> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
