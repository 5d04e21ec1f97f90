/*
 * Holds one incoming request's method, path, content type and raw body.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

internal data class MockDeviceTestRequest(
    val method: String,
    val path: String,
    val contentType: String?,
    val body: ByteArray?,
)
