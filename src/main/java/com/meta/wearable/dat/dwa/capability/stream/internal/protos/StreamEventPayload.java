package com.meta.wearable.dat.dwa.capability.stream.internal.protos;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class StreamEventPayload extends GeneratedMessageLite<StreamEventPayload, StreamEventPayload.Builder> implements StreamEventPayloadOrBuilder {
  private int eventTypeCase_ = 0;
  private Object eventType_;
  public static final int STREAM_STARTED_FIELD_NUMBER = 1;
  public static final int STREAM_STOPPED_FIELD_NUMBER = 2;
  public static final int STREAM_ERROR_FIELD_NUMBER = 3;

  private StreamEventPayload() {}

  public enum EventTypeCase {
    STREAM_STARTED(1),
    STREAM_STOPPED(2),
    STREAM_ERROR(3),
    EVENTTYPE_NOT_SET(0);
    private final int value;

    private EventTypeCase(int value) {
      this.value = value;
    }

    public static EventTypeCase forNumber(int value) {
      switch (value) {
        case 1:
          return STREAM_STARTED;
        case 2:
          return STREAM_STOPPED;
        case 3:
          return STREAM_ERROR;
        case 0:
          return EVENTTYPE_NOT_SET;
        default:
          return null;
      }
    }
  }

  public final EventTypeCase getEventTypeCase() {
    return EventTypeCase.forNumber(eventTypeCase_);
  }

  private void clearEventType() {
    eventTypeCase_ = 0;
    eventType_ = null;
  }

  private void clearStreamError() {
    if (eventTypeCase_ == 3) {
      eventTypeCase_ = 0;
      eventType_ = null;
    }
  }

  private void clearStreamStarted() {
    if (eventTypeCase_ == 1) {
      eventTypeCase_ = 0;
      eventType_ = null;
    }
  }

  private void clearStreamStopped() {
    if (eventTypeCase_ == 2) {
      eventTypeCase_ = 0;
      eventType_ = null;
    }
  }

  public final StreamErrorEvent getStreamError() {
    if (eventTypeCase_ == 3) {
      return (StreamErrorEvent) eventType_;
    }
    return StreamErrorEvent.getDefaultInstance();
  }

  public final StreamStartedEvent getStreamStarted() {
    if (eventTypeCase_ == 1) {
      return (StreamStartedEvent) eventType_;
    }
    return StreamStartedEvent.getDefaultInstance();
  }

  public final StreamStoppedEvent getStreamStopped() {
    if (eventTypeCase_ == 2) {
      return (StreamStoppedEvent) eventType_;
    }
    return StreamStoppedEvent.getDefaultInstance();
  }

  public final boolean hasStreamError() {
    return eventTypeCase_ == 3;
  }

  public final boolean hasStreamStarted() {
    return eventTypeCase_ == 1;
  }

  public final boolean hasStreamStopped() {
    return eventTypeCase_ == 2;
  }

  public static void clearStreamError2(final StreamEventPayload payload) {
    payload.clearStreamError();
  }

  public static void clearStreamStarted2(final StreamEventPayload payload) {
    payload.clearStreamStarted();
  }

  public static void clearStreamStopped2(final StreamEventPayload payload) {
    payload.clearStreamStopped();
  }

  public static void clearEventType3(final StreamEventPayload payload) {
    payload.clearEventType();
  }

  private void mergeStreamError(final StreamErrorEvent value) {
    {
      value.getClass();

    }
    if (eventTypeCase_ == 3
        && eventType_ != StreamErrorEvent.getDefaultInstance()) {
      eventType_ = StreamErrorEvent.newBuilder((StreamErrorEvent) eventType_)
          .mergeFrom(value)
          .buildPartial();
    } else {
      eventType_ = value;
    }
    eventTypeCase_ = 3;
  }

  public static void mergeStreamErrorOf(final StreamEventPayload payload, final StreamErrorEvent value) {
    payload.mergeStreamError(value);
  }

  private void mergeStreamStarted(final StreamStartedEvent value) {
    value.getClass();
  	if ((eventTypeCase_ == 1
        && eventType_ != StreamStartedEvent.getDefaultInstance())) {
      eventType_ = StreamStartedEvent.newBuilder((StreamStartedEvent) eventType_)
          .mergeFrom(value)
          .buildPartial();
    } else {
      	eventType_ = value;
  	}
  	eventTypeCase_ = 1;
  }

  public static void mergeStreamStartedOf(final StreamEventPayload payload, final StreamStartedEvent value) {
    payload.mergeStreamStarted(value);
  }

  private void mergeStreamStopped(final StreamStoppedEvent value) {
    value.getClass();
    if (eventTypeCase_ == 2
        && eventType_ != StreamStoppedEvent.getDefaultInstance()) {
      eventType_ = StreamStoppedEvent.newBuilder((StreamStoppedEvent) eventType_)
          .mergeFrom(value)
          .buildPartial();
    } else {
      eventType_ = value;
    }
    eventTypeCase_ = 2;
  }

  public static void mergeStreamStoppedOf(final StreamEventPayload payload, final StreamStoppedEvent value) {
    payload.mergeStreamStopped(value);
  }

  private void setStreamError(StreamErrorEvent value) {
    value.getClass();
  eventType_ = value;
    eventTypeCase_ = 3;
  }

  public static void setStreamErrorOf(final StreamEventPayload payload, final StreamErrorEvent value) {
    payload.setStreamError(value);
  }

  private void setStreamStarted(StreamStartedEvent value) {
    value.getClass();
  eventType_ = value;
    eventTypeCase_ = 1;
  }

  public static void setStreamStartedOf(final StreamEventPayload payload, final StreamStartedEvent value) {
    payload.setStreamStarted(value);
  }

  private void setStreamStopped(StreamStoppedEvent value) {
    value.getClass();
  eventType_ = value;
    eventTypeCase_ = 2;
  }

  public static void setStreamStoppedOf(final StreamEventPayload payload, final StreamStoppedEvent value) {
    payload.setStreamStopped(value);
  }

  public static StreamEventPayload parseFrom(
      ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static StreamEventPayload parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static StreamEventPayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static StreamEventPayload parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static StreamEventPayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static StreamEventPayload parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static StreamEventPayload parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static StreamEventPayload parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static StreamEventPayload parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input);
  }
  public static StreamEventPayload parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static StreamEventPayload parseFrom(
      CodedInputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static StreamEventPayload parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static StreamEventPayload defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static StreamEventPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(StreamEventPayload prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code StreamEventPayload}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        StreamEventPayload, Builder> implements
      StreamEventPayloadOrBuilder {
    // Construct using StreamEventPayload.newBuilder()
    private Builder() {
      super(defaultInstance());
    }

    public final EventTypeCase getEventTypeCase() {
      return instance.getEventTypeCase();
    }

    public final Builder clearStreamError() {
      copyOnWrite();
      StreamEventPayload.clearStreamError2(instance);
      return this;
    }

    public final Builder clearStreamStarted() {
      copyOnWrite();
      StreamEventPayload.clearStreamStarted2(instance);
      return this;
    }

    public final Builder clearStreamStopped() {
      copyOnWrite();
      StreamEventPayload.clearStreamStopped2(instance);
      return this;
    }

    public final Builder clearEventType() {
      copyOnWrite();
      StreamEventPayload.clearEventType3(instance);
      return this;
    }

    public final StreamErrorEvent getStreamError() {
      return instance.getStreamError();
    }

    public final Builder setStreamError(StreamErrorEvent value) {
      copyOnWrite();
      StreamEventPayload.setStreamErrorOf(instance, value);
      return this;
    }
    public final Builder setStreamError(
        StreamErrorEvent.Builder builderForValue) {
      copyOnWrite();
      StreamEventPayload.setStreamErrorOf(
          instance, (StreamErrorEvent) builderForValue.build());
      return this;
    }
    public final Builder mergeStreamError(StreamErrorEvent value) {
      copyOnWrite();
      StreamEventPayload.mergeStreamErrorOf(instance, value);
      return this;
    }
    public final boolean hasStreamError() {
      return instance.hasStreamError();
    }

    public final StreamStartedEvent getStreamStarted() {
      return instance.getStreamStarted();
    }

    public final Builder setStreamStarted(StreamStartedEvent value) {
      copyOnWrite();
      StreamEventPayload.setStreamStartedOf(instance, value);
      return this;
    }
    public final Builder setStreamStarted(
        StreamStartedEvent.Builder builderForValue) {
      copyOnWrite();
      StreamEventPayload.setStreamStartedOf(
          instance, (StreamStartedEvent) builderForValue.build());
      return this;
    }
    public final Builder mergeStreamStarted(StreamStartedEvent value) {
      copyOnWrite();
      StreamEventPayload.mergeStreamStartedOf(instance, value);
      return this;
    }
    public final boolean hasStreamStarted() {
      return instance.hasStreamStarted();
    }

    public final StreamStoppedEvent getStreamStopped() {
      return instance.getStreamStopped();
    }

    public final Builder setStreamStopped(StreamStoppedEvent value) {
      copyOnWrite();
      StreamEventPayload.setStreamStoppedOf(instance, value);
      return this;
    }
    public final Builder setStreamStopped(
        StreamStoppedEvent.Builder builderForValue) {
      copyOnWrite();
      StreamEventPayload.setStreamStoppedOf(
          instance, (StreamStoppedEvent) builderForValue.build());
      return this;
    }
    public final Builder mergeStreamStopped(StreamStoppedEvent value) {
      copyOnWrite();
      StreamEventPayload.mergeStreamStoppedOf(instance, value);
      return this;
    }
    public final boolean hasStreamStopped() {
      return instance.hasStreamStopped();
    }
  }
  @SuppressWarnings("unchecked")
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Dispatches on the position of the requested operation in the runtime's enum
    switch (method.ordinal()) {
      case 3: {
        return new StreamEventPayload();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 4: {
        return new Builder();
      }
      case 2: {
          Object[] objects = new Object[] {
            "eventType_",
            "eventTypeCase_",
            StreamStartedEvent.class,
            StreamStoppedEvent.class,
            StreamErrorEvent.class,
          };
          String info =
              "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000" +
              "\u0003<\u0000";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 1: {
        return null;
      }
      case 0: {
        return (byte) 1;
      }

      case 6: {
        Parser<StreamEventPayload> parser =
            PARSER;
        if (parser == null) {
          synchronized (StreamEventPayload.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser =
                  new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }

  public static Parser<StreamEventPayload> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private static final StreamEventPayload DEFAULT_INSTANCE;
  static {
    StreamEventPayload defaultInstance = new StreamEventPayload();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      StreamEventPayload.class, defaultInstance);
  }

  private static volatile Parser<StreamEventPayload> PARSER;

}
