package com.facebook.wearable.mediastream.sessionx.data.models.device

import logging.AbstractLogEntry

/**
 * Immutable data class containing device build and hardware information.
 *
 * @property buildFlavor The build flavor/variant of the firmware
 * @property deviceType The type of device
 * @property firmwareVersion The firmware version of the device
 * @property hardwareType The specific hardware type/model
 */
data class DeviceBuildInfo(
  val buildFlavor: Int,
  val deviceType: Int, 
  val firmwareVersion: String,
  val hardwareType: String
) : AbstractLogEntry()
