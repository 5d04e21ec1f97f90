package com.meta.wearable.dat.dwa.capability.stream.internal.protos;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class StreamErrorEvent extends GeneratedMessageLite<StreamErrorEvent, StreamErrorEvent.Builder> implements StreamErrorEventOrBuilder {
   public static final int CODE_FIELD_NUMBER = 1;
   public static final int MESSAGE_FIELD_NUMBER = 2;
   private static volatile Parser PARSER;
   private static final StreamErrorEvent DEFAULT_INSTANCE = new StreamErrorEvent();
   private int code_;
   private String message_ = "";

   static {
      GeneratedMessageLite.registerDefaultInstance(StreamErrorEvent.class, DEFAULT_INSTANCE);
   }

   public static StreamErrorEvent.Builder newBuilder() {
      return (StreamErrorEvent.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static StreamErrorEvent parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return (StreamErrorEvent)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static StreamErrorEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (StreamErrorEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static StreamErrorEvent.Builder newBuilder(StreamErrorEvent prototype) {
      return (StreamErrorEvent.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static StreamErrorEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (StreamErrorEvent)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static StreamErrorEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (StreamErrorEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static StreamErrorEvent parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return (StreamErrorEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static StreamErrorEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (StreamErrorEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static StreamErrorEvent parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return (StreamErrorEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static StreamErrorEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (StreamErrorEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static StreamErrorEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (StreamErrorEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static StreamErrorEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (StreamErrorEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static StreamErrorEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (StreamErrorEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static StreamErrorEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (StreamErrorEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      // cases are the ordinals of MethodToInvoke
      switch (method.ordinal()) {
         case 3:
            return new StreamErrorEvent();
         case 4:
            return new StreamErrorEvent.Builder(0);
         case 2:
            Object[] objects = new Object[]{"code_", "message_"};
            String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002Ȉ";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser parser = PARSER;
            if (parser == null) {
               synchronized (StreamErrorEvent.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         case 0:
            return (byte)1;
         case 1:
            return null;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public final StreamErrorCode getCode() {
      StreamErrorCode result = StreamErrorCode.forNumber(this.code_);
      return result == null ? StreamErrorCode.UNRECOGNIZED : result;
   }

   public final int getCodeValue() {
      return this.code_;
   }

   public final String getMessage() {
      return this.message_;
   }

   public final ByteString getMessageBytes() {
      return ByteString.copyFromUtf8(this.message_);
   }

   private void clearCode() {
      this.code_ = 0;
   }

   private void clearMessage() {
      this.message_ = getDefaultInstance().getMessage();
   }

   public static void clearCodeOf(StreamErrorEvent instance) {
      instance.clearCode();
   }

   public static void clearMessageOf(StreamErrorEvent instance) {
      instance.clearMessage();
   }

   public static void setCodeOf(StreamErrorEvent instance, StreamErrorCode value) {
      instance.setCode(value);
   }

   public static StreamErrorEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static void setCodeValueOf(StreamErrorEvent instance, int value) {
      instance.setCodeValue(value);
   }

   public static void setMessageOf(StreamErrorEvent instance, String value) {
      instance.setMessage(value);
   }

   public static void setMessageBytesOf(StreamErrorEvent instance, ByteString value) {
      instance.setMessageBytes(value);
   }

   public static StreamErrorEvent getDefaultInstanceForBuilder() {
      return DEFAULT_INSTANCE;
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setCode(StreamErrorCode value) {
      this.code_ = value.getNumber();
   }

   private void setCodeValue(int value) {
      this.code_ = value;
   }

   private void setMessage(String value) {
      if (value == null) {
         throw null;
      } else {
         this.message_ = value;
      }
   }

   private void setMessageBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.message_ = value.toStringUtf8();
   }

   public static final class Builder extends GeneratedMessageLite.Builder<StreamErrorEvent, Builder> implements StreamErrorEventOrBuilder {
      private Builder() {
         super(StreamErrorEvent.getDefaultInstanceForBuilder());
      }

      public Builder(int i) {
         this();
      }

      public final StreamErrorEvent.Builder clearCode() {
         this.copyOnWrite();
         StreamErrorEvent.clearCodeOf((StreamErrorEvent)this.instance);
         return this;
      }

      public final StreamErrorEvent.Builder clearMessage() {
         this.copyOnWrite();
         StreamErrorEvent.clearMessageOf((StreamErrorEvent)this.instance);
         return this;
      }

      public final StreamErrorCode getCode() {
         return ((StreamErrorEvent)this.instance).getCode();
      }

      public final int getCodeValue() {
         return ((StreamErrorEvent)this.instance).getCodeValue();
      }

      public final String getMessage() {
         return ((StreamErrorEvent)this.instance).getMessage();
      }

      public final ByteString getMessageBytes() {
         return ((StreamErrorEvent)this.instance).getMessageBytes();
      }

      public final StreamErrorEvent.Builder setCode(StreamErrorCode value) {
         this.copyOnWrite();
         StreamErrorEvent.setCodeOf((StreamErrorEvent)this.instance, value);
         return this;
      }

      public final StreamErrorEvent.Builder setCodeValue(int value) {
         this.copyOnWrite();
         StreamErrorEvent.setCodeValueOf((StreamErrorEvent)this.instance, value);
         return this;
      }

      public final StreamErrorEvent.Builder setMessage(String value) {
         this.copyOnWrite();
         StreamErrorEvent.setMessageOf((StreamErrorEvent)this.instance, value);
         return this;
      }

      public final StreamErrorEvent.Builder setMessageBytes(ByteString value) {
         this.copyOnWrite();
         StreamErrorEvent.setMessageBytesOf((StreamErrorEvent)this.instance, value);
         return this;
      }
   }
}
