/*
 * Turns a pairing failure into a bad-request response carrying the error's description, ignoring
 * the throwable.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import com.meta.wearable.dat.mockdevice.api.MockDeviceKitError

internal val PairDeviceErrorHandler: (MockDeviceKitError, Throwable?) -> MockDeviceTestResponse = { error, _ ->
  MockDeviceTestResponse.badRequest("failed to pair device: ${error.description}")
}
