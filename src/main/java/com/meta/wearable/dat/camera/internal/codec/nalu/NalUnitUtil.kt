package com.meta.wearable.dat.camera.internal.codec.nalu

/** Finds and classifies the NAL units of an H.264 or H.265 Annex B byte stream. */
internal object NalUnitUtil {
  private const val H264_IDR = 5
  private const val H264_SPS = 7
  private const val H264_PPS = 8
  private const val H265_BLA_W_LP = 16
  private const val H265_CRA = 21
  private const val H265_VPS = 32
  private const val H265_PPS = 34

  /**
   * The offset of the first 00 00 01 start code in [data] between [start] and [end], or [end] when
   * there is none. [prefixFlags] is cleared: a unit is never continued across calls here.
   */
  fun findNalUnit(data: ByteArray, start: Int, end: Int, prefixFlags: BooleanArray): Int {
    prefixFlags.fill(false)
    var i = maxOf(start, 0)
    while (i + 2 < end) {
      if (data[i].toInt() == 0 && data[i + 1].toInt() == 0 && data[i + 2].toInt() == 1) return i
      i++
    }
    return end
  }

  /** The H.264 type of the unit whose start code is at [offset]. */
  fun getH264NalUnitType(data: ByteArray, offset: Int): Int = data[offset + 3].toInt() and 0x1F

  /** The H.265 type of the unit whose start code is at [offset]. */
  fun getH265NalUnitType(data: ByteArray, offset: Int): Int = (data[offset + 3].toInt() and 0x7E) shr 1

  fun isH264NalUnitTypeKeyFrame(type: Int): Boolean = type == H264_IDR

  fun isH264NalUnitTypeConfigFrame(type: Int): Boolean = type == H264_SPS || type == H264_PPS

  fun isH265NalUnitTypeKeyFrame(type: Int): Boolean = type in H265_BLA_W_LP..H265_CRA

  fun isH265NalUnitTypeConfigFrame(type: Int): Boolean = type in H265_VPS..H265_PPS
}
