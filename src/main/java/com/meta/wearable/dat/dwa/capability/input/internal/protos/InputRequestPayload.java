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

public final class InputRequestPayload extends GeneratedMessageLite<InputRequestPayload, InputRequestPayload.Builder> implements InputRequestPayloadOrBuilder {
  private int requestTypeCase_ = 0;
  private Object requestType_;
  public static final int INPUT_START_FIELD_NUMBER = 1;
  public static final int INPUT_STOP_FIELD_NUMBER = 2;
  private static final InputRequestPayload DEFAULT_INSTANCE;
  private static volatile Parser<InputRequestPayload> PARSER;
  
  public static InputRequestPayload defaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  static {
    DEFAULT_INSTANCE = new InputRequestPayload();
    GeneratedMessageLite.registerDefaultInstance(InputRequestPayload.class, DEFAULT_INSTANCE);
  }
  
	public enum RequestTypeCase {
		INPUT_START(1),
		INPUT_STOP(2),
		REQUESTTYPE_NOT_SET(0);
	
		private final int no;
	
		private RequestTypeCase(final int no) {
			this.no = (no);
		}
	
		public static RequestTypeCase forNumber(final int no) {
			switch (no) {
				case 2:
					return INPUT_STOP;
				case 1:
					return INPUT_START;
				case 0:
					return REQUESTTYPE_NOT_SET;
				default:
					return null;
			}
		}
	}
	
  private InputRequestPayload() {
    super();
  }
  
  private void mergeInputStart(InputStartRequest value) {
  	if (value == null) {
  		throw new NullPointerException();
  	}
  	requestType_ = (requestTypeCase_ == 1 && requestType_ != InputStartRequest.getDefaultInstance()) ? 
  			((InputStartRequest.Builder) InputStartRequest.newBuilder((InputStartRequest) requestType_).mergeFrom(value)).buildPartial() : value;
  	requestTypeCase_ = (1);
  }
  
  private void setInputStart(InputStartRequest value) {
  	if (value == null) {
  		throw new NullPointerException();
  	}
  	this.requestType_ = value;
  	this.requestTypeCase_ = (1);
  }
  
  private void mergeInputStop(InputStopRequest value) {
  	if (value == null) {
  		throw new NullPointerException();
  	}
  	requestType_ = (requestTypeCase_ == 2 && requestType_ != InputStopRequest.getDefaultInstance()) ? 
  			((InputStopRequest.Builder) InputStopRequest.newBuilder((InputStopRequest) requestType_).mergeFrom(value)).buildPartial() : value;
  	requestTypeCase_ = (2);
  }
  
  private void setInputStop(InputStopRequest value) {
  	if (value == null) {
  		throw new NullPointerException();
  	}
  	this.requestType_ = value;
  	this.requestTypeCase_ = (2);
  }
  
  private void clearRequestType() {
  	this.requestTypeCase_ = 0;
  	this.requestType_ = null;
  }
  
  private void clearInputStart() {
  	if (requestTypeCase_ == 1) {
  		this.requestTypeCase_ = 0;
  		this.requestType_ = null;
  	}
  }
  
  private void clearInputStop() {
  	if (requestTypeCase_ == 2) {
  		this.requestTypeCase_ = 0;
  		this.requestType_ = null;
  	}
  }
  
  // Entry points through which the Builder mutates its wrapped instance.
  public static void clearInputStartOf(InputRequestPayload payload) {
    payload.clearInputStart();
  }
  
  public static void clearInputStopOf(InputRequestPayload payload) {
    payload.clearInputStop();
  }
  
  public static void clearRequestTypeOf(InputRequestPayload payload) {
    payload.clearRequestType();
  }
  
  public static void mergeInputStartOf(InputRequestPayload payload, InputStartRequest value) {
    payload.mergeInputStart(value);
  }
  
  public static void mergeInputStopOf(InputRequestPayload payload, InputStopRequest value) {
    payload.mergeInputStop(value);
  }
  
  public static void setInputStartOf(InputRequestPayload payload, InputStartRequest value) {
    payload.setInputStart(value);
  }
  
  public static void setInputStopOf(InputRequestPayload payload, InputStopRequest value) {
    payload.setInputStop(value);
  }
  
  public static InputRequestPayload parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
    return (com.meta.wearable.dat.dwa.capability.input.internal.protos.InputRequestPayload) parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static InputRequestPayload parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (com.meta.wearable.dat.dwa.capability.input.internal.protos.InputRequestPayload) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static InputRequestPayload parseFrom(final byte[] data) throws InvalidProtocolBufferException {
    return (com.meta.wearable.dat.dwa.capability.input.internal.protos.InputRequestPayload) parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static InputRequestPayload parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (com.meta.wearable.dat.dwa.capability.input.internal.protos.InputRequestPayload) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static InputRequestPayload parseDelimitedFrom(final InputStream input) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  
  @SuppressWarnings("unchecked")
  public static InputRequestPayload parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (InputRequestPayload) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static InputRequestPayload parseFrom(final ByteString data) throws IOException {
    return (InputRequestPayload) parseFrom(DEFAULT_INSTANCE, data);
  }
  
  @SuppressWarnings("unchecked")
  public static InputRequestPayload parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws IOException {
    return (com.meta.wearable.dat.dwa.capability.input.internal.protos.InputRequestPayload) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static InputRequestPayload parseFrom(final CodedInputStream input) throws IOException {
    return (InputRequestPayload) parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static InputRequestPayload parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
    return (InputRequestPayload) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static InputRequestPayload parseFrom(final InputStream input) throws IOException {
    return (com.meta.wearable.dat.dwa.capability.input.internal.protos.InputRequestPayload) parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static InputRequestPayload parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
    return (com.meta.wearable.dat.dwa.capability.input.internal.protos.InputRequestPayload) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static Parser<InputRequestPayload> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
  
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  
  public static Builder newBuilder(InputRequestPayload payload) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(payload);
  }
  
  public static InputRequestPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public static final class Builder 
      extends GeneratedMessageLite.Builder<InputRequestPayload, Builder> implements InputRequestPayloadOrBuilder {
    private Builder() {
      super(InputRequestPayload.defaultInstance());
    }
    
    public Builder(int i) {
      this();
    }
    
    public InputStartRequest getInputStart() {
      return instance.getInputStart();
    }
    
    public Builder setInputStart(InputStartRequest value) {
      copyOnWrite();
      InputRequestPayload.setInputStartOf(instance, value);
      return this;
    }
    
    public Builder setInputStart(InputStartRequest.Builder builder) {
      copyOnWrite();
      InputRequestPayload.setInputStartOf(instance, (InputStartRequest) builder.build());
      return this;
    }
    
    public Builder mergeInputStart(InputStartRequest value) {
      copyOnWrite();
      InputRequestPayload.mergeInputStartOf(instance, value);
      return this;
    }
    
    public boolean hasInputStart() {
      return instance.hasInputStart();
    }
    
    public Builder clearInputStart() {
      copyOnWrite();
      InputRequestPayload.clearInputStartOf(instance);
      return this;
    }
    
    public InputStopRequest getInputStop() {
      return instance.getInputStop();
    }
    
    public Builder setInputStop(InputStopRequest value) {
      copyOnWrite();
      InputRequestPayload.setInputStopOf(instance, value);
      return this;
    }
    
    public Builder setInputStop(InputStopRequest.Builder builder) {
      copyOnWrite();
      InputRequestPayload.setInputStopOf(instance, (InputStopRequest) builder.build());
      return this;
    }
    
    public Builder mergeInputStop(InputStopRequest value) {
      copyOnWrite();
      InputRequestPayload.mergeInputStopOf(instance, value);
      return this;
    }
    
    public boolean hasInputStop() {
      return instance.hasInputStop();
    }
    
    public Builder clearInputStop() {
      copyOnWrite();
      InputRequestPayload.clearInputStopOf(instance);
      return this;
    }
    
    public RequestTypeCase getRequestTypeCase() {
      return instance.getRequestTypeCase();
    }
    
    public Builder clearRequestType() {
      copyOnWrite();
      InputRequestPayload.clearRequestTypeOf(instance);
      return this;
    }
  }
  
  public final InputRequestPayload.RequestTypeCase getRequestTypeCase() {
    return InputRequestPayload.RequestTypeCase.forNumber(this.requestTypeCase_);
  }
  
  public final boolean hasInputStart() {
    return this.requestTypeCase_ == 1;
  }
  
  public final InputStartRequest getInputStart() {
    if (this.requestTypeCase_ == 1) {
      return (InputStartRequest) this.requestType_;
    } else {
      return InputStartRequest.getDefaultInstance();
    }
  }
  
  public final boolean hasInputStop() {
    return this.requestTypeCase_ == 2;
  }
  
  public final InputStopRequest getInputStop() {
    if (this.requestTypeCase_ == 2) {
      return (InputStopRequest) this.requestType_;
    } else {
      return InputStopRequest.getDefaultInstance();
    }
  }
  
  @Override
  public final Object dynamicMethod(final MethodToInvoke method, final Object arg0, final Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new InputRequestPayload();
      case NEW_BUILDER:
        return new Builder(0);
      case BUILD_MESSAGE_INFO:
        Object[] objects = {"requestType_", "requestTypeCase_", InputStartRequest.class, InputStopRequest.class};
        String info = "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000";
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<InputRequestPayload> parseFrom = PARSER;
        if (parseFrom == null) {
          synchronized (InputRequestPayload.class) {
            parseFrom = PARSER;
            if (parseFrom == null) {
              parseFrom = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parseFrom;
            }
          } 
        }
        return parseFrom;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
    } 
    throw new UnsupportedOperationException();
  }
}
