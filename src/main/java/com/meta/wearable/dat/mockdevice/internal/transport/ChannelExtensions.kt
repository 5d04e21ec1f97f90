package com.meta.wearable.dat.mockdevice.internal.transport

import com.facebook.wearable.datax.Error
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.TypedBuffer
import logging.Logger

/**
 * Extension function to safely send an error on a RemoteChannel. Any exception thrown by send() is
 * logged instead of propagated.
 */
fun RemoteChannel.trySend(error: Error) {
  // A closed or failing channel must not break the caller, so failures are only logged. The caller
  // cannot tell whether delivery happened.
  try {
    send(error)
  } catch (e: Exception) {
    Logger.w(
        "MockDeviceChannel",
        "Failed to send error on channel $id (likely closed): ${e.message}",
    )
  }
}

/**
 * Extension function to safely send a TypedBuffer on a RemoteChannel. Any exception thrown by
 * send() is logged instead of propagated.
 */
fun RemoteChannel.trySend(buffer: TypedBuffer) {
  // Same contract as the Error overload: any Exception from send is logged and swallowed.
  // Throwables that are not Exceptions still propagate.
  try {
    send(buffer)
  } catch (e: Exception) {
    Logger.w(
        "MockDeviceChannel",
        "Failed to send on channel $id (likely closed): ${e.message}",
    )
  }
}
