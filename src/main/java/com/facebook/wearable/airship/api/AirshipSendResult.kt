/*
 * Turns numeric send codes into a small set of results.
 */
package com.facebook.wearable.airship.api

enum class AirshipSendResult(val code: Int) {
  SUCCESS(0),
  QUEUE_ERROR(8195), // 0x2003
  UNKNOWN(0xFFFF);

  val isSuccess: Boolean
    get() = this == SUCCESS

  companion object {
    fun fromCode(code: Int): AirshipSendResult {
      // Any unlisted code, such as 5, becomes UNKNOWN rather than null.
      return entries.find { it.code == code } ?: UNKNOWN
    }
  }
}
