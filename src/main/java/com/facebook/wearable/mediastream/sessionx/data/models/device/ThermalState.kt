package com.facebook.wearable.mediastream.sessionx.data.models.device

import logging.AbstractLogEntry

/**
 * ThermalState represents the current thermal information of the device.
 *
 * @property temperature Current temperature
 * @property health Thermal health status
 */
data class ThermalState(
  val temperature: Int,
  val health: Int
) : AbstractLogEntry() {
  // Equality and hashing are taken from the base class, not from the properties
  override fun equals(other: Any?): Boolean = super.equals(other)

  /**
   * hashCode must delegate the same way as equals, or equal entries could hash differently.
   */
  override fun hashCode(): Int = super.hashCode()
}
