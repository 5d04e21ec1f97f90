/*
 * Describes a linked device by name, type code, UUID and stable id bytes, as a log entry.
 */
package com.meta.wearable.acdc.sdk.api

import logging.AbstractLogEntry

import java.util.UUID

public class LinkedDeviceMetadata(
    public val deviceName: String,
    public val deviceType: Int,
    public val deviceUUID: UUID,
    public val deviceStableId: ByteArray,
) : AbstractLogEntry() {
  /**
   * contentToString prints the stable id bytes, such as [1, 2], rather than the array's identity.
   */
  override fun toString(): String =
      "LinkedDeviceMetadata(deviceName=$deviceName, deviceType=$deviceType, deviceUUID=$deviceUUID, deviceStableId=${deviceStableId.contentToString()})"

  /**
   * Equality and hashing both defer to AbstractLogEntry rather than comparing these fields.
   */
  override fun equals(other: Any?): Boolean {
    return super.equals(other)
  }

  override fun hashCode(): Int {
    return super.hashCode()
  }
}
