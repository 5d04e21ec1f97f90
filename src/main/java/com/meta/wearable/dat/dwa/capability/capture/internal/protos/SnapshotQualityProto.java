/*
 * Maps snapshot quality levels to their protobuf wire numbers and back. forNumber is the single
 * lookup: valueOf(int), the EnumLiteMap and the verifier all delegate to it. Numbers 0 to 3
 * resolve to a constant, and every other number yields null or false. UNRECOGNIZED has no number
 * of its own, and getNumber rejects it.
 */
package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.Internal;

public enum SnapshotQualityProto implements Internal.EnumLite {
   SNAPSHOT_QUALITY_UNKNOWN(0),
   SNAPSHOT_QUALITY_LOW(1),
   SNAPSHOT_QUALITY_MEDIUM(2),
   SNAPSHOT_QUALITY_HIGH(3),
   /**
    * forNumber never matches -1, so no lookup here returns this constant, and asking it for its
    * number throws.
    */
   UNRECOGNIZED(-1);

   public static final int SNAPSHOT_QUALITY_HIGH_VALUE = 3;
   public static final int SNAPSHOT_QUALITY_LOW_VALUE = 1;
   public static final int SNAPSHOT_QUALITY_MEDIUM_VALUE = 2;
   public static final int SNAPSHOT_QUALITY_UNKNOWN_VALUE = 0;
   private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {
      public SnapshotQualityProto findValueByNumber(int number) {
         return SnapshotQualityProto.forNumber(number);
      }
   };
   private final int value;

   SnapshotQualityProto(int value) {
      this.value = value;
   }

   @Deprecated
   public static SnapshotQualityProto valueOf(int value) {
      return forNumber(value);
   }

   /**
    * Example: forNumber(2) returns SNAPSHOT_QUALITY_MEDIUM, while forNumber(4) or forNumber(-1)
    * returns null, so callers must handle null.
    */
   public static SnapshotQualityProto forNumber(int value) {
      switch (value) {
         case 0:
            return SNAPSHOT_QUALITY_UNKNOWN;
         case 1:
            return SNAPSHOT_QUALITY_LOW;
         case 2:
            return SNAPSHOT_QUALITY_MEDIUM;
         case 3:
            return SNAPSHOT_QUALITY_HIGH;
         default:
            return null;
      }
   }

   public static Internal.EnumLiteMap internalGetValueMap() {
      return internalValueMap;
   }

   public static Internal.EnumVerifier internalGetVerifier() {
      return SnapshotQualityProtoVerifier.INSTANCE;
   }

   public final int getNumber() {
      if (this == UNRECOGNIZED) {
         throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
         return this.value;
      }
   }

   public static final class SnapshotQualityProtoVerifier implements Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new SnapshotQualityProtoVerifier();

      private SnapshotQualityProtoVerifier() {
      }

      @Override
      public final boolean isInRange(int number) {
         return forNumber(number) != null;
      }
   }
}
