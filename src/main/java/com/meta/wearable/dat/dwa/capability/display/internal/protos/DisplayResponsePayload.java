package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DisplayResponsePayload extends GeneratedMessageLite<DisplayResponsePayload, DisplayResponsePayload.Builder> implements DisplayResponsePayloadOrBuilder {
  private DisplayResponsePayload() {}
  private int responseTypeCase_ = 0;
  private Object responseType_;
  public enum ResponseTypeCase {
    DISPLAY_START(1),
    DISPLAY_STOP(2),
    DISPLAY_CONTENT(3),
    DISPLAY_CLEAR(4),
    RESPONSETYPE_NOT_SET(0);
    private final int value;
    private ResponseTypeCase(int value) {
      this.value = value;
    }

    public static ResponseTypeCase forNumber(int value) {
      switch (value) {
        case 1: return DISPLAY_START;
        case 2: return DISPLAY_STOP;
        case 3: return DISPLAY_CONTENT;
        case 4: return DISPLAY_CLEAR;
        case 0: return RESPONSETYPE_NOT_SET;
        default: return null;
      }
    }
  };

  public static DisplayResponsePayload defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static DisplayResponsePayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final ResponseTypeCase getResponseTypeCase() {
    return ResponseTypeCase.forNumber(
        responseTypeCase_);
  }

  public static void clearResponseTypeOf(final DisplayResponsePayload destination) { destination.clearResponseType(); }

  private void clearResponseType() {
    responseTypeCase_ = 0;
    responseType_ = null;
  }


  private static final DisplayResponsePayload DEFAULT_INSTANCE = new DisplayResponsePayload();

  /**
   * Return a new builder instance to use.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(DisplayResponsePayload payload) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(payload);
  }


  public static final int DISPLAY_START_FIELD_NUMBER = 1;
  /** Merges the given value into the current displayStart if one other than the default is set, else stores the value. */
  private void mergeDisplayStart(DisplayStartResponse value) {
      value.getClass();
      responseType_ = (responseTypeCase_ == 1)
          && (responseType_ != DisplayStartResponse.getDefaultInstance())
          ? (((DisplayStartResponse.Builder) DisplayStartResponse.newBuilder((DisplayStartResponse)responseType_)).mergeFrom(value)).buildPartial()
          : value;
    
    responseTypeCase_ = 1;
  }

  /**
   * @return Whether the displayStart field is set.
   */
  public final boolean hasDisplayStart() {
    return responseTypeCase_ == 1;
  }
  /**
   * @return The displayStart.
   */
  public final DisplayStartResponse getDisplayStart() {
    if (responseTypeCase_ == 1) {
       return (DisplayStartResponse) responseType_;
    }
    return DisplayStartResponse.getDefaultInstance();
  }

  public static void clearDisplayStartOf(final DisplayResponsePayload destination) { destination.clearDisplayStart(); }
  private void clearDisplayStart() {
    if (responseTypeCase_ == 1) {
      responseTypeCase_ = 0;
      responseType_ = null;
    }
  }

  public static void setDisplayStartOf(final DisplayResponsePayload destination, final DisplayStartResponse value) { destination.setDisplayStart(value); }
  private void setDisplayStart(DisplayStartResponse value) {
    value.getClass();
  responseType_ = value;
    responseTypeCase_ = 1;
  }

  public static void mergeDisplayStartOf(final DisplayResponsePayload destination, final DisplayStartResponse value) { destination.mergeDisplayStart(value); }
  public static final int DISPLAY_STOP_FIELD_NUMBER = 2;
  /** Merges the given value into the current displayStop if one other than the default is set, else stores the value. */
  private void mergeDisplayStop(DisplayStopResponse value) {
      value.getClass();
      responseType_ = (responseTypeCase_ == 2)
          && (responseType_ != DisplayStopResponse.getDefaultInstance())
          ? (((DisplayStopResponse.Builder) DisplayStopResponse.newBuilder((DisplayStopResponse)responseType_)).mergeFrom(value)).buildPartial()
          : value;
    
    responseTypeCase_ = 2;
  }

  /**
   * @return Whether the displayStop field is set.
   */
  public final boolean hasDisplayStop() {
    return responseTypeCase_ == 2;
  }
  /**
   * @return The displayStop.
   */
  public final DisplayStopResponse getDisplayStop() {
    if (responseTypeCase_ == 2) {
       return (DisplayStopResponse) responseType_;
    }
    return DisplayStopResponse.getDefaultInstance();
  }

  public static void clearDisplayStopOf(final DisplayResponsePayload destination) { destination.clearDisplayStop(); }
  private void clearDisplayStop() {
    if (responseTypeCase_ == 2) {
      responseTypeCase_ = 0;
      responseType_ = null;
    }
  }

  public static void setDisplayStopOf(final DisplayResponsePayload destination, final DisplayStopResponse value) { destination.setDisplayStop(value); }
  private void setDisplayStop(DisplayStopResponse value) {
    value.getClass();
  responseType_ = value;
    responseTypeCase_ = 2;
  }

  public static void mergeDisplayStopOf(final DisplayResponsePayload destination, final DisplayStopResponse value) { destination.mergeDisplayStop(value); }
  public static final int DISPLAY_CONTENT_FIELD_NUMBER = 3;
  /** Merges the given value into the current displayContent if one other than the default is set, else stores the value. */
  private void mergeDisplayContent(DisplayResponse value) {
      value.getClass();
      responseType_ = (responseTypeCase_ == 3)
          && (responseType_ != DisplayResponse.getDefaultInstance())
          ? (((DisplayResponse.Builder) DisplayResponse.newBuilder((DisplayResponse)responseType_)).mergeFrom(value)).buildPartial()
          : value;
    
    responseTypeCase_ = 3;
  }

  /**
   * @return Whether the displayContent field is set.
   */
  public final boolean hasDisplayContent() {
    return responseTypeCase_ == 3;
  }
  /**
   * @return The displayContent.
   */
  public final DisplayResponse getDisplayContent() {
    if (responseTypeCase_ == 3) {
       return (DisplayResponse) responseType_;
    }
    return DisplayResponse.getDefaultInstance();
  }

  public static void clearDisplayContentOf(final DisplayResponsePayload destination) { destination.clearDisplayContent(); }
  private void clearDisplayContent() {
    if (responseTypeCase_ == 3) {
      responseTypeCase_ = 0;
      responseType_ = null;
    }
  }

  public static void setDisplayContentOf(final DisplayResponsePayload destination, final DisplayResponse value) { destination.setDisplayContent(value); }
  private void setDisplayContent(DisplayResponse value) {
    value.getClass();
  responseType_ = value;
    responseTypeCase_ = 3;
  }

  public static void mergeDisplayContentOf(final DisplayResponsePayload destination, final DisplayResponse value) { destination.mergeDisplayContent(value); }
  public static final int DISPLAY_CLEAR_FIELD_NUMBER = 4;
  /** Merges the given value into the current displayClear if one other than the default is set, else stores the value. */
  private void mergeDisplayClear(DisplayClearResponse value) {
      value.getClass();
      responseType_ = (responseTypeCase_ == 4)
          && (responseType_ != DisplayClearResponse.getDefaultInstance())
          ? (((DisplayClearResponse.Builder) DisplayClearResponse.newBuilder((DisplayClearResponse)responseType_)).mergeFrom(value)).buildPartial()
          : value;
    
    responseTypeCase_ = 4;
  }

  /**
   * @return Whether the displayClear field is set.
   */
  public final boolean hasDisplayClear() {
    return responseTypeCase_ == 4;
  }
  /**
   * @return The displayClear.
   */
  public final DisplayClearResponse getDisplayClear() {
    if (responseTypeCase_ == 4) {
       return (DisplayClearResponse) responseType_;
    }
    return DisplayClearResponse.getDefaultInstance();
  }

  public static void clearDisplayClearOf(final DisplayResponsePayload destination) { destination.clearDisplayClear(); }
  private void clearDisplayClear() {
    if (responseTypeCase_ == 4) {
      responseTypeCase_ = 0;
      responseType_ = null;
    }
  }

  public static void setDisplayClearOf(final DisplayResponsePayload destination, final DisplayClearResponse value) { destination.setDisplayClear(value); }
  private void setDisplayClear(DisplayClearResponse value) {
    value.getClass();
  responseType_ = value;
    responseTypeCase_ = 4;
  }

  public static void mergeDisplayClearOf(final DisplayResponsePayload destination, final DisplayClearResponse value) { destination.mergeDisplayClear(value); }
  public static final class Builder extends
      GeneratedMessageLite.Builder<DisplayResponsePayload, Builder> implements
      DisplayResponsePayloadOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder(int i) {
      this();
    }


    public final ResponseTypeCase getResponseTypeCase() {
      return instance.getResponseTypeCase();
    }

    public final Builder clearResponseType() {; copyOnWrite();
      DisplayResponsePayload.clearResponseTypeOf(instance);
      return this;
    }

    public final Builder setDisplayStart(DisplayStartResponse value) {; copyOnWrite();
      DisplayResponsePayload.setDisplayStartOf(instance, value);
      return this;
    }

    public final Builder setDisplayStart(
        DisplayStartResponse.Builder builderForValue) {; copyOnWrite();
      DisplayResponsePayload.setDisplayStartOf(instance, (DisplayStartResponse) builderForValue.build());
      return this;
    }

    public final Builder mergeDisplayStart(DisplayStartResponse value) {; copyOnWrite();
      DisplayResponsePayload.mergeDisplayStartOf(instance, value);
      return this;
    }

    public final boolean hasDisplayStart() {
      return instance.hasDisplayStart();
    }
    public final DisplayStartResponse getDisplayStart() {
      return instance.getDisplayStart();
    }

    public final Builder clearDisplayStart() {; copyOnWrite();
      DisplayResponsePayload.clearDisplayStartOf(instance);
      return this;
    }

    public final Builder setDisplayStop(DisplayStopResponse value) {; copyOnWrite();
      DisplayResponsePayload.setDisplayStopOf(instance, value);
      return this;
    }

    public final Builder setDisplayStop(
        DisplayStopResponse.Builder builderForValue) {; copyOnWrite();
      DisplayResponsePayload.setDisplayStopOf(instance, (DisplayStopResponse) builderForValue.build());
      return this;
    }

    public final Builder mergeDisplayStop(DisplayStopResponse value) {; copyOnWrite();
      DisplayResponsePayload.mergeDisplayStopOf(instance, value);
      return this;
    }

    public final boolean hasDisplayStop() {
      return instance.hasDisplayStop();
    }
    public final DisplayStopResponse getDisplayStop() {
      return instance.getDisplayStop();
    }

    public final Builder clearDisplayStop() {; copyOnWrite();
      DisplayResponsePayload.clearDisplayStopOf(instance);
      return this;
    }

    public final Builder setDisplayContent(DisplayResponse value) {; copyOnWrite();
      DisplayResponsePayload.setDisplayContentOf(instance, value);
      return this;
    }

    public final Builder setDisplayContent(
        DisplayResponse.Builder builderForValue) {; copyOnWrite();
      DisplayResponsePayload.setDisplayContentOf(instance, (DisplayResponse) builderForValue.build());
      return this;
    }

    public final Builder mergeDisplayContent(DisplayResponse value) {; copyOnWrite();
      DisplayResponsePayload.mergeDisplayContentOf(instance, value);
      return this;
    }

    public final boolean hasDisplayContent() {
      return instance.hasDisplayContent();
    }
    public final DisplayResponse getDisplayContent() {
      return instance.getDisplayContent();
    }

    public final Builder clearDisplayContent() {; copyOnWrite();
      DisplayResponsePayload.clearDisplayContentOf(instance);
      return this;
    }

    public final Builder setDisplayClear(DisplayClearResponse value) {; copyOnWrite();
      DisplayResponsePayload.setDisplayClearOf(instance, value);
      return this;
    }

    public final Builder setDisplayClear(
        DisplayClearResponse.Builder builderForValue) {; copyOnWrite();
      DisplayResponsePayload.setDisplayClearOf(instance, (DisplayClearResponse) builderForValue.build());
      return this;
    }

    public final Builder mergeDisplayClear(DisplayClearResponse value) {; copyOnWrite();
      DisplayResponsePayload.mergeDisplayClearOf(instance, value);
      return this;
    }

    public final boolean hasDisplayClear() {
      return instance.hasDisplayClear();
    }
    public final DisplayClearResponse getDisplayClear() {
      return instance.getDisplayClear();
    }

    public final Builder clearDisplayClear() {; copyOnWrite();
      DisplayResponsePayload.clearDisplayClearOf(instance);
      return this;
    }
  }
  // Dispatches on the ordinal of the requested operation.
  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0,
      Object arg1) {
    switch (method.ordinal()) {
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\u0001\0\u0001\u0004\u0004\0\0\0\u0001<\0\u0002<\0\u0003<\0\u0004<\0", new Object[] {
          "responseType_",
          "responseTypeCase_",
          DisplayStartResponse.class,
          DisplayStopResponse.class,
          DisplayResponse.class,
          DisplayClearResponse.class,
        });
      }
      case 3: {
        return new DisplayResponsePayload();
      }
      case 4: {
        return new Builder(0);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        com.google.protobuf.Parser<DisplayResponsePayload> parser = PARSER;
        if (parser == null) {
          synchronized (DisplayResponsePayload.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }



  private static volatile com.google.protobuf.Parser<DisplayResponsePayload> PARSER;

  public static com.google.protobuf.Parser<DisplayResponsePayload> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  static {
    GeneratedMessageLite.registerDefaultInstance(DisplayResponsePayload.class, DEFAULT_INSTANCE);
  }




  public static DisplayResponsePayload parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DisplayResponsePayload parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DisplayResponsePayload parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DisplayResponsePayload parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DisplayResponsePayload parseFrom(
      byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DisplayResponsePayload parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DisplayResponsePayload parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DisplayResponsePayload parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DisplayResponsePayload parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static DisplayResponsePayload parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DisplayResponsePayload parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static DisplayResponsePayload parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
}
