/*
 * Wraps an unsigned 16-bit error code and gives well-known codes from AirshipErrorCode as shared
 * instances. toString shows any code in hex with its enum name, or a fallback text when no name
 * matches. The class does not override equals, so instances compare by identity and checks on
 * codes must compare value.
 */
package com.facebook.wearable.airship.api

import airship.AirshipErrorCode

public class AirshipError(public val value: Int) {
  public companion object {
    public val NoReceiver = toAirshipError(AirshipErrorCode.NO_RECEIVER)
    public val FilesystemError = toAirshipError(AirshipErrorCode.FILESYSTEM_ERROR)
    public val ChecksumFailed = toAirshipError(AirshipErrorCode.CHECKSUM_FAILED)
    public val StoppedUnknown = toAirshipError(AirshipErrorCode.STOPPED_UNKNOWN)
    public val StoppedLink = toAirshipError(AirshipErrorCode.STOPPED_LINK)
    public val StoppedPriority = toAirshipError(AirshipErrorCode.STOPPED_PRIORITY)
    public val StoppedDropped = toAirshipError(AirshipErrorCode.STOPPED_DROPPED)
    public val SendNotReady = toAirshipError(AirshipErrorCode.SEND_NOT_READY)
    public val SendFailure = toAirshipError(AirshipErrorCode.SEND_FAILURE)
    public val SendCompleted = toAirshipError(AirshipErrorCode.SEND_COMPLETED)
  }

  /**
   * Scans the entries in declaration order, so the first entry with a matching code wins; the
   * result is null when no entry has that code.
   */
  private val errorEnum = AirshipErrorCode.values().firstOrNull { it.code == value }

  private val errorName: String
    get() =
        if (errorEnum == null) {
          "This code doesn't match to a known error type, please reach out to the connectivity team"
        } else {
          errorEnum.name
        }

  init {
    // check throws IllegalStateException for values outside 0..65535, so AirshipError(70000)
    // fails, and so does building the companion constants if any enum code is out of range.
    check(value in 0..65535) { "$value must be unsigned 16bit" }
  }

  override fun toString(): String {
    // Pads to four hex digits, so value 10 renders as "Error(0x000a: …)".
    return "Error(0x${String.format("%04x", value)}: $errorName)"
  }
}

/** Returns true if this error is [AirshipError.StoppedDropped] or [AirshipError.StoppedUnknown]. */
public fun AirshipError.receiveErrorCodeFatal(): Boolean {
  // Compares raw values because AirshipError has no equals, so a newly built AirshipError(code)
  // still matches the shared constants.
  return value == AirshipError.StoppedDropped.value || value == AirshipError.StoppedUnknown.value
}

private fun toAirshipError(errorCode: AirshipErrorCode): AirshipError {
  return AirshipError(value = errorCode.code)
}
