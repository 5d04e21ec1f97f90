package com.meta.wearable.dat.dwa.capability.input.internal.protos;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class InputEventPayload extends GeneratedMessageLite<InputEventPayload, InputEventPayload.Builder> implements InputEventPayloadOrBuilder {
  public static final int INPUT_DATA_FIELD_NUMBER = 1;
  private static final InputEventPayload DEFAULT_INSTANCE;
  private int eventTypeCase_ = 0;
  private Object eventType_;
  private static volatile Parser<InputEventPayload> PARSER;
  
  public static InputEventPayload defaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  static {
    DEFAULT_INSTANCE = new InputEventPayload();
    GeneratedMessageLite.registerDefaultInstance(InputEventPayload.class, DEFAULT_INSTANCE);
  }
  
	public enum EventTypeCase {
		INPUT_DATA(1),
		EVENTTYPE_NOT_SET(0);
	
		private final int no;
	
		private EventTypeCase(final int no) {
			this.no = (no);
		}
	
		public static EventTypeCase forNumber(final int no) {
			switch (no) {
				case 1:
					return INPUT_DATA;
				case 0:
					return EVENTTYPE_NOT_SET;
				default:
					return null;
			}
		}
	}
	
  private InputEventPayload() {
    super();
  }
  
  private void mergeInputData(InputDataEvent value) {
  	if (value == null) {
  		throw new NullPointerException();
  	}
  	eventType_ = (eventTypeCase_ == 1 && eventType_ != InputDataEvent.getDefaultInstance()) ? 
  			((InputDataEvent.Builder) InputDataEvent.newBuilder((InputDataEvent) eventType_).mergeFrom(value)).buildPartial() : value;
  	eventTypeCase_ = (1);
  }
  
  private void setInputData(InputDataEvent value) {
  	if (value == null) {
  		throw new NullPointerException();
  	}
  	this.eventType_ = value;
  	this.eventTypeCase_ = (1);
  }
  
  private void clearEventType() {
  	this.eventTypeCase_ = 0;
  	this.eventType_ = null;
  }
  
  private void clearInputData() {
  	if (eventTypeCase_ == 1) {
  		this.eventTypeCase_ = 0;
  		this.eventType_ = null;
  	}
  }
  
  // Entry points through which the Builder mutates its wrapped instance.
  public static void clearEventTypeOf(InputEventPayload payload) {
    payload.clearEventType();
  }
  
  public static void clearInputDataOf(InputEventPayload payload) {
    payload.clearInputData();
  }
  
  public static void mergeInputDataOf(InputEventPayload payload, InputDataEvent value) {
    payload.mergeInputData(value);
  }
  
  public static void setInputDataOf(InputEventPayload payload, InputDataEvent value) {
    payload.setInputData(value);
  }
  
  public static InputEventPayload parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
    return (com.meta.wearable.dat.dwa.capability.input.internal.protos.InputEventPayload) parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static InputEventPayload parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (com.meta.wearable.dat.dwa.capability.input.internal.protos.InputEventPayload) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static InputEventPayload parseFrom(final byte[] data) throws InvalidProtocolBufferException {
    return (com.meta.wearable.dat.dwa.capability.input.internal.protos.InputEventPayload) parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static InputEventPayload parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (com.meta.wearable.dat.dwa.capability.input.internal.protos.InputEventPayload) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static InputEventPayload parseDelimitedFrom(final InputStream input) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  
  @SuppressWarnings("unchecked")
  public static InputEventPayload parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (InputEventPayload) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static InputEventPayload parseFrom(final ByteString data) throws IOException {
    return (InputEventPayload) parseFrom(DEFAULT_INSTANCE, data);
  }
  
  @SuppressWarnings("unchecked")
  public static InputEventPayload parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws IOException {
    return (com.meta.wearable.dat.dwa.capability.input.internal.protos.InputEventPayload) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static InputEventPayload parseFrom(final CodedInputStream input) throws IOException {
    return (InputEventPayload) parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static InputEventPayload parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
    return (InputEventPayload) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static InputEventPayload parseFrom(final InputStream input) throws IOException {
    return (com.meta.wearable.dat.dwa.capability.input.internal.protos.InputEventPayload) parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static InputEventPayload parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
    return (com.meta.wearable.dat.dwa.capability.input.internal.protos.InputEventPayload) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static Parser<InputEventPayload> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
  
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  
  public static Builder newBuilder(InputEventPayload payload) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(payload);
  }
  
  public static InputEventPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public static final class Builder extends GeneratedMessageLite.Builder<InputEventPayload, Builder> implements InputEventPayloadOrBuilder {
    private Builder() {
      super(InputEventPayload.defaultInstance());
    }
    
    public Builder(int i) {
      this();
    }
    
    public EventTypeCase getEventTypeCase() {
      return instance.getEventTypeCase();
    }
    
    public Builder clearEventType() {
      copyOnWrite();
      InputEventPayload.clearEventTypeOf(instance);
      return this;
    }
    
    public InputDataEvent getInputData() {
      return instance.getInputData();
    }
    
    public Builder setInputData(InputDataEvent value) {
      copyOnWrite();
      InputEventPayload.setInputDataOf(instance, value);
      return this;
    }
    
    public Builder setInputData(InputDataEvent.Builder builder) {
      copyOnWrite();
      InputEventPayload.setInputDataOf(instance, (InputDataEvent) builder.build());
      return this;
    }
    
    public Builder mergeInputData(InputDataEvent value) {
      copyOnWrite();
      InputEventPayload.mergeInputDataOf(instance, value);
      return this;
    }
    
    public boolean hasInputData() {
      return instance.hasInputData();
    }
    
    public Builder clearInputData() {
      copyOnWrite();
      InputEventPayload.clearInputDataOf(instance);
      return this;
    }
  }
  
  public final InputEventPayload.EventTypeCase getEventTypeCase() {
    return InputEventPayload.EventTypeCase.forNumber(this.eventTypeCase_);
  }
  
  public final boolean hasInputData() {
    return this.eventTypeCase_ == 1;
  }
  
  public final InputDataEvent getInputData() {
    if (this.eventTypeCase_ == 1) {
      return (InputDataEvent) this.eventType_;
    } else {
      return InputDataEvent.getDefaultInstance();
    }
  }
  
  @Override
  public final Object dynamicMethod(final MethodToInvoke method, final Object arg0, final Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new InputEventPayload();
      case NEW_BUILDER:
        return new Builder(0);
      case BUILD_MESSAGE_INFO:
        Object[] objects = {"eventType_", "eventTypeCase_", InputDataEvent.class};
        String info = "\u0000\u0001\u0001\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001<\u0000";
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<InputEventPayload> parser = PARSER;
        if (parser == null) {
          synchronized (InputEventPayload.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          } 
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
    } 
    throw new UnsupportedOperationException();
  }
}
