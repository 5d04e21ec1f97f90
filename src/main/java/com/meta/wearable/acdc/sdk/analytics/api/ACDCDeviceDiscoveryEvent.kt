package com.meta.wearable.acdc.sdk.analytics.api

import logging.AbstractLogEntry
import java.util.UUID

/**
 * Used for both discovered and forgotten devices. The result code and message may be null.
 */
data class ACDCDeviceDiscoveryEvent(
    val timestampInMs: Long,
    val deviceId: UUID,
    val deviceType: Int,
    val resultCode: Int?,
    val resultMessage: String?,
) : AbstractLogEntry() {
  // Keeps the base class's string form instead of the generated one.
  override fun toString(): String = super.toString()
}
