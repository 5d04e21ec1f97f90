/*
 * Route handler that ignores its request and always answers OK.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

internal val OkResponseRoute: (MockDeviceTestRequest) -> MockDeviceTestResponse = {
  MockDeviceTestResponse.ok()
}
