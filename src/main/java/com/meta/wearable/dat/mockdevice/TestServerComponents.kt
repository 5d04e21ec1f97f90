/*
 * Holds the test router together with the server that passes requests to it, so both are stopped
 * and reset together.
 */
package com.meta.wearable.dat.mockdevice

import com.meta.wearable.dat.mockdevice.internal.testserver.MockDeviceTestRouter
import com.meta.wearable.dat.mockdevice.internal.testserver.MockDeviceTestServer

internal class TestServerComponents(
    val router: MockDeviceTestRouter,
    val server: MockDeviceTestServer,
)
