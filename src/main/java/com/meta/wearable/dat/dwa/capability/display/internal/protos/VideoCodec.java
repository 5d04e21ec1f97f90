/*
 * Maps the codec wire numbers 0 to 2 onto the unknown, MP4 and VP9 constants and back, with
 * forNumber as the single lookup that the deprecated valueOf, the value map and the verifier all
 * use. The number 0 is a real constant, VIDEO_CODEC_UNKNOWN, which is distinct from UNRECOGNIZED;
 * UNRECOGNIZED covers numbers outside 0 to 2.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

public enum VideoCodec implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>VIDEO_CODEC_UNKNOWN = 0;</code>
   */
  VIDEO_CODEC_UNKNOWN(0),
  /**
   * <code>VIDEO_CODEC_MP4 = 1;</code>
   */
  VIDEO_CODEC_MP4(1),
  /**
   * <code>VIDEO_CODEC_VP9 = 2;</code>
   */
  VIDEO_CODEC_VP9(2),
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>VIDEO_CODEC_UNKNOWN = 0;</code>
   */
  public static final int VIDEO_CODEC_UNKNOWN_VALUE = 0;

  /**
   * <code>VIDEO_CODEC_MP4 = 1;</code>
   */
  public static final int VIDEO_CODEC_MP4_VALUE = 1;

  /**
   * <code>VIDEO_CODEC_VP9 = 2;</code>
   */
  public static final int VIDEO_CODEC_VP9_VALUE = 2;

  /**
   * Returns the number stored at construction, except for UNRECOGNIZED, whose -1 is refused with
   * IllegalArgumentException.
   */
  @Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /** @deprecated Use {@link #forNumber(int)} instead. */
  @Deprecated
  public static VideoCodec valueOf(final int value) {
    return forNumber(value);
  }

  /**
   * Example: forNumber(0) yields VIDEO_CODEC_UNKNOWN, but forNumber(7) yields null, so a declared
   * unknown codec and an unmapped number behave differently.
   */
  public static VideoCodec forNumber(final int value) {
    switch (value) {
      case 0:
        return VIDEO_CODEC_UNKNOWN;
      case 1:
        return VIDEO_CODEC_MP4;
      case 2:
        return VIDEO_CODEC_VP9;
      default:
        return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<VideoCodec> internalGetValueMap() {
    return internalValueMap;
  }

  private static final com.google.protobuf.Internal.EnumLiteMap<VideoCodec> internalValueMap =
      new com.google.protobuf.Internal.EnumLiteMap<VideoCodec>() {
        @Override
        public VideoCodec findValueByNumber(final int number) {
          return forNumber(number);
        }
      };

  public static com.google.protobuf.Internal.EnumVerifier internalGetVerifier() {
    return VideoCodecVerifier.INSTANCE;
  }

  public static final class VideoCodecVerifier
      implements com.google.protobuf.Internal.EnumVerifier {
    static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new VideoCodecVerifier();

    private VideoCodecVerifier() {}

    /**
     * Accepts 0, 1 and 2; any other number, including -1, fails because forNumber returns null.
     */
    @Override
    public final boolean isInRange(final int number) {
      return VideoCodec.forNumber(number) != null;
    }
  }

  private final int value;

  private VideoCodec(final int value) {
    this.value = value;
  }
}
