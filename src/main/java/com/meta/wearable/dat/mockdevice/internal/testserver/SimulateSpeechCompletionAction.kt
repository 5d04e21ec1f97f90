/*
 * Tells the mock glasses' speech service to simulate that speech has completed.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import com.meta.wearable.dat.mockdevice.api.MockGlasses

internal val SimulateSpeechCompletionAction: (MockGlasses) -> Unit = { glasses ->
  glasses.services.speech.simulateCompletion()
}
