package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AddCapabilityRequest extends GeneratedMessageLite<AddCapabilityRequest, AddCapabilityRequest.Builder> implements AddCapabilityRequestOrBuilder {
   public static final int CAPABILITY_FIELD_NUMBER = 1;
   private static final AddCapabilityRequest DEFAULT_INSTANCE = new AddCapabilityRequest();
   private static volatile Parser PARSER;
   private int capability_;

   static {
      GeneratedMessageLite.registerDefaultInstance(AddCapabilityRequest.class, DEFAULT_INSTANCE);
   }

   private AddCapabilityRequest() {
   }

   private void clearCapability() {
      this.capability_ = 0;
   }

   public static void clearCapabilityOf(AddCapabilityRequest instance) {
      instance.clearCapability();
   }

   public static AddCapabilityRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private void setCapability(Capability value) {
      this.capability_ = value.getNumber();
   }

   public static void setCapabilityOf(AddCapabilityRequest instance, Capability value) {
      instance.setCapability(value);
   }

   private void setCapabilityValue(int value) {
      this.capability_ = value;
   }

   public static void setCapabilityValueOf(AddCapabilityRequest instance, int i) {
      instance.setCapabilityValue(i);
   }

   public static AddCapabilityRequest defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static final class Builder extends GeneratedMessageLite.Builder<AddCapabilityRequest, Builder> implements AddCapabilityRequestOrBuilder {
      private Builder() {
         super(AddCapabilityRequest.defaultInstance());
      }

      public Builder(int ignored) {
         this();
      }

      public final Builder clearCapability() {
         this.copyOnWrite();
         AddCapabilityRequest.clearCapabilityOf((AddCapabilityRequest)this.instance);
         return this;
      }

      public final Capability getCapability() {
         return ((AddCapabilityRequest)this.instance).getCapability();
      }

      public final int getCapabilityValue() {
         return ((AddCapabilityRequest)this.instance).getCapabilityValue();
      }

      public final Builder setCapability(Capability value) {
         this.copyOnWrite();
         AddCapabilityRequest.setCapabilityOf((AddCapabilityRequest)this.instance, value);
         return this;
      }

      public final Builder setCapabilityValue(int value) {
         this.copyOnWrite();
         AddCapabilityRequest.setCapabilityValueOf((AddCapabilityRequest)this.instance, value);
         return this;
      }
   }

   public static final Builder newBuilder() {
      return (Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static Builder newBuilder(AddCapabilityRequest prototype) {
      return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static AddCapabilityRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return (AddCapabilityRequest)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static AddCapabilityRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (AddCapabilityRequest)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static AddCapabilityRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (AddCapabilityRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static AddCapabilityRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (AddCapabilityRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static AddCapabilityRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return (AddCapabilityRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static AddCapabilityRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (AddCapabilityRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static AddCapabilityRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return (AddCapabilityRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static AddCapabilityRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (AddCapabilityRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static AddCapabilityRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (AddCapabilityRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static AddCapabilityRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (AddCapabilityRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static AddCapabilityRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (AddCapabilityRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static AddCapabilityRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (AddCapabilityRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

      // Dispatches on the ordinal of the requested operation.
      public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
         switch(method.ordinal()) {
         case 3:
            return new AddCapabilityRequest();
         case 4:
            return new Builder();
         case 2: {
            Object[] objects = new Object[]{"capability_"};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", objects);
         }
         case 5:
            return DEFAULT_INSTANCE;
         case 6: {
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(AddCapabilityRequest.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         }
         case 0:
            return (byte)1;
         case 1:
            return null;
         default:
            throw new UnsupportedOperationException();
         }
      }

   public final Capability getCapability() {
      Capability result = Capability.forNumber(this.capability_);
      return result == null ? Capability.UNRECOGNIZED : result;
   }

   public final int getCapabilityValue() {
      return this.capability_;
   }

}
