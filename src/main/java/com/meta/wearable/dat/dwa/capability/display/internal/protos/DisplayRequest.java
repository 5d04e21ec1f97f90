package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DisplayRequest extends GeneratedMessageLite<DisplayRequest, DisplayRequest.Builder> implements DisplayRequestOrBuilder {
  public static final int CONTENT_FIELD_NUMBER = 1;
  private static final DisplayRequest DEFAULT_INSTANCE;
  public static final int DURATION_MS_FIELD_NUMBER = 2;
  private static volatile Parser PARSER = null;
  public static final int PAYLOAD_FIELD_NUMBER = 4;
  private Object displayRequest_;
  private int displayRequestCase_ = 0;
  private int durationMs_;

  public static final class Builder extends GeneratedMessageLite.Builder<DisplayRequest, Builder>
      implements DisplayRequestOrBuilder {
    private Builder() {
      super(DisplayRequest.defaultInstance());
    }

    public final Builder clearContent() {
      copyOnWrite();
      DisplayRequest.clearContentOf((DisplayRequest) this.instance);
      return this;
    }

    public final Builder clearDisplayRequest() {
      copyOnWrite();
      DisplayRequest.clearDisplayRequestOf((DisplayRequest) this.instance);
      return this;
    }

    public final Builder clearDurationMs() {
      copyOnWrite();
      DisplayRequest.clearDurationMsOf((DisplayRequest) this.instance);
      return this;
    }

    public final Builder clearPayload() {
      copyOnWrite();
      DisplayRequest.clearPayloadOf((DisplayRequest) this.instance);
      return this;
    }

    public final com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject getContent() {
      return ((DisplayRequest) this.instance).getContent();
    }

    public final DisplayRequestCase getDisplayRequestCase() {
      return ((DisplayRequest) this.instance).getDisplayRequestCase();
    }

    public final int getDurationMs() {
      return ((DisplayRequest) this.instance).getDurationMs();
    }

    public final ByteString getPayload() {
      return ((DisplayRequest) this.instance).getPayload();
    }

    public final boolean hasContent() {
      return ((DisplayRequest) this.instance).hasContent();
    }

    public final boolean hasPayload() {
      return ((DisplayRequest) this.instance).hasPayload();
    }

    public final Builder mergeContent(com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject displayableObject) {
      copyOnWrite();
      DisplayRequest.mergeContentOf((DisplayRequest) this.instance, displayableObject);
      return this;
    }

    public final Builder setContent(com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject.Builder builder) {
      copyOnWrite();
      DisplayRequest.setContentOf((DisplayRequest) this.instance, (com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject) builder.build());
      return this;
    }

    public final Builder setContent(com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject displayableObject) {
      copyOnWrite();
      DisplayRequest.setContentOf((DisplayRequest) this.instance, displayableObject);
      return this;
    }

    public final Builder setDurationMs(int durationMs) {
      copyOnWrite();
      DisplayRequest.setDurationMsOf((DisplayRequest) this.instance, durationMs);
      return this;
    }

    public final Builder setPayload(ByteString byteString) {
      copyOnWrite();
      DisplayRequest.setPayloadOf((DisplayRequest) this.instance, byteString);
      return this;
    }

    public Builder(int i) {
      this();
    }
  }

  public enum DisplayRequestCase {
    CONTENT(1),
    PAYLOAD(4),
    DISPLAYREQUEST_NOT_SET(0);
    
    private final int value;

    private DisplayRequestCase(int value) {
      this.value = value;
    }

    public static DisplayRequestCase forNumber(int value) {
      switch (value) {
        case 0:
          return DISPLAYREQUEST_NOT_SET;
        case 1:
          return CONTENT;
        case 4:
          return PAYLOAD;
        default:
          return null;
      }
    }
  }

  private DisplayRequest() {
  }

  private void clearContent() {
    if (this.displayRequestCase_ == 1) {
      this.displayRequestCase_ = 0;
      this.displayRequest_ = null;
    }
  }

  private void clearDisplayRequest() {
    this.displayRequestCase_ = 0;
    this.displayRequest_ = null;
  }

  private void clearDurationMs() {
    this.durationMs_ = 0;
  }

  private void clearPayload() {
    if (this.displayRequestCase_ == 4) {
      this.displayRequestCase_ = 0;
      this.displayRequest_ = null;
    }
  }

  public static void clearContentOf(DisplayRequest displayRequest) {
    displayRequest.clearContent();
  }

  public static void clearDisplayRequestOf(DisplayRequest displayRequest) {
    displayRequest.clearDisplayRequest();
  }

  public static void clearDurationMsOf(DisplayRequest displayRequest) {
    displayRequest.clearDurationMs();
  }

  public static void clearPayloadOf(DisplayRequest displayRequest) {
    displayRequest.clearPayload();
  }

  public static void mergeContentOf(DisplayRequest displayRequest,
      com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject displayableObject) {
    displayRequest.mergeContent(displayableObject);
  }

  public static void setContentOf(DisplayRequest displayRequest,
      com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject displayableObject) {
    displayRequest.setContent(displayableObject);
  }

  public static void setDurationMsOf(DisplayRequest displayRequest, int durationMs) {
    displayRequest.setDurationMs(durationMs);
  }

  public static void setPayloadOf(DisplayRequest displayRequest, ByteString byteString) {
    displayRequest.setPayload(byteString);
  }

  static {
    DisplayRequest displayRequest = new DisplayRequest();
    DEFAULT_INSTANCE = displayRequest;
    GeneratedMessageLite.registerDefaultInstance(DisplayRequest.class, displayRequest);
  }

  public static DisplayRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static DisplayRequest defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(DisplayRequest displayRequest) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(displayRequest);
  }

  public static DisplayRequest parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
    return (DisplayRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static DisplayRequest parseDelimitedFrom(InputStream inputStream,
      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return (DisplayRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static DisplayRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
    return (DisplayRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
  }

  public static DisplayRequest parseFrom(ByteString byteString,
      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return (DisplayRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
  }

  public static DisplayRequest parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
    return (DisplayRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
  }

  public static DisplayRequest parseFrom(CodedInputStream codedInputStream,
      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return (DisplayRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
  }

  public static DisplayRequest parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
    return (DisplayRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static DisplayRequest parseFrom(InputStream inputStream,
      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return (DisplayRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static DisplayRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
    return (DisplayRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static DisplayRequest parseFrom(ByteBuffer byteBuffer,
      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return (DisplayRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
  }

  public static DisplayRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (DisplayRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DisplayRequest parseFrom(byte[] data,
      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return (DisplayRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void mergeContent(com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject displayableObject) {
    displayableObject.getClass();
    this.displayRequest_ = (this.displayRequestCase_ != 1 || this.displayRequest_ == com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject.getDefaultInstance()) ? displayableObject : ((com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject.Builder) com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject.newBuilder((com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject) this.displayRequest_).mergeFrom(displayableObject)).buildPartial();
    this.displayRequestCase_ = 1;
  }

  private void setContent(com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject displayableObject) {
    displayableObject.getClass();
    this.displayRequest_ = displayableObject;
    this.displayRequestCase_ = 1;
  }

  private void setDurationMs(int value) {
    this.durationMs_ = value;
  }

  private void setPayload(ByteString byteString) {
    byteString.getClass();
    this.displayRequestCase_ = 4;
    this.displayRequest_ = byteString;
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
    Object obj3;
    Object[] objArr;
    switch (methodToInvoke.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        objArr = new Object[]{"displayRequest_", "displayRequestCase_", com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject.class, "durationMs_"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,"\u0000\u0003\u0001\u0000\u0001\u0004\u0003\u0000\u0000\u0000\u0001<\u0000\u0002\u0004\u0004=\u0000", objArr);
      case 3:
        return new DisplayRequest();
      case 4:
        return new Builder(0);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Lazily create the parser with double-checked locking.
        Parser parser = PARSER;
        obj3 = parser;
        if (parser == null) {
          synchronized (DisplayRequest.class) {
            Parser parser2 = PARSER;
            obj3 = parser2;
            if (parser2 == null) {
              parser2 = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              obj3 = parser2;
              PARSER = parser2;
            }
          }
        }
        return obj3;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public final com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject getContent() {
    if (this.displayRequestCase_ == 1) {
      return (com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject) this.displayRequest_;
    }
    return com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject.getDefaultInstance();
  }

  public final DisplayRequestCase getDisplayRequestCase() {
    return DisplayRequestCase.forNumber(this.displayRequestCase_);
  }

  public final int getDurationMs() {
    return this.durationMs_;
  }

  public final ByteString getPayload() {
    return this.displayRequestCase_ == 4 ? (ByteString) this.displayRequest_ : ByteString.EMPTY;
  }

  public final boolean hasContent() {
    return this.displayRequestCase_ == 1;
  }

  public final boolean hasPayload() {
    return this.displayRequestCase_ == 4;
  }
}
