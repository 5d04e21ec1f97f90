/*
 * Exception that carries the response to send back for a rejected request.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

internal class InvalidHttpRequest(
    val response: MockDeviceTestResponse,
) : Exception()
