package com.meta.wearable.dat.dwa.capability.input.internal.protos;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class InputDataEvent extends GeneratedMessageLite<InputDataEvent, InputDataEvent.Builder> implements InputDataEventOrBuilder {
  private static final InputDataEvent DEFAULT_INSTANCE;
  public static final int EVENTS_FIELD_NUMBER = 1;
  private static volatile Parser<InputDataEvent> PARSER;
  private Internal.ProtobufList<InputEvent> events_ = emptyProtobufList();

  public static final class Builder extends GeneratedMessageLite.Builder<InputDataEvent, Builder> implements InputDataEventOrBuilder {
    private Builder() {
      super(InputDataEvent.DEFAULT_INSTANCE);
    }

    public final Builder addAllEvents(Iterable<? extends InputEvent> values) {
      copyOnWrite();
      ((InputDataEvent) this.instance).addAllEvents(values);
      return this;
    }

    public final Builder addEvents(int index, InputEvent value) {
      copyOnWrite();
      ((InputDataEvent) this.instance).addEvents(index, value);
      return this;
    }

    public final Builder addEvents(int index, InputEvent.Builder builderForValue) {
      copyOnWrite();
      ((InputDataEvent) this.instance).addEvents(index, (InputEvent) builderForValue.build());
      return this;
    }

    public final Builder addEvents(InputEvent value) {
      copyOnWrite();
      ((InputDataEvent) this.instance).addEvents(value);
      return this;
    }

    public final Builder addEvents(InputEvent.Builder builderForValue) {
      copyOnWrite();
      ((InputDataEvent) this.instance).addEvents((InputEvent) builderForValue.build());
      return this;
    }

    public final Builder clearEvents() {
      copyOnWrite();
      ((InputDataEvent) this.instance).clearEvents();
      return this;
    }

    public final InputEvent getEvents(int index) {
      return ((InputDataEvent) this.instance).getEvents(index);
    }

    public final int getEventsCount() {
      return ((InputDataEvent) this.instance).getEventsCount();
    }

    public final List<InputEvent> getEventsList() {
      return Collections.unmodifiableList(((InputDataEvent) this.instance).getEventsList());
    }

    public final Builder removeEvents(int index) {
      copyOnWrite();
      ((InputDataEvent) this.instance).removeEvents(index);
      return this;
    }

    public Builder(int i) {
      this();
    }

    public final Builder setEvents(int index, InputEvent value) {
      copyOnWrite();
      ((InputDataEvent) this.instance).setEvents(index, value);
      return this;
    }

    public final Builder setEvents(int index, InputEvent.Builder builderForValue) {
      copyOnWrite();
      ((InputDataEvent) this.instance).setEvents(index, (InputEvent) builderForValue.build());
      return this;
    }
  }

  private void addAllEvents(Iterable<? extends InputEvent> values) {
    ensureEventsIsMutable();
    AbstractMessageLite.addAll(values, this.events_);
  }

  private void addEvents(int index, InputEvent value) {
    // throws NullPointerException on null
    value.getClass();
    ensureEventsIsMutable();
    this.events_.add(index, value);
  }

  private void addEvents(InputEvent value) {
    // throws NullPointerException on null
    value.getClass();
    ensureEventsIsMutable();
    this.events_.add(value);
  }

  private void clearEvents() {
    this.events_ = emptyProtobufList();
  }

  private void ensureEventsIsMutable() {
    Internal.ProtobufList<InputEvent> tmp = this.events_;
    if (!tmp.isModifiable()) {
      this.events_ = GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  public static InputDataEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(InputDataEvent prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static InputDataEvent parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return (InputDataEvent) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static InputDataEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (InputDataEvent) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static InputDataEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return (InputDataEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static InputDataEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (InputDataEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static InputDataEvent parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return (InputDataEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static InputDataEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (InputDataEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static InputDataEvent parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return (InputDataEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static InputDataEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (InputDataEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static InputDataEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return (InputDataEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static InputDataEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (InputDataEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static InputDataEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (InputDataEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static InputDataEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (InputDataEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  private void removeEvents(int index) {
    ensureEventsIsMutable();
    this.events_.remove(index);
  }

  private void setEvents(int index, InputEvent value) {
    // throws NullPointerException on null
    value.getClass();
    ensureEventsIsMutable();
    this.events_.set(index, value);
  }

  public static Parser<InputDataEvent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    byte b = (byte) 1;
    switch (method.ordinal()) {
      case 0:
        return Byte.valueOf(b);
      case 1:
        return null;
      case 2:
        Object[] objects = new Object[]{"events_", InputEvent.class};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objects);
      case 3:
        return new InputDataEvent();
      case 4:
        return new Builder(0);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser<InputDataEvent> tmp = PARSER;
        if (tmp == null) {
          synchronized (InputDataEvent.class) {
            tmp = PARSER;
            if (tmp == null) {
              tmp = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = tmp;
            }
          }
        }
        return tmp;
    }
    throw new UnsupportedOperationException();
  }

  public static InputDataEvent defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final InputEvent getEvents(int index) {
    return (InputEvent) this.events_.get(index);
  }

  public final int getEventsCount() {
    return this.events_.size();
  }

  public final List<InputEvent> getEventsList() {
    return this.events_;
  }

  public final InputEventOrBuilder getEventsOrBuilder(int index) {
    return (InputEventOrBuilder) this.events_.get(index);
  }

  public final List<? extends InputEventOrBuilder> getEventsOrBuilderList() {
    return this.events_;
  }

  private InputDataEvent() {
  }

  static {
    DEFAULT_INSTANCE = new InputDataEvent();
    GeneratedMessageLite.registerDefaultInstance(InputDataEvent.class, DEFAULT_INSTANCE);
  }

}
