/*
 * Maps the stream error numbers 0 to 3 to enum constants, with forNumber as the single lookup that
 * the value map, the verifier and the deprecated valueOf all delegate to. Any other number yields
 * null from forNumber. Callers such as StreamErrorEvent.getCode turn that null into UNRECOGNIZED.
 * UNRECOGNIZED has no number of its own.
 */
package com.meta.wearable.dat.dwa.capability.stream.internal.protos;

import com.google.protobuf.Internal;

public enum StreamErrorCode implements Internal.EnumLite {
   STREAM_ERROR_CODE_UNKNOWN(0),
   STREAM_ERROR_CODE_START_FAILED(1),
   STREAM_ERROR_CODE_NOT_ACTIVE(2),
   STREAM_ERROR_CODE_CONFIG_INVALID(3),
   /**
    * Returned by StreamErrorEvent.getCode when the stored number has no matching constant;
    * getNumber throws for it rather than exposing -1.
    */
   UNRECOGNIZED(-1);

   public static final int STREAM_ERROR_CODE_CONFIG_INVALID_VALUE = 3;
   public static final int STREAM_ERROR_CODE_NOT_ACTIVE_VALUE = 2;
   public static final int STREAM_ERROR_CODE_START_FAILED_VALUE = 1;
   public static final int STREAM_ERROR_CODE_UNKNOWN_VALUE = 0;
   private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {
      public StreamErrorCode findValueByNumber(int id) {
         return StreamErrorCode.forNumber(id);
      }
   };
   private final int value;

   @Deprecated
   public static StreamErrorCode valueOf(int value) {
      return forNumber(value);
   }

   private StreamErrorCode(int value) {
      this.value = value;
   }

   /**
    * For example, forNumber(2) gives STREAM_ERROR_CODE_NOT_ACTIVE, while forNumber(7) or
    * forNumber(-1) gives null, so UNRECOGNIZED is never returned here.
    */
   public static StreamErrorCode forNumber(int value) {
      StreamErrorCode code;
      switch (value) {
         case 0:
            code = STREAM_ERROR_CODE_UNKNOWN;
            break;
         case 1:
            code = STREAM_ERROR_CODE_START_FAILED;
            break;
         case 2:
            code = STREAM_ERROR_CODE_NOT_ACTIVE;
            break;
         case 3:
            code = STREAM_ERROR_CODE_CONFIG_INVALID;
            break;
         default:
            code = null;
      }

      return code;
   }

   public static Internal.EnumLiteMap internalGetValueMap() {
      return internalValueMap;
   }

   public static Internal.EnumVerifier internalGetVerifier() {
      return StreamErrorCodeVerifier.INSTANCE;
   }

   public final int getNumber() {
      if (this == UNRECOGNIZED) {
         throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
         return this.value;
      }
   }

   public static final class StreamErrorCodeVerifier implements Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new StreamErrorCodeVerifier();

      private StreamErrorCodeVerifier() {
      }

      /**
       * True exactly for 0 through 3, because it relies on forNumber returning null for every
       * other number.
       */
      @Override
      public final boolean isInRange(int number) {
         return StreamErrorCode.forNumber(number) != null;
      }
   }
}
