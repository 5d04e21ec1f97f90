package com.meta.wearable.dat.dwa.capability.motion.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MotionResponsePayload extends GeneratedMessageLite<MotionResponsePayload, MotionResponsePayload.Builder> implements MotionResponsePayloadOrBuilder {
   private Object responseType_;
   private int responseTypeCase_;
   public static final int MOTION_START_RESPONSE_FIELD_NUMBER = 1;
   public static final int MOTION_STOP_RESPONSE_FIELD_NUMBER = 2;
   private static final MotionResponsePayload DEFAULT_INSTANCE = new MotionResponsePayload();
   private static volatile Parser PARSER;

   private MotionResponsePayload() {
      this.responseTypeCase_ = 0;
   }

   public final MotionStartResponse getMotionStartResponse() {
      return this.responseTypeCase_ == 1 ? (MotionStartResponse)this.responseType_ : MotionStartResponse.getDefaultInstance();
   }

   public final MotionStopResponse getMotionStopResponse() {
      return this.responseTypeCase_ == 2 ? (MotionStopResponse)this.responseType_ : MotionStopResponse.getDefaultInstance();
   }

   private void setMotionStartResponse(MotionStartResponse value) {
      value.getClass();
      this.responseType_ = value;
      this.responseTypeCase_ = 1;
   }

   private void mergeMotionStartResponse(MotionStartResponse value) {
      value.getClass();
      if (this.responseTypeCase_ == 1 && this.responseType_ != MotionStartResponse.getDefaultInstance()) {
         this.responseType_ = ((MotionStartResponse.Builder)MotionStartResponse.newBuilder((MotionStartResponse)this.responseType_).mergeFrom(value)).buildPartial();
      } else {
         this.responseType_ = value;
      }

      this.responseTypeCase_ = 1;
   }

   private void clearMotionStartResponse() {
      if (this.responseTypeCase_ == 1) {
         this.responseTypeCase_ = 0;
         this.responseType_ = null;
      }

   }

   private void setMotionStopResponse(MotionStopResponse value) {
      value.getClass();
      this.responseType_ = value;
      this.responseTypeCase_ = 2;
   }

   private void mergeMotionStopResponse(MotionStopResponse value) {
      value.getClass();
      if (this.responseTypeCase_ == 2 && this.responseType_ != MotionStopResponse.getDefaultInstance()) {
         this.responseType_ = ((MotionStopResponse.Builder)MotionStopResponse.newBuilder((MotionStopResponse)this.responseType_).mergeFrom(value)).buildPartial();
      } else {
         this.responseType_ = value;
      }

      this.responseTypeCase_ = 2;
   }

   private void clearMotionStopResponse() {
      if (this.responseTypeCase_ == 2) {
         this.responseTypeCase_ = 0;
         this.responseType_ = null;
      }

   }

   private void clearResponseType() {
      this.responseTypeCase_ = 0;
      this.responseType_ = null;
   }

   public static MotionResponsePayload parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (MotionResponsePayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static MotionResponsePayload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (MotionResponsePayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static MotionResponsePayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (MotionResponsePayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static MotionResponsePayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (MotionResponsePayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static MotionResponsePayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (MotionResponsePayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static MotionResponsePayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (MotionResponsePayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static MotionResponsePayload parseFrom(InputStream input) throws IOException {
      return (MotionResponsePayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static MotionResponsePayload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (MotionResponsePayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static MotionResponsePayload parseDelimitedFrom(InputStream input) throws IOException {
      return (MotionResponsePayload)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static MotionResponsePayload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (MotionResponsePayload)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static MotionResponsePayload parseFrom(CodedInputStream input) throws IOException {
      return (MotionResponsePayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static MotionResponsePayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (MotionResponsePayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Builder newBuilder() {
      return (Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static Builder newBuilder(MotionResponsePayload prototype) {
      return (Builder)((Builder)DEFAULT_INSTANCE.createBuilder(prototype));
   }

   public final ResponseTypeCase getResponseTypeCase() {
      return MotionResponsePayload.ResponseTypeCase.forNumber(this.responseTypeCase_);
   }

   // Static entry points through which the Builder mutates its wrapped instance.
   public static void applyClearResponseType(MotionResponsePayload payload) {
      payload.clearResponseType();
   }

   public static void applyClearMotionStartResponse(MotionResponsePayload payload) {
      payload.clearMotionStartResponse();
   }

   public static void applyMergeMotionStartResponse(MotionResponsePayload payload, MotionStartResponse response) {
      payload.mergeMotionStartResponse(response);
   }

   public static void applySetMotionStartResponse(MotionResponsePayload payload, MotionStartResponse response) {
      payload.setMotionStartResponse(response);
   }

   public static void applyClearMotionStopResponse(MotionResponsePayload payload) {
      payload.clearMotionStopResponse();
   }

   public static void applyMergeMotionStopResponse(MotionResponsePayload payload, MotionStopResponse response) {
      payload.mergeMotionStopResponse(response);
   }

   public static void applySetMotionStopResponse(MotionResponsePayload payload, MotionStopResponse response) {
      payload.setMotionStopResponse(response);
   }

   static {
      GeneratedMessageLite.registerDefaultInstance(MotionResponsePayload.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method.ordinal()) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2:
            Object[] objects = new Object[]{"responseType_", "responseTypeCase_", MotionStartResponse.class, MotionStopResponse.class};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000", objects);
         case 3:
            return new MotionResponsePayload();
         case 4:
            return new Builder(0);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Object parser = PARSER;
            if (parser == null) {
               synchronized(MotionResponsePayload.class) {
                  parser = PARSER;
                  if (parser == null) {
                     Parser localParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                     parser = localParser;
                     PARSER = localParser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public static MotionResponsePayload defaultInstanceForBuilder() {
      return DEFAULT_INSTANCE;
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   public final boolean hasMotionStartResponse() {
      return this.responseTypeCase_ == 1;
   }

   public final boolean hasMotionStopResponse() {
      return this.responseTypeCase_ == 2;
   }

   public static MotionResponsePayload getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static enum ResponseTypeCase {
      MOTION_START_RESPONSE(1),
      MOTION_STOP_RESPONSE(2),
      RESPONSETYPE_NOT_SET(0);

      private final int value;

      private ResponseTypeCase(int value) {
         this.value = value;
      }

      public static ResponseTypeCase forNumber(int value) {
         switch (value) {
            case 0:
               return RESPONSETYPE_NOT_SET;
            case 1:
               return MOTION_START_RESPONSE;
            case 2:
               return MOTION_STOP_RESPONSE;
            default:
               return null;
         }
      }
   }

   public static final class Builder extends GeneratedMessageLite.Builder<MotionResponsePayload, Builder> implements MotionResponsePayloadOrBuilder {
      private Builder() {
         super(MotionResponsePayload.defaultInstanceForBuilder());
      }

      public final Builder clearResponseType() {
         this.copyOnWrite();
         MotionResponsePayload.applyClearResponseType((MotionResponsePayload)this.instance);
         return this;
      }

      public final ResponseTypeCase getResponseTypeCase() {
         return ((MotionResponsePayload)this.instance).getResponseTypeCase();
      }

      public final MotionStartResponse getMotionStartResponse() {
         return ((MotionResponsePayload)this.instance).getMotionStartResponse();
      }

      public final boolean hasMotionStartResponse() {
         return ((MotionResponsePayload)this.instance).hasMotionStartResponse();
      }

      public final Builder setMotionStartResponse(MotionStartResponse value) {
         this.copyOnWrite();
         MotionResponsePayload.applySetMotionStartResponse((MotionResponsePayload)this.instance, value);
         return this;
      }

      public final Builder setMotionStartResponse(MotionStartResponse.Builder builderForValue) {
         this.copyOnWrite();
         MotionResponsePayload.applySetMotionStartResponse((MotionResponsePayload)this.instance, (MotionStartResponse)builderForValue.build());
         return this;
      }

      public final Builder mergeMotionStartResponse(MotionStartResponse value) {
         this.copyOnWrite();
         MotionResponsePayload.applyMergeMotionStartResponse((MotionResponsePayload)this.instance, value);
         return this;
      }

      public final Builder clearMotionStartResponse() {
         this.copyOnWrite();
         MotionResponsePayload.applyClearMotionStartResponse((MotionResponsePayload)this.instance);
         return this;
      }

      public final MotionStopResponse getMotionStopResponse() {
         return ((MotionResponsePayload)this.instance).getMotionStopResponse();
      }

      public final boolean hasMotionStopResponse() {
         return ((MotionResponsePayload)this.instance).hasMotionStopResponse();
      }

      public final Builder setMotionStopResponse(MotionStopResponse value) {
         this.copyOnWrite();
         MotionResponsePayload.applySetMotionStopResponse((MotionResponsePayload)this.instance, value);
         return this;
      }

      public final Builder setMotionStopResponse(MotionStopResponse.Builder builderForValue) {
         this.copyOnWrite();
         MotionResponsePayload.applySetMotionStopResponse((MotionResponsePayload)this.instance, (MotionStopResponse)builderForValue.build());
         return this;
      }

      public final Builder mergeMotionStopResponse(MotionStopResponse value) {
         this.copyOnWrite();
         MotionResponsePayload.applyMergeMotionStopResponse((MotionResponsePayload)this.instance, value);
         return this;
      }

      public final Builder clearMotionStopResponse() {
         this.copyOnWrite();
         MotionResponsePayload.applyClearMotionStopResponse((MotionResponsePayload)this.instance);
         return this;
      }

      public Builder(int i) {
         this();
      }
   }
}
