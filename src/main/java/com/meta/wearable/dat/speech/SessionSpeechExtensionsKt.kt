/*
 * Adds or removes the Speech capability on a DeviceSession, keyed by the Speech class.
 */
@file:JvmName("SessionSpeechExtensionsKt")

package com.meta.wearable.dat.speech

import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.DeviceSessionError

fun DeviceSession.addSpeech(
    configuration: SpeechConfiguration = SpeechConfiguration(),
): DatResult<Speech, DeviceSessionError> {
  // The factory is registered on every call and before the add, so addCapabilityByType has a
  // builder for Speech.
  registerCapabilityFactory(Speech::class, SpeechCapabilityFactory())
  return addCapabilityByType(Speech::class, configuration)
}

fun DeviceSession.removeSpeech(): DatResult<Unit, DeviceSessionError> =
    removeCapabilityByType(Speech::class)
