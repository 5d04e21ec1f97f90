package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DisplayEventPayload extends GeneratedMessageLite<DisplayEventPayload, DisplayEventPayload.Builder>
        implements DisplayEventPayloadOrBuilder {
  private static final DisplayEventPayload DEFAULT_INSTANCE;
  public static final int DISPLAY_EVENT_FIELD_NUMBER = 1;
  private static volatile Parser PARSER;
  public static final int VIDEO_EVENT_FIELD_NUMBER = 2;
  public static final int VIDEO_STREAM_ACK_FIELD_NUMBER = 3;
  private Object eventType_;
  private int eventTypeCase_ = 0;

  /** Which field of the eventType oneof is set. */
  public enum EventTypeCase {
    DISPLAY_EVENT(1),
    VIDEO_EVENT(2),
    VIDEO_STREAM_ACK(3),
    EVENTTYPE_NOT_SET(0);

    private final int value;

    private EventTypeCase(int value) {
      this.value = value;
    }

    public static EventTypeCase forNumber(int value) {
      switch (value) {
        case 0:
          return EVENTTYPE_NOT_SET;
        case 1:
          return DISPLAY_EVENT;
        case 2:
          return VIDEO_EVENT;
        case 3:
          return VIDEO_STREAM_ACK;
        default:
          return null;
      }
    }
  }

  private DisplayEventPayload() {}

  private void clearDisplayEvent() {
    if (eventTypeCase_ != 1) {
      return;
    }
    eventTypeCase_ = 0;
    eventType_ = null;
  }

  private void clearEventType() {
    eventTypeCase_ = 0;
    eventType_ = null;
  }

  private void clearVideoEvent() {
    if (eventTypeCase_ != 2) {
      return;
    }
    eventTypeCase_ = 0;
    eventType_ = null;
  }

  private void clearVideoStreamAck() {
    if (eventTypeCase_ != 3) {
      return;
    }
    eventTypeCase_ = 0;
    eventType_ = null;
  }

  public static void clearDisplayEventOf(DisplayEventPayload displayEventPayload) {
    displayEventPayload.clearDisplayEvent();
  }

  public static void clearEventTypeOf(DisplayEventPayload displayEventPayload) {
    displayEventPayload.clearEventType();
  }

  public static void clearVideoEventOf(DisplayEventPayload displayEventPayload) {
    displayEventPayload.clearVideoEvent();
  }

  public static void clearVideoStreamAckOf(DisplayEventPayload displayEventPayload) {
    displayEventPayload.clearVideoStreamAck();
  }

  public static void mergeDisplayEventOf(
      DisplayEventPayload displayEventPayload, DisplayEvent displayEvent) {
    displayEventPayload.mergeDisplayEvent(displayEvent);
  }

  public static void mergeVideoEventOf(
      DisplayEventPayload displayEventPayload, VideoPlaybackEvent videoPlaybackEvent) {
    displayEventPayload.mergeVideoEvent(videoPlaybackEvent);
  }

  public static void mergeVideoStreamAckOf(
      DisplayEventPayload displayEventPayload, VideoStreamAck videoStreamAck) {
    displayEventPayload.mergeVideoStreamAck(videoStreamAck);
  }

  public static void setDisplayEventOf(
      DisplayEventPayload displayEventPayload, DisplayEvent displayEvent) {
    displayEventPayload.setDisplayEvent(displayEvent);
  }

  public static void setVideoEventOf(
      DisplayEventPayload displayEventPayload, VideoPlaybackEvent videoPlaybackEvent) {
    displayEventPayload.setVideoEvent(videoPlaybackEvent);
  }

  private void mergeDisplayEvent(DisplayEvent displayEvent) {
    displayEvent.getClass();
    eventType_ =
        (eventTypeCase_ == 1 && eventType_ != DisplayEvent.getDefaultInstance())
            ? ((DisplayEvent.Builder)
                    DisplayEvent.newBuilder((DisplayEvent) eventType_).mergeFrom(displayEvent))
                .buildPartial()
            : displayEvent;
    eventTypeCase_ = 1;
  }

  private void mergeVideoEvent(VideoPlaybackEvent videoPlaybackEvent) {
    videoPlaybackEvent.getClass();
    eventType_ =
        (eventTypeCase_ == 2 && eventType_ != VideoPlaybackEvent.getDefaultInstance())
            ? ((VideoPlaybackEvent.Builder)
                    VideoPlaybackEvent.newBuilder((VideoPlaybackEvent) eventType_)
                        .mergeFrom(videoPlaybackEvent))
                .buildPartial()
            : videoPlaybackEvent;
    eventTypeCase_ = 2;
  }

  private void mergeVideoStreamAck(VideoStreamAck videoStreamAck) {
    videoStreamAck.getClass();
    eventType_ =
        (eventTypeCase_ == 3 && eventType_ != VideoStreamAck.getDefaultInstance())
            ? ((VideoStreamAck.Builder)
                    VideoStreamAck.newBuilder((VideoStreamAck) eventType_)
                        .mergeFrom(videoStreamAck))
                .buildPartial()
            : videoStreamAck;
    eventTypeCase_ = 3;
  }

  public static void setVideoStreamAckOf(
      DisplayEventPayload displayEventPayload, VideoStreamAck videoStreamAck) {
    displayEventPayload.setVideoStreamAck(videoStreamAck);
  }

  private void setDisplayEvent(DisplayEvent displayEvent) {
    displayEvent.getClass();
    eventType_ = displayEvent;
    eventTypeCase_ = 1;
  }

  private void setVideoEvent(VideoPlaybackEvent videoPlaybackEvent) {
    videoPlaybackEvent.getClass();
    eventType_ = videoPlaybackEvent;
    eventTypeCase_ = 2;
  }

  private void setVideoStreamAck(VideoStreamAck videoStreamAck) {
    videoStreamAck.getClass();
    eventType_ = videoStreamAck;
    eventTypeCase_ = 3;
  }

  public final DisplayEvent getDisplayEvent() {
    return eventTypeCase_ == 1
        ? (DisplayEvent) eventType_
        : DisplayEvent.getDefaultInstance();
  }

  public final EventTypeCase getEventTypeCase() {
    return EventTypeCase.forNumber(eventTypeCase_);
  }

  public final VideoPlaybackEvent getVideoEvent() {
    return eventTypeCase_ == 2
        ? (VideoPlaybackEvent) eventType_
        : VideoPlaybackEvent.getDefaultInstance();
  }

  public final VideoStreamAck getVideoStreamAck() {
    return eventTypeCase_ == 3
        ? (VideoStreamAck) eventType_
        : VideoStreamAck.getDefaultInstance();
  }

  public final boolean hasDisplayEvent() {
    return eventTypeCase_ == 1;
  }

  public final boolean hasVideoEvent() {
    return eventTypeCase_ == 2;
  }

  public final boolean hasVideoStreamAck() {
    return eventTypeCase_ == 3;
  }

  public static final class Builder
      extends GeneratedMessageLite.Builder<DisplayEventPayload, Builder> implements DisplayEventPayloadOrBuilder {
    private Builder() {
      super(DisplayEventPayload.sharedDefaultInstance());
    }

    public final Builder setDisplayEvent(DisplayEvent.Builder builder) {
      copyOnWrite();
      setDisplayEventOf((DisplayEventPayload) instance, (DisplayEvent) builder.build());
      return this;
    }

    public final Builder setVideoEvent(VideoPlaybackEvent.Builder builder) {
      copyOnWrite();
      setVideoEventOf((DisplayEventPayload) instance, (VideoPlaybackEvent) builder.build());
      return this;
    }

    public final Builder setVideoStreamAck(VideoStreamAck.Builder builder) {
      copyOnWrite();
      setVideoStreamAckOf((DisplayEventPayload) instance, (VideoStreamAck) builder.build());
      return this;
    }

    // The argument is ignored.
    public Builder(int i) {
      this();
    }

    public final Builder setDisplayEvent(DisplayEvent displayEvent) {
      copyOnWrite();
      setDisplayEventOf((DisplayEventPayload) instance, displayEvent);
      return this;
    }

    public final Builder setVideoEvent(VideoPlaybackEvent videoPlaybackEvent) {
      copyOnWrite();
      setVideoEventOf((DisplayEventPayload) instance, videoPlaybackEvent);
      return this;
    }

    public final Builder setVideoStreamAck(VideoStreamAck videoStreamAck) {
      copyOnWrite();
      setVideoStreamAckOf((DisplayEventPayload) instance, videoStreamAck);
      return this;
    }

    public final Builder clearDisplayEvent() {
      copyOnWrite();
      clearDisplayEventOf((DisplayEventPayload) instance);
      return this;
    }

    public final Builder clearEventType() {
      copyOnWrite();
      clearEventTypeOf((DisplayEventPayload) instance);
      return this;
    }

    public final Builder clearVideoEvent() {
      copyOnWrite();
      clearVideoEventOf((DisplayEventPayload) instance);
      return this;
    }

    public final Builder clearVideoStreamAck() {
      copyOnWrite();
      clearVideoStreamAckOf((DisplayEventPayload) instance);
      return this;
    }

    public final DisplayEvent getDisplayEvent() {
      return ((DisplayEventPayload) instance).getDisplayEvent();
    }

    public final EventTypeCase getEventTypeCase() {
      return ((DisplayEventPayload) instance).getEventTypeCase();
    }

    public final VideoPlaybackEvent getVideoEvent() {
      return ((DisplayEventPayload) instance).getVideoEvent();
    }

    public final VideoStreamAck getVideoStreamAck() {
      return ((DisplayEventPayload) instance).getVideoStreamAck();
    }

    public final boolean hasDisplayEvent() {
      return ((DisplayEventPayload) instance).hasDisplayEvent();
    }

    public final boolean hasVideoEvent() {
      return ((DisplayEventPayload) instance).hasVideoEvent();
    }

    public final boolean hasVideoStreamAck() {
      return ((DisplayEventPayload) instance).hasVideoStreamAck();
    }

    public final Builder mergeDisplayEvent(DisplayEvent displayEvent) {
      copyOnWrite();
      mergeDisplayEventOf((DisplayEventPayload) instance, displayEvent);
      return this;
    }

    public final Builder mergeVideoEvent(VideoPlaybackEvent videoPlaybackEvent) {
      copyOnWrite();
      mergeVideoEventOf((DisplayEventPayload) instance, videoPlaybackEvent);
      return this;
    }

    public final Builder mergeVideoStreamAck(VideoStreamAck videoStreamAck) {
      copyOnWrite();
      mergeVideoStreamAckOf((DisplayEventPayload) instance, videoStreamAck);
      return this;
    }
  }

  @Override // com.google.protobuf.GeneratedMessageLite
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg1, Object arg2) {
    switch (methodToInvoke.ordinal()) {
      case 3:
        return new DisplayEventPayload();
      case 4:
        return new Builder(0);
      case 2:
        return GeneratedMessageLite.newMessageInfo(
            DEFAULT_INSTANCE,
            "\0\u0003\u0001\0\u0001\u0003\u0003\0\0\0\u0001<\0\u0002<\0\u0003<\0",
            new Object[] {"eventType_", "eventTypeCase_", DisplayEvent.class, VideoPlaybackEvent.class, VideoStreamAck.class});
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (DisplayEventPayload.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case 0:
        return (byte) 1;
      case 1:
        return null;
    }
    throw new UnsupportedOperationException();
  }

  static {
    DisplayEventPayload displayEventPayload = new DisplayEventPayload();
    DEFAULT_INSTANCE = displayEventPayload;
    GeneratedMessageLite.registerDefaultInstance(DisplayEventPayload.class, displayEventPayload);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static DisplayEventPayload parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static DisplayEventPayload parseFrom(ByteString input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Builder newBuilder(DisplayEventPayload prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static DisplayEventPayload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DisplayEventPayload parseFrom(
      ByteString input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DisplayEventPayload parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static DisplayEventPayload parseFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DisplayEventPayload parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static DisplayEventPayload parseFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DisplayEventPayload parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DisplayEventPayload parseFrom(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DisplayEventPayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DisplayEventPayload parseFrom(
      byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DisplayEventPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static DisplayEventPayload sharedDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
