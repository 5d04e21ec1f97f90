/*
 * Pairs a device id with its display revision number and the last content bytes.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

internal data class DisplayRevisionState(
    val deviceId: String,
    val revision: Long,
    val content: ByteArray?,
)
