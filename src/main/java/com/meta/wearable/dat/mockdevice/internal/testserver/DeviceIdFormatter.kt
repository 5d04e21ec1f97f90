/*
 * Wraps a mock device's identifier in double quotes, so an identifier abc becomes "abc".
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import com.meta.wearable.dat.mockdevice.api.MockDevice

internal val DeviceIdFormatter: (MockDevice) -> CharSequence = {
  "\"${it.deviceIdentifier}\""
}
