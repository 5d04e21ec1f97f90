/*
 * Shared lease that holds nothing: chain refuses every block and dispose does nothing.
 */
package com.facebook.wearable.airship.api

object NoOpAirshipLease : AirshipLease {
  override fun chain(block: () -> Unit): Boolean = false

  override fun dispose() {
    // noop
  }
}
