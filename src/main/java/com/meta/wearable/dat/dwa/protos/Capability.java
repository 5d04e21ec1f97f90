/*
 * Protobuf enum of capability kinds with wire numbers 0 through 6, plus UNRECOGNIZED for numbers
 * outside that set. forNumber is the only mapping from number to constant, and the value map, the
 * deprecated valueOf and the verifier all delegate to it. Adding a constant therefore means adding
 * both a case there and a matching _VALUE constant.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.Internal;

public enum Capability implements Internal.EnumLite {
   CAPABILITY_UNKNOWN(0),
   CAPABILITY_DISPLAY(1),
   CAPABILITY_STREAM(2),
   CAPABILITY_CAPTURE(3),
   CAPABILITY_SPEECH(4),
   CAPABILITY_IMU(5),
   CAPABILITY_INPUT(6),
   /**
    * getNumber throws for UNRECOGNIZED, so setting it on a message such as AddCapabilityRequest
    * fails instead of writing -1.
    */
   UNRECOGNIZED(-1);

   public static final int CAPABILITY_CAPTURE_VALUE = 3;
   public static final int CAPABILITY_DISPLAY_VALUE = 1;
   public static final int CAPABILITY_IMU_VALUE = 5;
   public static final int CAPABILITY_INPUT_VALUE = 6;
   public static final int CAPABILITY_SPEECH_VALUE = 4;
   public static final int CAPABILITY_STREAM_VALUE = 2;
   public static final int CAPABILITY_UNKNOWN_VALUE = 0;
   private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {
         public Capability findValueByNumber(int number) {
            return Capability.forNumber(number);
         }
      };
   private final int value;

   Capability(int value) {
      this.value = value;
   }

   @Deprecated
   public static Capability valueOf(int value) {
      return forNumber(value);
   }

   public static Capability forNumber(int value) {
      switch(value) {
      case 0:
         return CAPABILITY_UNKNOWN;
      case 1:
         return CAPABILITY_DISPLAY;
      case 2:
         return CAPABILITY_STREAM;
      case 3:
         return CAPABILITY_CAPTURE;
      case 4:
         return CAPABILITY_SPEECH;
      case 5:
         return CAPABILITY_IMU;
      case 6:
         return CAPABILITY_INPUT;
      default:
         // Unknown numbers return null rather than UNRECOGNIZED, and callers such as
         // AddCapabilityRequest.getCapability substitute UNRECOGNIZED themselves; for example, 9
         // yields null here.
         return null;
      }
   }

   public static Internal.EnumLiteMap internalGetValueMap() {
      return internalValueMap;
   }

   public static Internal.EnumVerifier internalGetVerifier() {
      return Capability.CapabilityVerifier.INSTANCE;
   }

   public final int getNumber() {
      if (this == UNRECOGNIZED) {
         throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
         return this.value;
      }
   }

   public static final class CapabilityVerifier implements Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new Capability.CapabilityVerifier();

      private CapabilityVerifier() {
      }

      public final boolean isInRange(int number) {
         // A number is in range exactly when forNumber knows it, so 6 passes while 7 and -1 fail.
         return Capability.forNumber(number) != null;
      }
   }
}
