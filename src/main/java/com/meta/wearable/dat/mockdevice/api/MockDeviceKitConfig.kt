/*
 * Holds the starting registration and permission states, both defaulting to true.
 */
package com.meta.wearable.dat.mockdevice.api

public data class MockDeviceKitConfig(
    val initiallyRegistered: Boolean = true,
    val initialPermissionsGranted: Boolean = true,
)
