package com.meta.wearable.dat.core.voiceinvocations

import logging.Logger

import android.annotation.SuppressLint
import android.content.Intent

import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.selectors.DeviceSelector
import com.meta.wearable.dat.core.types.DatException
import com.meta.wearable.dat.core.voiceinvocations.internal.VoiceInvocationsStreamImpl
import com.meta.wearable.dat.core.voiceinvocations.internal.isValidCaller
import com.meta.wearable.dat.core.voiceinvocations.types.VoiceInvocationError

import kotlinx.coroutines.CoroutineDispatcher

private const val TAG = "DAT:VOICEINVOCATIONS"

fun isVoiceInvocationsIntent(intent: Intent): Boolean = isValidCaller(intent)

/**
 * Starts a voice invocations stream for handling AI action requests.
 *
 * Returns [VoiceInvocationsStream] even if starting it fails; the startup failure is logged.
 *
 * @param deviceSelector Strategy for selecting which device to use for the stream
 * @param dispatcher Dispatcher the stream runs on
 * @return the started VoiceInvocationsStream
 */
@SuppressLint("AutoCloseableUse")
fun Wearables.startVoiceInvocationsStream(
    deviceSelector: DeviceSelector,
    dispatcher: CoroutineDispatcher = WearableDispatchers.io(),
): VoiceInvocationsStream {
  val impl =
      VoiceInvocationsStreamImpl(
          context,
          deviceManager,
          deviceSelector,
          dispatcher,
      )
  // A failed start is only logged, and the stream is still returned. A failure whose exception is
  // not a DatException throws IllegalStateException here instead.
  impl.start().exceptionOrNull()?.let { exception ->
    val dex =
        exception as? DatException
            ?: throw IllegalStateException("Failed DatResult must contain a DatException")
    // The cast assumes every start failure carries a VoiceInvocationError. Any other error type
    // throws ClassCastException.
    val error = dex.error as VoiceInvocationError
    Logger.log(TAG, "VoiceInvocationsStream auto-start failed: ${error.description}")
  }
  return impl
}
