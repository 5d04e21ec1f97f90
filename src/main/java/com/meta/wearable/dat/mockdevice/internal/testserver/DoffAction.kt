/*
 * Stateless singleton action that calls doff on the mock device it receives.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import com.meta.wearable.dat.mockdevice.api.MockDevice

internal object DoffAction : (MockDevice) -> Unit {
  override fun invoke(device: MockDevice) {
    device.doff()
  }
}
