/*
 * Holds a result code, message and reason type as a log entry.
 */
package com.meta.wearable.acdc.sdk.api

import logging.AbstractLogEntry

public data class ACDCReason(
    public val resultCode: Int,
    public val resultMessage: String,
    public val type: ACDCReasonType,
) : AbstractLogEntry() {
  /**
   * Two reasons are equal whenever their codes match; message and type are ignored.
   */
  override fun equals(other: Any?): Boolean {
    if (other !is ACDCReason) return false
    return resultCode == other.resultCode
  }

  override fun hashCode(): Int {
    return resultCode.hashCode()
  }
}
