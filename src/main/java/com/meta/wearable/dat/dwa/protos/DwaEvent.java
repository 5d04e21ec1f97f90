package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DwaEvent extends GeneratedMessageLite<DwaEvent, DwaEvent.Builder> implements DwaEventOrBuilder {
  public static final int CAPABILITY_FIELD_NUMBER = 2;

  public static final int CAPABILITY_EVENT_PAYLOAD_FIELD_NUMBER = 6;

  private static final DwaEvent DEFAULT_INSTANCE;

  public static final int DEVICE_HEALTH_EVENT_FIELD_NUMBER = 4;

  public static final int FORCED_SHUTDOWN_FIELD_NUMBER = 5;

  public static final int HEARTBEAT_FIELD_NUMBER = 7;

  private static volatile Parser PARSER;

  public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;

  public static final int TIMESTAMP_MS_FIELD_NUMBER = 3;

  private int capability_;
  private int eventTypeCase_ = 0;
  private Object eventType_;
  private int protocolVersion_;
  private long timestampMs_;

  static {
    DEFAULT_INSTANCE = new DwaEvent();
    GeneratedMessageLite.registerDefaultInstance(DwaEvent.class, DEFAULT_INSTANCE);
  }

  private DwaEvent() {}

  private void clearCapability() {
    this.capability_ = 0;
  }

  private void clearCapabilityEventPayload() {
    if (this.eventTypeCase_ == 6) {
      this.eventTypeCase_ = 0;
      this.eventType_ = null;
    }
  }

  private void clearDeviceHealthEvent() {
    if (this.eventTypeCase_ == 4) {
      this.eventTypeCase_ = 0;
      this.eventType_ = null;
    }
  }

  private void clearEventType() {
    this.eventTypeCase_ = 0;
    this.eventType_ = null;
  }

  private void clearForcedShutdown() {
    if (this.eventTypeCase_ == 5) {
      this.eventTypeCase_ = 0;
      this.eventType_ = null;
    }
  }

  private void clearHeartbeat() {
    if (this.eventTypeCase_ == 7) {
      this.eventTypeCase_ = 0;
      this.eventType_ = null;
    }
  }

  private void clearProtocolVersion() {
    this.protocolVersion_ = 0;
  }

  private void clearTimestampMs() {
    this.timestampMs_ = 0L;
  }

  public final Capability getCapability() {
    Capability valueOf = Capability.forNumber(this.capability_);
    return valueOf == null ? Capability.UNRECOGNIZED : valueOf;
  }

  public final ByteString getCapabilityEventPayload() {
    if (this.eventTypeCase_ == 6) {
      return (ByteString) this.eventType_;
    }
    return ByteString.EMPTY;
  }

  public final int getCapabilityValue() {
    return this.capability_;
  }

  public final DeviceHealthUpdate getDeviceHealthEvent() {
    return this.eventTypeCase_ == 4
        ? (DeviceHealthUpdate) this.eventType_
        : DeviceHealthUpdate.getDefaultInstance();
  }

  public final EventTypeCase getEventTypeCase() {
    return EventTypeCase.forNumber(this.eventTypeCase_);
  }

  public final ForcedShutdownEvent getForcedShutdown() {
    return this.eventTypeCase_ == 5
        ? (ForcedShutdownEvent) this.eventType_
        : ForcedShutdownEvent.getDefaultInstance();
  }

  public final HeartbeatEvent getHeartbeat() {
    return this.eventTypeCase_ == 7
        ? (HeartbeatEvent) this.eventType_
        : HeartbeatEvent.getDefaultInstance();
  }

  public final int getProtocolVersion() {
    return this.protocolVersion_;
  }

  public final long getTimestampMs() {
    return this.timestampMs_;
  }

  public final boolean hasCapabilityEventPayload() {
    if (this.eventTypeCase_ == 6) {
      return true;
    }
    return false;
  }

  public final boolean hasDeviceHealthEvent() {
    if (this.eventTypeCase_ == 4) {
      return true;
    }
    return false;
  }

  public final boolean hasForcedShutdown() {
    if (this.eventTypeCase_ == 5) {
      return true;
    }
    return false;
  }

  public final boolean hasHeartbeat() {
    if (this.eventTypeCase_ == 7) {
      return true;
    }
    return false;
  }

  private void mergeDeviceHealthEvent(DeviceHealthUpdate deviceHealthUpdate) {
    deviceHealthUpdate.getClass();
    if (this.eventTypeCase_ == 4
        && this.eventType_ != DeviceHealthUpdate.getDefaultInstance()) {
      deviceHealthUpdate =
          ((DeviceHealthUpdate.Builder)
                  DeviceHealthUpdate.newBuilder((DeviceHealthUpdate) this.eventType_)
                      .mergeFrom(deviceHealthUpdate))
              .buildPartial();
    }
    this.eventType_ = deviceHealthUpdate;
    this.eventTypeCase_ = 4;
  }

  private void mergeForcedShutdown(ForcedShutdownEvent forcedShutdownEvent) {
    forcedShutdownEvent.getClass();
    if (this.eventTypeCase_ == 5
        && this.eventType_ != ForcedShutdownEvent.getDefaultInstance()) {
      forcedShutdownEvent =
          ((ForcedShutdownEvent.Builder)
                  ForcedShutdownEvent.newBuilder((ForcedShutdownEvent) this.eventType_)
                      .mergeFrom(forcedShutdownEvent))
              .buildPartial();
    }
    this.eventType_ = forcedShutdownEvent;
    this.eventTypeCase_ = 5;
  }

  private void mergeHeartbeat(HeartbeatEvent heartbeatEvent) {
    heartbeatEvent.getClass();
    if (this.eventTypeCase_ == 7
        && this.eventType_ != HeartbeatEvent.getDefaultInstance()) {
      heartbeatEvent =
          ((HeartbeatEvent.Builder)
                  HeartbeatEvent.newBuilder((HeartbeatEvent) this.eventType_)
                      .mergeFrom(heartbeatEvent))
              .buildPartial();
    }
    this.eventType_ = heartbeatEvent;
    this.eventTypeCase_ = 7;
  }

  private void setCapability(Capability capability) {
    this.capability_ = capability.getNumber();
  }

  private void setCapabilityEventPayload(ByteString byteString) {
    byteString.getClass();
    this.eventTypeCase_ = 6;
    this.eventType_ = byteString;
  }

  private void setCapabilityValue(int i) {
    this.capability_ = i;
  }

  private void setDeviceHealthEvent(DeviceHealthUpdate deviceHealthUpdate) {
    deviceHealthUpdate.getClass();
    this.eventType_ = deviceHealthUpdate;
    this.eventTypeCase_ = 4;
  }

  private void setForcedShutdown(ForcedShutdownEvent forcedShutdownEvent) {
    forcedShutdownEvent.getClass();
    this.eventType_ = forcedShutdownEvent;
    this.eventTypeCase_ = 5;
  }

  private void setHeartbeat(HeartbeatEvent heartbeatEvent) {
    heartbeatEvent.getClass();
    this.eventType_ = heartbeatEvent;
    this.eventTypeCase_ = 7;
  }

  private void setProtocolVersion(int i) {
    this.protocolVersion_ = i;
  }

  private void setTimestampMs(long j) {
    this.timestampMs_ = j;
  }

  public static void assignCapability(DwaEvent dwaEvent, Capability capability) {
    dwaEvent.setCapability(capability);
  }

  public static void assignCapabilityEventPayload(DwaEvent dwaEvent, ByteString byteString) {
    dwaEvent.setCapabilityEventPayload(byteString);
  }

  public static void assignCapabilityValue(DwaEvent dwaEvent, int i) {
    dwaEvent.setCapabilityValue(i);
  }

  public static void assignDeviceHealthEvent(
      DwaEvent dwaEvent, DeviceHealthUpdate deviceHealthUpdate) {
    dwaEvent.setDeviceHealthEvent(deviceHealthUpdate);
  }

  public static void assignForcedShutdownEvent(
      DwaEvent dwaEvent, ForcedShutdownEvent forcedShutdownEvent) {
    dwaEvent.setForcedShutdown(forcedShutdownEvent);
  }

  public static void assignHeartbeatEvent(DwaEvent dwaEvent, HeartbeatEvent heartbeatEvent) {
    dwaEvent.setHeartbeat(heartbeatEvent);
  }

  public static void assignProtocolVersion(DwaEvent dwaEvent, int i) {
    dwaEvent.setProtocolVersion(i);
  }

  public static void assignTimestampMs(DwaEvent dwaEvent, long j) {
    dwaEvent.setTimestampMs(j);
  }

  public static DwaEvent defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static DwaEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void mergeDeviceHealth(
      DwaEvent dwaEvent, DeviceHealthUpdate deviceHealthUpdate) {
    dwaEvent.mergeDeviceHealthEvent(deviceHealthUpdate);
  }

  public static void mergeForcedShutdownEvent(
      DwaEvent dwaEvent, ForcedShutdownEvent forcedShutdownEvent) {
    dwaEvent.mergeForcedShutdown(forcedShutdownEvent);
  }

  public static void mergeHeartbeatEvent(DwaEvent dwaEvent, HeartbeatEvent heartbeatEvent) {
    dwaEvent.mergeHeartbeat(heartbeatEvent);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(DwaEvent dwaEvent) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(dwaEvent);
  }

  public static DwaEvent parseDelimitedFrom(InputStream inputStream) throws IOException {
    return (DwaEvent)
        GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static DwaEvent parseDelimitedFrom(
      InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return (DwaEvent)
        GeneratedMessageLite.parseDelimitedFrom(
            DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static DwaEvent parseFrom(ByteString byteString)
      throws InvalidProtocolBufferException {
    return (DwaEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
  }

  public static DwaEvent parseFrom(
      ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return (DwaEvent)
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
  }

  public static DwaEvent parseFrom(CodedInputStream codedInputStream) throws IOException {
    return (DwaEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
  }

  public static DwaEvent parseFrom(
      CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
      throws IOException {
    return (DwaEvent)
        GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
  }

  public static DwaEvent parseFrom(InputStream inputStream) throws IOException {
    return (DwaEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static DwaEvent parseFrom(
      InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return (DwaEvent)
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static DwaEvent parseFrom(ByteBuffer byteBuffer)
      throws InvalidProtocolBufferException {
    return (DwaEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static DwaEvent parseFrom(
      ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return (DwaEvent)
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
  }

  public static DwaEvent parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
    return (DwaEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }

  public static DwaEvent parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return (DwaEvent)
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static void resetCapability(DwaEvent dwaEvent) {
    dwaEvent.clearCapability();
  }

  public static void resetCapabilityEventPayload(DwaEvent dwaEvent) {
    dwaEvent.clearCapabilityEventPayload();
  }

  public static void resetDeviceHealthEvent(DwaEvent dwaEvent) {
    dwaEvent.clearDeviceHealthEvent();
  }

  public static void resetEventType(DwaEvent dwaEvent) {
    dwaEvent.clearEventType();
  }

  public static void resetForcedShutdown(DwaEvent dwaEvent) {
    dwaEvent.clearForcedShutdown();
  }

  public static void resetHeartbeat(DwaEvent dwaEvent) {
    dwaEvent.clearHeartbeat();
  }

  public static void resetProtocolVersion(DwaEvent dwaEvent) {
    dwaEvent.clearProtocolVersion();
  }

  public static void resetTimestampMs(DwaEvent dwaEvent) {
    dwaEvent.clearTimestampMs();
  }

  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
    switch (methodToInvoke.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objArr = {
          "eventType_",
          "eventTypeCase_",
          "protocolVersion_",
          "capability_",
          "timestampMs_",
          DeviceHealthUpdate.class,
          ForcedShutdownEvent.class,
          HeartbeatEvent.class,
        };
        return GeneratedMessageLite.newMessageInfo(
            DEFAULT_INSTANCE,
            "\u0000\u0007\u0001\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0004\u0002\f\u0003\u0002\u0004<\u0000\u0005<\u0000\u0006=\u0000\u0007<\u0000",
            objArr);
      case 3:
        return new DwaEvent();
      case 4:
        return new Builder(0);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (DwaEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder
      extends GeneratedMessageLite.Builder<DwaEvent, Builder> implements DwaEventOrBuilder {
    private Builder() {
      super(DwaEvent.defaultInstance());
    }

    // The argument is unused; it only selects this public constructor.
    public Builder(int i) {
      this();
    }

    public final Builder clearCapability() {
      copyOnWrite();
      DwaEvent.resetCapability((DwaEvent) this.instance);
      return this;
    }

    public final Builder clearCapabilityEventPayload() {
      copyOnWrite();
      DwaEvent.resetCapabilityEventPayload((DwaEvent) this.instance);
      return this;
    }

    public final Builder clearDeviceHealthEvent() {
      copyOnWrite();
      DwaEvent.resetDeviceHealthEvent((DwaEvent) this.instance);
      return this;
    }

    public final Builder clearEventType() {
      copyOnWrite();
      DwaEvent.resetEventType((DwaEvent) this.instance);
      return this;
    }

    public final Builder clearForcedShutdown() {
      copyOnWrite();
      DwaEvent.resetForcedShutdown((DwaEvent) this.instance);
      return this;
    }

    public final Builder clearHeartbeat() {
      copyOnWrite();
      DwaEvent.resetHeartbeat((DwaEvent) this.instance);
      return this;
    }

    public final Builder clearProtocolVersion() {
      copyOnWrite();
      DwaEvent.resetProtocolVersion((DwaEvent) this.instance);
      return this;
    }

    public final Builder clearTimestampMs() {
      copyOnWrite();
      DwaEvent.resetTimestampMs((DwaEvent) this.instance);
      return this;
    }

    public final Capability getCapability() {
      return ((DwaEvent) this.instance).getCapability();
    }

    public final ByteString getCapabilityEventPayload() {
      return ((DwaEvent) this.instance).getCapabilityEventPayload();
    }

    public final int getCapabilityValue() {
      return ((DwaEvent) this.instance).getCapabilityValue();
    }

    public final DeviceHealthUpdate getDeviceHealthEvent() {
      return ((DwaEvent) this.instance).getDeviceHealthEvent();
    }

    public final EventTypeCase getEventTypeCase() {
      return ((DwaEvent) this.instance).getEventTypeCase();
    }

    public final ForcedShutdownEvent getForcedShutdown() {
      return ((DwaEvent) this.instance).getForcedShutdown();
    }

    public final HeartbeatEvent getHeartbeat() {
      return ((DwaEvent) this.instance).getHeartbeat();
    }

    public final int getProtocolVersion() {
      return ((DwaEvent) this.instance).getProtocolVersion();
    }

    public final long getTimestampMs() {
      return ((DwaEvent) this.instance).getTimestampMs();
    }

    public final boolean hasCapabilityEventPayload() {
      return ((DwaEvent) this.instance).hasCapabilityEventPayload();
    }

    public final boolean hasDeviceHealthEvent() {
      return ((DwaEvent) this.instance).hasDeviceHealthEvent();
    }

    public final boolean hasForcedShutdown() {
      return ((DwaEvent) this.instance).hasForcedShutdown();
    }

    public final boolean hasHeartbeat() {
      return ((DwaEvent) this.instance).hasHeartbeat();
    }

    public final Builder mergeDeviceHealthEvent(DeviceHealthUpdate deviceHealthUpdate) {
      copyOnWrite();
      DwaEvent.mergeDeviceHealth((DwaEvent) this.instance, deviceHealthUpdate);
      return this;
    }

    public final Builder mergeForcedShutdown(ForcedShutdownEvent forcedShutdownEvent) {
      copyOnWrite();
      DwaEvent.mergeForcedShutdownEvent((DwaEvent) this.instance, forcedShutdownEvent);
      return this;
    }

    public final Builder mergeHeartbeat(HeartbeatEvent heartbeatEvent) {
      copyOnWrite();
      DwaEvent.mergeHeartbeatEvent((DwaEvent) this.instance, heartbeatEvent);
      return this;
    }

    public final Builder setCapability(Capability capability) {
      copyOnWrite();
      DwaEvent.assignCapability((DwaEvent) this.instance, capability);
      return this;
    }

    public final Builder setCapabilityEventPayload(ByteString byteString) {
      copyOnWrite();
      DwaEvent.assignCapabilityEventPayload((DwaEvent) this.instance, byteString);
      return this;
    }

    public final Builder setCapabilityValue(int i) {
      copyOnWrite();
      DwaEvent.assignCapabilityValue((DwaEvent) this.instance, i);
      return this;
    }

    public final Builder setDeviceHealthEvent(DeviceHealthUpdate.Builder builder) {
      copyOnWrite();
      DwaEvent.assignDeviceHealthEvent(
          (DwaEvent) this.instance, (DeviceHealthUpdate) builder.build());
      return this;
    }

    public final Builder setForcedShutdown(ForcedShutdownEvent.Builder builder) {
      copyOnWrite();
      DwaEvent.assignForcedShutdownEvent(
          (DwaEvent) this.instance, (ForcedShutdownEvent) builder.build());
      return this;
    }

    public final Builder setHeartbeat(HeartbeatEvent.Builder builder) {
      copyOnWrite();
      DwaEvent.assignHeartbeatEvent(
          (DwaEvent) this.instance, (HeartbeatEvent) builder.build());
      return this;
    }

    public final Builder setProtocolVersion(int i) {
      copyOnWrite();
      DwaEvent.assignProtocolVersion((DwaEvent) this.instance, i);
      return this;
    }

    public final Builder setTimestampMs(long j) {
      copyOnWrite();
      DwaEvent.assignTimestampMs((DwaEvent) this.instance, j);
      return this;
    }

    public final Builder setDeviceHealthEvent(DeviceHealthUpdate deviceHealthUpdate) {
      copyOnWrite();
      DwaEvent.assignDeviceHealthEvent((DwaEvent) this.instance, deviceHealthUpdate);
      return this;
    }

    public final Builder setForcedShutdown(ForcedShutdownEvent forcedShutdownEvent) {
      copyOnWrite();
      DwaEvent.assignForcedShutdownEvent((DwaEvent) this.instance, forcedShutdownEvent);
      return this;
    }

    public final Builder setHeartbeat(HeartbeatEvent heartbeatEvent) {
      copyOnWrite();
      DwaEvent.assignHeartbeatEvent((DwaEvent) this.instance, heartbeatEvent);
      return this;
    }
  }

  public enum EventTypeCase {
    DEVICE_HEALTH_EVENT(4),
    FORCED_SHUTDOWN(5),
    CAPABILITY_EVENT_PAYLOAD(6),
    HEARTBEAT(7),
    EVENTTYPE_NOT_SET(0);

    private final int value;

    EventTypeCase(int value) {
      this.value = value;
    }

    @Deprecated
    public static EventTypeCase valueOf(int i) {
      return forNumber(i);
    }

    public static EventTypeCase forNumber(int i) {
      if (i == 0) {
        return EVENTTYPE_NOT_SET;
      }
      if (i == 4) {
        return DEVICE_HEALTH_EVENT;
      }
      if (i == 5) {
        return FORCED_SHUTDOWN;
      }
      if (i == 6) {
        return CAPABILITY_EVENT_PAYLOAD;
      }
      if (i != 7) {
        return null;
      }
      return HEARTBEAT;
    }

    public final int getNumber() {
      return this.value;
    }
  }
}
