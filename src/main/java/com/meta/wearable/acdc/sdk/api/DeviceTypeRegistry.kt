/*
 * Maps glasses identifiers to device type codes and display names. Four-byte vendor data is split
 * into a two-byte vendor id, which must equal META_VID, and a big-endian two-byte product id,
 * which fromVendorDataInt turns into a type. isSupportedVendorData runs the same checks and also
 * applies a blocklist. fromDeviceCode maps a separate small numbering onto the same types, and
 * deviceTypeToString names any type. The annotation itself is kept only in source, and all logic
 * lives in its companion.
 */
package com.meta.wearable.acdc.sdk.api

import com.meta.wearable.acdc.sdk.log.ACDCLog

@Suppress("MemberVisibilityCanBePrivate")
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.TYPE,
)
public annotation class DeviceTypeRegistry {
  companion object {
    // Device type codes are the product ids of the glasses; 0 is no known type.
    const val DEVICE_TYPE_INVALID = 0
    /**
     * Each listed type equals its own product id, so fromVendorDataInt hands back a listed pid
     * unchanged.
     */
    const val DEVICE_TYPE_RAYBAN_META_GEN1 = 0x0102
    const val DEVICE_TYPE_META_RAYBAN_DISPLAY = 0x0103
    const val DEVICE_TYPE_RAYBAN_META_OPTICS = 0x0106
    const val DEVICE_TYPE_META_GLASSES = 0x0107
    const val DEVICE_TYPE_OAKLEY_META_VANGUARD = 0x0108
    const val DEVICE_TYPE_OAKLEY_META_HSTN = 0x0109
    const val DEVICE_TYPE_RAYBAN_META_GEN2 = 0x010A

    /**
     * The expected first two bytes of vendor data, compared byte by byte.
     */
    private val META_VID = byteArrayOf(0x01.toByte(), 0xAB.toByte())

    // Product IDs that are never treated as supported
    private val unsupportedPids: List<Int> = listOf(0x0601, 0x0602)

    // Helper to convert byte array to int
    private fun byteArrayToInt(bytes: ByteArray): Int {
      // This reads the first two bytes as big-endian: bytes 0x01 and 0x0A give (0x01 shl 8) or
      // 0x0A = 0x010A. Masking with 0xFF stops bytes such as 0xAB from sign-extending.
      return ((bytes[0].toInt() and 0xFF) shl 8) or (bytes[1].toInt() and 0xFF)
    }

    /**
     * Writes two lowercase hex digits per byte, used only in log messages.
     */
    private fun ByteArray.toHexString(): String =
        joinToString("") { String.format("%02x", it.toInt() and 0xFF) }

    /**
     * Any unlisted code, including DEVICE_TYPE_INVALID, gives INVALID_DEVICE.
     */
    fun deviceTypeToString(deviceType: Int): String =
        when (deviceType) {
          DEVICE_TYPE_RAYBAN_META_GEN1 -> "RAYBAN_META"
          DEVICE_TYPE_META_RAYBAN_DISPLAY -> "META_RAYBAN_DISPLAY"
          DEVICE_TYPE_RAYBAN_META_OPTICS -> "RAYBAN_META_OPTICS"
          DEVICE_TYPE_META_GLASSES -> "META_GLASSES"
          DEVICE_TYPE_OAKLEY_META_VANGUARD -> "OAKLEY_META_VANGUARD"
          DEVICE_TYPE_OAKLEY_META_HSTN -> "OAKLEY_META_HSTN"
          DEVICE_TYPE_RAYBAN_META_GEN2 -> "RAYBAN_META_GEN2"
          else -> "INVALID_DEVICE"
        }

    /**
     * Returns DEVICE_TYPE_INVALID for a wrong length, a foreign vendor id or an unknown pid. For
     * example, 01 AB 01 07 gives pid 0x0107, which is META_GLASSES. It skips unsupportedPids, but
     * those pids already map to INVALID.
     */
    fun fromVendorData(vendorData: ByteArray): Int {
      // Length is checked first, so the fixed index ranges below stay in bounds.
      if (vendorData.size != 4) {
        ACDCLog.e(
            "3PDeviceTypeRegistry",
            "fromVendorData: malformed vendorData (size=${vendorData.size}) -> INVALID",
        )
        return DEVICE_TYPE_INVALID
      }

      val vidBytes = vendorData.copyOfRange(0, 2)
      if (!vidBytes.contentEquals(META_VID)) {
        ACDCLog.e(
            "3PDeviceTypeRegistry",
            "fromVendorData(vendorData=${vendorData.toHexString()}) -> INVALID (non-Meta vendor id)",
        )
        return DEVICE_TYPE_INVALID
      }

      val pidBytes = vendorData.copyOfRange(2, 4)
      val pid = byteArrayToInt(pidBytes)
      return fromVendorDataInt(pid)
    }

    /**
     * Checks run in order: length, vendor id, blocklist, then known pid. The first failure is
     * logged and returns false.
     */
    fun isSupportedVendorData(vendorData: ByteArray): Boolean {
      if (vendorData.size != 4) {
        ACDCLog.e(
            "3PDeviceTypeRegistry",
            "isSupportedVendorData: malformed vendorData (size=${vendorData.size}) -> not supported",
        )
        return false
      }

      val vdDbg = vendorData.toHexString()
      val vidBytes = vendorData.copyOfRange(0, 2)
      if (!vidBytes.contentEquals(META_VID)) {
        ACDCLog.e(
            "3PDeviceTypeRegistry",
            "isSupportedVendorData(vendorData=$vdDbg) -> not supported (non-Meta vendor id)",
        )
        return false
      }

      val pid = byteArrayToInt(vendorData.copyOfRange(2, 4))

      // Blocked pids would also fail the next check, so this step mainly changes the message and
      // logs at info level instead of error level.
      if (pid in unsupportedPids) {
        ACDCLog.i(
            "3PDeviceTypeRegistry",
            "isSupportedVendorData(vendorData=$vdDbg) -> not supported (blocked product)",
        )
        return false
      }

      // Passing this check means fromVendorData returns a real type for the same bytes.
      if (fromVendorDataInt(pid) == DEVICE_TYPE_INVALID) {
        ACDCLog.e(
            "3PDeviceTypeRegistry",
            "isSupportedVendorData(vendorData=$vdDbg) -> not supported (unknown product id; type data may be stripped)",
        )
        return false
      }

      return true
    }

    // Maps a product id to its device type
    fun fromVendorDataInt(pid: Int): Int {
      return when (pid) {
        0x0102 -> DEVICE_TYPE_RAYBAN_META_GEN1
        0x0103 -> DEVICE_TYPE_META_RAYBAN_DISPLAY
        0x0106 -> DEVICE_TYPE_RAYBAN_META_OPTICS
        0x0107 -> DEVICE_TYPE_META_GLASSES
        0x0108 -> DEVICE_TYPE_OAKLEY_META_VANGUARD
        0x0109 -> DEVICE_TYPE_OAKLEY_META_HSTN
        0x010A -> DEVICE_TYPE_RAYBAN_META_GEN2
        else -> DEVICE_TYPE_INVALID
      }
    }

    /**
     * Device codes are a separate numbering from pids, for example 3 gives 0x0102 and 10 gives
     * 0x010A. No code maps to RAYBAN_META_OPTICS or META_GLASSES.
     */
    fun fromDeviceCode(deviceCode: Int): Int =
        when (deviceCode) {
          3 -> DEVICE_TYPE_RAYBAN_META_GEN1
          5 -> DEVICE_TYPE_META_RAYBAN_DISPLAY
          10 -> DEVICE_TYPE_RAYBAN_META_GEN2
          7 -> DEVICE_TYPE_OAKLEY_META_VANGUARD
          8 -> DEVICE_TYPE_OAKLEY_META_HSTN
          else -> DEVICE_TYPE_INVALID
        }
  }
}
