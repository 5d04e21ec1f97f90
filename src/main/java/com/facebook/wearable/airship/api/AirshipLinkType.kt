/*
 * Names link levels by short values, some of which are shared.
 */
package com.facebook.wearable.airship.api

enum class AirshipLinkType(val value: Short) {
  Always(1),
  Low(1),

  Medium(3),
  High(7),
  Charging(256),
  Never(0),
  Max(7);

  companion object {
    /**
     * Returns the first declared match, so 1 gives Always and 7 gives High; an unknown value gives
     * null.
     */
    fun getByValue(value: Short): AirshipLinkType? {
      return values().find { it.value == value }
    }
  }
}
