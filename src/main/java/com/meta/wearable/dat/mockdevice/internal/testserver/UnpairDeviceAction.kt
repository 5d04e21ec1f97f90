/*
 * Action that unpairs the given mock device through the kit fetched from the router on each call.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import com.meta.wearable.dat.mockdevice.api.MockDevice

internal class UnpairDeviceAction(private val router: MockDeviceTestRouter) :
    (MockDevice) -> Unit {
  override fun invoke(device: MockDevice) {
    router.mockDeviceKit.unpairDevice(device)
  }
}
