package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DisplayEvent extends GeneratedMessageLite<DisplayEvent, DisplayEvent.Builder>
    implements DisplayEventOrBuilder {
  public static final int CLICK_FIELD_NUMBER = 1;
  public static final int BACK_FIELD_NUMBER = 2;
  public static final int ERROR_FIELD_NUMBER = 3;

  private static volatile Parser PARSER;
  private static final DisplayEvent DEFAULT_INSTANCE;

  private Object displayEvent_;
  private int displayEventCase_ = 0;

  private DisplayEvent() {}

  private void clearBack() {
    if (displayEventCase_ == 2) {
      displayEventCase_ = 0;
      displayEvent_ = null;
    }
  }

  private void clearClick() {
    if (displayEventCase_ == 1) {
      displayEventCase_ = 0;
      displayEvent_ = null;
    }
  }

  private void clearDisplayEvent() {
    displayEventCase_ = 0;
    displayEvent_ = null;
  }

  private void clearError() {
    if (displayEventCase_ == 3) {
      displayEventCase_ = 0;
      displayEvent_ = null;
    }
  }

  public DisplayEventCase getDisplayEventCase() {
    return DisplayEventCase.forNumber(displayEventCase_);
  }

  public static DisplayEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private void mergeBack(BackEvent value) {
    value.getClass();
    if (displayEventCase_ == 2
        && displayEvent_ != BackEvent.getDefaultInstance()) {
      displayEvent_ = BackEvent.newBuilder((BackEvent) displayEvent_)
          .mergeFrom(value).buildPartial();
    } else {
      displayEvent_ = value;
    }
    displayEventCase_ = 2;
  }

  private void mergeClick(ClickEvent value) {
    value.getClass();
    if (displayEventCase_ == 1
        && displayEvent_ != ClickEvent.getDefaultInstance()) {
      displayEvent_ = ClickEvent.newBuilder((ClickEvent) displayEvent_)
          .mergeFrom(value).buildPartial();
    } else {
      displayEvent_ = value;
    }
    displayEventCase_ = 1;
  }

  private void mergeError(DisplayErrorEvent value) {
    value.getClass();
    if (displayEventCase_ == 3
        && displayEvent_ != DisplayErrorEvent.getDefaultInstance()) {
      displayEvent_ = DisplayErrorEvent.newBuilder((DisplayErrorEvent) displayEvent_)
          .mergeFrom(value).buildPartial();
    } else {
      displayEvent_ = value;
    }
    displayEventCase_ = 3;
  }

  private void setBack(BackEvent value) {
    value.getClass();
    displayEvent_ = value;
    displayEventCase_ = 2;
  }

  private void setClick(ClickEvent value) {
    value.getClass();
    displayEvent_ = value;
    displayEventCase_ = 1;
  }

  private void setError(DisplayErrorEvent value) {
    value.getClass();
    displayEvent_ = value;
    displayEventCase_ = 3;
  }

  public static DisplayEvent parseFrom(ByteString data) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DisplayEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DisplayEvent parseFrom(byte[] data) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DisplayEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DisplayEvent parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static DisplayEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DisplayEvent parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static DisplayEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DisplayEvent parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static DisplayEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DisplayEvent parseFrom(ByteBuffer input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static DisplayEvent parseFrom(ByteBuffer input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(DisplayEvent prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  // Default instance handed to new builders.
  public static DisplayEvent defaultInstanceForBuilder() {
    return DEFAULT_INSTANCE;
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public boolean hasClick() {
    return displayEventCase_ == 1;
  }

  public ClickEvent getClick() {
    if (displayEventCase_ == 1) {
      return (ClickEvent) displayEvent_;
    }
    return ClickEvent.getDefaultInstance();
  }

  public boolean hasBack() {
    return displayEventCase_ == 2;
  }

  public BackEvent getBack() {
    if (displayEventCase_ == 2) {
      return (BackEvent) displayEvent_;
    }
    return BackEvent.getDefaultInstance();
  }

  public boolean hasError() {
    return displayEventCase_ == 3;
  }

  public DisplayErrorEvent getError() {
    if (displayEventCase_ == 3) {
      return (DisplayErrorEvent) displayEvent_;
    }
    return DisplayErrorEvent.getDefaultInstance();
  }

  public enum DisplayEventCase {
    CLICK(1),
    BACK(2),
    ERROR(3),
    DISPLAYEVENT_NOT_SET(0);

    private final int value;

    DisplayEventCase(int value) {
      this.value = value;
    }

    public static DisplayEventCase forNumber(int value) {
      switch (value) {
        case 1:
          return CLICK;
        case 2:
          return BACK;
        case 3:
          return ERROR;
        case 0:
          return DISPLAYEVENT_NOT_SET;
        default:
          return null;
      }
    }
  }

  static {
    DEFAULT_INSTANCE = new DisplayEvent();
    GeneratedMessageLite.registerDefaultInstance(DisplayEvent.class, DEFAULT_INSTANCE);
  }

  // Dispatches on the ordinal of the runtime's request kind.
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE,
            "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000",
            new Object[] {
                    "displayEvent_",
                    "displayEventCase_",
                    ClickEvent.class,
                    BackEvent.class,
                    DisplayErrorEvent.class
        });
      case 3:
        return new DisplayEvent();
      case 4:
        return new Builder(0);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (DisplayEvent.class) {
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

  public static final class Builder extends GeneratedMessageLite.Builder<DisplayEvent, Builder>
      implements DisplayEventOrBuilder {
    private Builder() {
      super(DisplayEvent.defaultInstanceForBuilder());
    }

    public Builder(int unused) {
      this();
    }

    public Builder setClick(ClickEvent.Builder builderForValue) {
      copyOnWrite();
      DisplayEvent.setClickOf(instance, builderForValue.build());
      return this;
    }

    public Builder setClick(ClickEvent value) {
      copyOnWrite();
      DisplayEvent.setClickOf(instance, value);
      return this;
    }

    public Builder mergeClick(ClickEvent value) {
      copyOnWrite();
      DisplayEvent.mergeClickInto(instance, value);
      return this;
    }

    public Builder clearClick() {
      copyOnWrite();
      DisplayEvent.clearClickOf(instance);
      return this;
    }

    public Builder setBack(BackEvent.Builder builderForValue) {
      copyOnWrite();
      DisplayEvent.setBackOf(instance, builderForValue.build());
      return this;
    }

    public Builder setBack(BackEvent value) {
      copyOnWrite();
      DisplayEvent.setBackOf(instance, value);
      return this;
    }

    public Builder mergeBack(BackEvent value) {
      copyOnWrite();
      DisplayEvent.mergeBackInto(instance, value);
      return this;
    }

    public Builder clearBack() {
      copyOnWrite();
      DisplayEvent.clearBackOf(instance);
      return this;
    }

    public Builder setError(DisplayErrorEvent.Builder builderForValue) {
      copyOnWrite();
      DisplayEvent.setErrorOf(instance, builderForValue.build());
      return this;
    }

    public Builder setError(DisplayErrorEvent value) {
      copyOnWrite();
      DisplayEvent.setErrorOf(instance, value);
      return this;
    }

    public Builder mergeError(DisplayErrorEvent value) {
      copyOnWrite();
      DisplayEvent.mergeErrorInto(instance, value);
      return this;
    }

    public Builder clearError() {
      copyOnWrite();
      DisplayEvent.clearErrorOf(instance);
      return this;
    }

    public DisplayEventCase getDisplayEventCase() {
      return ((DisplayEvent)instance).getDisplayEventCase();
    }

    public Builder clearDisplayEvent() {
      copyOnWrite();
      DisplayEvent.clearDisplayEventOf(instance);
      return this;
    }

    public boolean hasClick() {
      return ((DisplayEvent)instance).hasClick();
    }

    public ClickEvent getClick() {
      return ((DisplayEvent)instance).getClick();
    }

    public boolean hasBack() {
      return ((DisplayEvent)instance).hasBack();
    }

    public BackEvent getBack() {
      return ((DisplayEvent)instance).getBack();
    }

    public boolean hasError() {
      return ((DisplayEvent)instance).hasError();
    }

    public DisplayErrorEvent getError() {
      return ((DisplayEvent)instance).getError();
    }
  }

  public static void setClickOf(DisplayEvent instance, ClickEvent value) {
    instance.setClick(value);
  }

  public static void mergeClickInto(DisplayEvent instance, ClickEvent value) {
    instance.mergeClick(value);
  }

  public static void clearClickOf(DisplayEvent instance) {
    instance.clearClick();
  }

  public static void setBackOf(DisplayEvent instance, BackEvent value) {
    instance.setBack(value);
  }

  public static void mergeBackInto(DisplayEvent instance, BackEvent value) {
    instance.mergeBack(value);
  }

  public static void clearBackOf(DisplayEvent instance) {
    instance.clearBack();
  }

  public static void setErrorOf(DisplayEvent instance, DisplayErrorEvent value) {
    instance.setError(value);
  }

  public static void mergeErrorInto(DisplayEvent instance, DisplayErrorEvent value) {
    instance.mergeError(value);
  }

  public static void clearErrorOf(DisplayEvent instance) {
    instance.clearError();
  }

  public static void clearDisplayEventOf(DisplayEvent instance) {
    instance.clearDisplayEvent();
  }
}
