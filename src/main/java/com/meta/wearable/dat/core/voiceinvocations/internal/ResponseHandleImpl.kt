package com.meta.wearable.dat.core.voiceinvocations.internal

import logging.Logger2
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.voiceinvocations.types.VoiceInvocationError
import com.meta.wearable.dat.core.voiceinvocations.types.actions.ResponseHandle
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implementation of ResponseHandle for sending responses to voice invocation requests.
 *
 * Ensures that only one response (success or failure) can be sent per request.
 * Invokes the provided callback to send the response.
 */
internal class ResponseHandleImpl(
    private val requestId: String,
    private val actionType: String,
    private val deviceIdentifier: DeviceIdentifier,
    private val sendResponseCallback: (requestId: String, success: Boolean, message: String?) -> Unit,
) : ResponseHandle {

  private val responseSent = AtomicBoolean(false)

  override suspend fun sendSuccess(message: String?): Boolean {
    return sendResponseInternal(success = true, message = message)
  }

  override suspend fun sendFailure(message: String?): Boolean {
    return sendResponseInternal(success = false, message = message)
  }

  // Returns false when a response was already sent or the callback failed.
  private fun sendResponseInternal(success: Boolean, message: String?): Boolean {
    // The flag is claimed before the callback runs, so repeated or concurrent calls get false. It
    // stays set even if the callback throws, so a failed send cannot be retried.
    if (!responseSent.compareAndSet(false, true)) {
      return false
    }

    try {
      sendResponseCallback(requestId, success, message)

      if (success) {
        // requestId is passed positionally into the interactionId field of the event.
        logVoiceInvocationResponseSuccess(deviceIdentifier, actionType, requestId)
      } else {
        // A failure response is always recorded as ACTION_FAILED, whatever the message.
        logVoiceInvocationError(
            deviceIdentifier,
            DatErrorAnalytics.fromDatError(VoiceInvocationError.ACTION_FAILED),
            actionType,
            requestId,
        )
      }
      return true
    } catch (e: Exception) {
      // Only Exception is caught; an Error thrown by the callback propagates.
      Logger2.error(TAG, "Failed to send response for request $e")
      return false
    }
  }

  companion object {
    private const val TAG = "ResponseHandleImpl"
  }
}
