package com.facebook.wearable.mediastream.sessionx.data.models.device

import logging.AbstractLogEntry

/**
 * BatteryState represents the current battery information of the device.
 *
 * @property level Battery level
 * @property chargingState Current charging state of the battery
 * @property health Battery health status
 */
data class BatteryState(
  val level: Int,
  val chargingState: Int,
  val health: Int
) : AbstractLogEntry() {
  // Equality and hashing are taken from the base class, not from the properties
  override fun equals(other: Any?): Boolean = super.equals(other)

  /**
   * hashCode must delegate the same way as equals, or equal entries could land in different hash
   * buckets.
   */
  override fun hashCode(): Int = super.hashCode()
}
