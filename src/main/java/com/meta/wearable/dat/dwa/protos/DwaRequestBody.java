package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DwaRequestBody extends GeneratedMessageLite<DwaRequestBody, DwaRequestBody.Builder> implements DwaRequestBodyOrBuilder {
   public static final int ADD_CAPABILITY_FIELD_NUMBER = 2;
   public static final int CAPABILITY_PAYLOAD_FIELD_NUMBER = 4;
   public static final int CAPABILITY_QUERY_FIELD_NUMBER = 1;
   private static final DwaRequestBody DEFAULT_INSTANCE;
   private static volatile Parser PARSER;
   public static final int REMOVE_CAPABILITY_FIELD_NUMBER = 3;
   private Object requestType_;
   private int requestTypeCase_ = 0;

   static {
      DwaRequestBody defaultInstance = new DwaRequestBody();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(DwaRequestBody.class, defaultInstance);
   }

   private DwaRequestBody() {
   }

   private void clearAddCapability() {
      if (this.requestTypeCase_ == 2) {
         this.requestTypeCase_ = 0;
         this.requestType_ = null;
      }
   }

   private void clearCapabilityPayload() {
      if (this.requestTypeCase_ == 4) {
         this.requestTypeCase_ = 0;
         this.requestType_ = null;
      }
   }

   private void clearCapabilityQuery() {
      if (this.requestTypeCase_ == 1) {
         this.requestTypeCase_ = 0;
         this.requestType_ = null;
      }
   }

   private void clearRemoveCapability() {
      if (this.requestTypeCase_ == 3) {
         this.requestTypeCase_ = 0;
         this.requestType_ = null;
      }
   }

   private void clearRequestType() {
      this.requestTypeCase_ = 0;
      this.requestType_ = null;
   }

   // Static accessors used by the Builder to mutate its instance.
   public static void clearAddCapability3(DwaRequestBody body) {
      body.clearAddCapability();
   }

   public static void clearCapabilityPayload2(DwaRequestBody body) {
      body.clearCapabilityPayload();
   }

   public static void clearCapabilityQuery3(DwaRequestBody body) {
      body.clearCapabilityQuery();
   }

   public static DwaRequestBody getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static void clearRemoveCapability3(DwaRequestBody body) {
      body.clearRemoveCapability();
   }

   public static void clearRequestType2(DwaRequestBody body) {
      body.clearRequestType();
   }

   public static void mergeAddCapability3(DwaRequestBody body, AddCapabilityRequest value) {
      body.mergeAddCapability(value);
   }

   public static void mergeCapabilityQuery3(DwaRequestBody body, CapabilityQueryRequest value) {
      body.mergeCapabilityQuery(value);
   }

   public static void mergeRemoveCapability3(DwaRequestBody body, RemoveCapabilityRequest value) {
      body.mergeRemoveCapability(value);
   }

   public static void setAddCapability3(DwaRequestBody body, AddCapabilityRequest value) {
      body.setAddCapability(value);
   }

   private void mergeAddCapability(AddCapabilityRequest value) {
      value.getClass();
      this.requestType_ = this.requestTypeCase_ == 2 && this.requestType_ != AddCapabilityRequest.getDefaultInstance()
         ? ((AddCapabilityRequest.Builder)AddCapabilityRequest.newBuilder((AddCapabilityRequest)this.requestType_).mergeFrom(value)).buildPartial()
         : value;
      this.requestTypeCase_ = 2;
   }

   private void mergeCapabilityQuery(CapabilityQueryRequest value) {
      value.getClass();
      this.requestType_ = this.requestTypeCase_ == 1 && this.requestType_ != CapabilityQueryRequest.getDefaultInstance()
         ? ((CapabilityQueryRequest.Builder)CapabilityQueryRequest.newBuilder((CapabilityQueryRequest)this.requestType_).mergeFrom(value)).buildPartial()
         : value;
      this.requestTypeCase_ = 1;
   }

   private void mergeRemoveCapability(RemoveCapabilityRequest value) {
      value.getClass();
      this.requestType_ = this.requestTypeCase_ == 3 && this.requestType_ != RemoveCapabilityRequest.getDefaultInstance()
         ? ((RemoveCapabilityRequest.Builder)RemoveCapabilityRequest.newBuilder((RemoveCapabilityRequest)this.requestType_).mergeFrom(value)).buildPartial()
         : value;
      this.requestTypeCase_ = 3;
   }

   public static void setCapabilityPayload2(DwaRequestBody body, ByteString value) {
      body.setCapabilityPayload(value);
   }

   public static void setCapabilityQuery3(DwaRequestBody body, CapabilityQueryRequest value) {
      body.setCapabilityQuery(value);
   }

   public static void setRemoveCapability3(DwaRequestBody body, RemoveCapabilityRequest value) {
      body.setRemoveCapability(value);
   }

   public static DwaRequestBody defaultInstanceForBuilder() {
      return DEFAULT_INSTANCE;
   }

   public static Builder newBuilder() {
      return (Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static Builder newBuilder(DwaRequestBody prototype) {
      return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static DwaRequestBody parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return (DwaRequestBody)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static DwaRequestBody parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (DwaRequestBody)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static DwaRequestBody parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (DwaRequestBody)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static DwaRequestBody parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (DwaRequestBody)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static DwaRequestBody parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return (DwaRequestBody)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static DwaRequestBody parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (DwaRequestBody)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static DwaRequestBody parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return (DwaRequestBody)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static DwaRequestBody parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (DwaRequestBody)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static DwaRequestBody parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (DwaRequestBody)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static DwaRequestBody parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (DwaRequestBody)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static DwaRequestBody parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (DwaRequestBody)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static DwaRequestBody parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (DwaRequestBody)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setAddCapability(AddCapabilityRequest value) {
      value.getClass();
      this.requestType_ = value;
      this.requestTypeCase_ = 2;
   }

   private void setCapabilityPayload(ByteString value) {
      value.getClass();
      this.requestTypeCase_ = 4;
      this.requestType_ = value;
   }

   private void setCapabilityQuery(CapabilityQueryRequest value) {
      value.getClass();
      this.requestType_ = value;
      this.requestTypeCase_ = 1;
   }

   private void setRemoveCapability(RemoveCapabilityRequest value) {
      value.getClass();
      this.requestType_ = value;
      this.requestTypeCase_ = 3;
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method.ordinal()) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2:
            return newMessageInfo(
               DEFAULT_INSTANCE,
               "\u0000\u0004\u0001\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000\u0004=\u0000",
               new Object[]{"requestType_", "requestTypeCase_", CapabilityQueryRequest.class, AddCapabilityRequest.class, RemoveCapabilityRequest.class}
            );
         case 3:
            return new DwaRequestBody();
         case 4:
            return new Builder(0);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser current = PARSER;
            Parser parser = current;
            if (current == null) {
               synchronized (DwaRequestBody.class) {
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

   @Override
   public final AddCapabilityRequest getAddCapability() {
      return this.requestTypeCase_ == 2 ? (AddCapabilityRequest)this.requestType_ : AddCapabilityRequest.getDefaultInstance();
   }

   @Override
   public final ByteString getCapabilityPayload() {
      Object payload;
      if (this.requestTypeCase_ == 4) {
         payload = (ByteString)this.requestType_;
      } else {
         payload = ByteString.EMPTY;
      }

      return (ByteString)payload;
   }

   @Override
   public final CapabilityQueryRequest getCapabilityQuery() {
      return this.requestTypeCase_ == 1 ? (CapabilityQueryRequest)this.requestType_ : CapabilityQueryRequest.getDefaultInstance();
   }

   @Override
   public final RemoveCapabilityRequest getRemoveCapability() {
      return this.requestTypeCase_ == 3 ? (RemoveCapabilityRequest)this.requestType_ : RemoveCapabilityRequest.getDefaultInstance();
   }

   @Override
   public final RequestTypeCase getRequestTypeCase() {
      return RequestTypeCase.forNumber(this.requestTypeCase_);
   }

   @Override
   public final boolean hasAddCapability() {
      return this.requestTypeCase_ == 2;
   }

   @Override
   public final boolean hasCapabilityPayload() {
      return this.requestTypeCase_ == 4;
   }

   @Override
   public final boolean hasCapabilityQuery() {
      return this.requestTypeCase_ == 1;
   }

   @Override
   public final boolean hasRemoveCapability() {
      return this.requestTypeCase_ == 3;
   }

   public enum RequestTypeCase {
      CAPABILITY_QUERY(1),
      ADD_CAPABILITY(2),
      REMOVE_CAPABILITY(3),
      CAPABILITY_PAYLOAD(4),
      REQUESTTYPE_NOT_SET(0);

      private final int value;

      RequestTypeCase(int value) {
         this.value = value;
      }

      public static RequestTypeCase forNumber(int number) {
         if (number != 0) {
            if (number != 1) {
               if (number != 2) {
                  if (number != 3) {
                     return number != 4 ? null : CAPABILITY_PAYLOAD;
                  } else {
                     return REMOVE_CAPABILITY;
                  }
               } else {
                  return ADD_CAPABILITY;
               }
            } else {
               return CAPABILITY_QUERY;
            }
         } else {
            return REQUESTTYPE_NOT_SET;
         }
      }

      @Deprecated
      public static RequestTypeCase valueOf(int number) {
         return forNumber(number);
      }

      public final int getNumber() {
         return this.value;
      }
   }

   public static final class Builder extends GeneratedMessageLite.Builder<DwaRequestBody, Builder> implements DwaRequestBodyOrBuilder {
      private Builder() {
         super(DwaRequestBody.defaultInstanceForBuilder());
      }

      public Builder(int ignored) {
         this();
      }

      public final Builder clearAddCapability() {
         this.copyOnWrite();
         DwaRequestBody.clearAddCapability3((DwaRequestBody)this.instance);
         return this;
      }

      public final Builder clearCapabilityPayload() {
         this.copyOnWrite();
         DwaRequestBody.clearCapabilityPayload2((DwaRequestBody)this.instance);
         return this;
      }

      public final Builder clearCapabilityQuery() {
         this.copyOnWrite();
         DwaRequestBody.clearCapabilityQuery3((DwaRequestBody)this.instance);
         return this;
      }

      public final Builder clearRemoveCapability() {
         this.copyOnWrite();
         DwaRequestBody.clearRemoveCapability3((DwaRequestBody)this.instance);
         return this;
      }

      public final Builder clearRequestType() {
         this.copyOnWrite();
         DwaRequestBody.clearRequestType2((DwaRequestBody)this.instance);
         return this;
      }

      @Override
      public final AddCapabilityRequest getAddCapability() {
         return ((DwaRequestBody)this.instance).getAddCapability();
      }

      @Override
      public final ByteString getCapabilityPayload() {
         return ((DwaRequestBody)this.instance).getCapabilityPayload();
      }

      @Override
      public final CapabilityQueryRequest getCapabilityQuery() {
         return ((DwaRequestBody)this.instance).getCapabilityQuery();
      }

      @Override
      public final RemoveCapabilityRequest getRemoveCapability() {
         return ((DwaRequestBody)this.instance).getRemoveCapability();
      }

      @Override
      public final RequestTypeCase getRequestTypeCase() {
         return ((DwaRequestBody)this.instance).getRequestTypeCase();
      }

      @Override
      public final boolean hasAddCapability() {
         return ((DwaRequestBody)this.instance).hasAddCapability();
      }

      @Override
      public final boolean hasCapabilityPayload() {
         return ((DwaRequestBody)this.instance).hasCapabilityPayload();
      }

      @Override
      public final boolean hasCapabilityQuery() {
         return ((DwaRequestBody)this.instance).hasCapabilityQuery();
      }

      @Override
      public final boolean hasRemoveCapability() {
         return ((DwaRequestBody)this.instance).hasRemoveCapability();
      }

      public final Builder mergeAddCapability(AddCapabilityRequest value) {
         this.copyOnWrite();
         DwaRequestBody.mergeAddCapability3((DwaRequestBody)this.instance, value);
         return this;
      }

      public final Builder mergeCapabilityQuery(CapabilityQueryRequest value) {
         this.copyOnWrite();
         DwaRequestBody.mergeCapabilityQuery3((DwaRequestBody)this.instance, value);
         return this;
      }

      public final Builder mergeRemoveCapability(RemoveCapabilityRequest value) {
         this.copyOnWrite();
         DwaRequestBody.mergeRemoveCapability3((DwaRequestBody)this.instance, value);
         return this;
      }

      public final Builder setAddCapability(AddCapabilityRequest.Builder builderForValue) {
         this.copyOnWrite();
         DwaRequestBody.setAddCapability3((DwaRequestBody)this.instance, (AddCapabilityRequest)builderForValue.build());
         return this;
      }

      public final Builder setAddCapability(AddCapabilityRequest value) {
         this.copyOnWrite();
         DwaRequestBody.setAddCapability3((DwaRequestBody)this.instance, value);
         return this;
      }

      public final Builder setCapabilityPayload(ByteString value) {
         this.copyOnWrite();
         DwaRequestBody.setCapabilityPayload2((DwaRequestBody)this.instance, value);
         return this;
      }

      public final Builder setCapabilityQuery(CapabilityQueryRequest.Builder builderForValue) {
         this.copyOnWrite();
         DwaRequestBody.setCapabilityQuery3((DwaRequestBody)this.instance, (CapabilityQueryRequest)builderForValue.build());
         return this;
      }

      public final Builder setCapabilityQuery(CapabilityQueryRequest value) {
         this.copyOnWrite();
         DwaRequestBody.setCapabilityQuery3((DwaRequestBody)this.instance, value);
         return this;
      }

      public final Builder setRemoveCapability(RemoveCapabilityRequest.Builder builderForValue) {
         this.copyOnWrite();
         DwaRequestBody.setRemoveCapability3((DwaRequestBody)this.instance, (RemoveCapabilityRequest)builderForValue.build());
         return this;
      }

      public final Builder setRemoveCapability(RemoveCapabilityRequest value) {
         this.copyOnWrite();
         DwaRequestBody.setRemoveCapability3((DwaRequestBody)this.instance, value);
         return this;
      }
   }
}
