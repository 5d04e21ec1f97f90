/*
 * Maps snapshot size levels to their protobuf wire numbers and back, with numbers 0 to 4 valid.
 * Every number lookup goes through forNumber, including the deprecated valueOf(int), the
 * EnumLiteMap and the verifier. Adding a size therefore means adding both a constant and a switch
 * case there.
 */
package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.Internal;

public enum SnapshotSizeProto implements Internal.EnumLite {
   SNAPSHOT_SIZE_UNKNOWN(0),
   SNAPSHOT_SIZE_SMALL(1),
   SNAPSHOT_SIZE_MEDIUM(2),
   SNAPSHOT_SIZE_LARGE(3),
   SNAPSHOT_SIZE_FULL(4),
   /**
    * Sentinel with no wire number: forNumber never returns it, and getNumber throws when called on
    * it.
    */
   UNRECOGNIZED(-1);

   public static final int SNAPSHOT_SIZE_FULL_VALUE = 4;
   public static final int SNAPSHOT_SIZE_LARGE_VALUE = 3;
   public static final int SNAPSHOT_SIZE_MEDIUM_VALUE = 2;
   public static final int SNAPSHOT_SIZE_SMALL_VALUE = 1;
   public static final int SNAPSHOT_SIZE_UNKNOWN_VALUE = 0;
   private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {
      public SnapshotSizeProto findValueByNumber(int number) {
         return SnapshotSizeProto.forNumber(number);
      }
   };
   private final int value;

   SnapshotSizeProto(int value) {
      this.value = value;
   }

   @Deprecated
   public static SnapshotSizeProto valueOf(int value) {
      return forNumber(value);
   }

   /**
    * Example: forNumber(4) gives SNAPSHOT_SIZE_FULL, while forNumber(5) gives null.
    */
   public static SnapshotSizeProto forNumber(int value) {
      switch (value) {
         case 0:
            return SNAPSHOT_SIZE_UNKNOWN;
         case 1:
            return SNAPSHOT_SIZE_SMALL;
         case 2:
            return SNAPSHOT_SIZE_MEDIUM;
         case 3:
            return SNAPSHOT_SIZE_LARGE;
         case 4:
            return SNAPSHOT_SIZE_FULL;
         default:
            return null;
      }
   }

   public static Internal.EnumLiteMap internalGetValueMap() {
      return internalValueMap;
   }

   public static Internal.EnumVerifier internalGetVerifier() {
      return SnapshotSizeProtoVerifier.INSTANCE;
   }

   public final int getNumber() {
      if (this == UNRECOGNIZED) {
         throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
         return this.value;
      }
   }

   public static final class SnapshotSizeProtoVerifier implements Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new SnapshotSizeProtoVerifier();

      private SnapshotSizeProtoVerifier() {
      }

      @Override
      public final boolean isInRange(int number) {
         // Example: isInRange(3) is true because forNumber(3) is SNAPSHOT_SIZE_LARGE, while
         // isInRange(-1) is false, so UNRECOGNIZED never counts as in range.
         return forNumber(number) != null;
      }
   }
}
