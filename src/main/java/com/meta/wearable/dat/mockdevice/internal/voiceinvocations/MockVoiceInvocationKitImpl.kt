/*
 * Forwards each voice invocation test call to a voice invocation service, logging the scenario
 * name before it is sent.
 */
package com.meta.wearable.dat.mockdevice.internal.voiceinvocations

import com.meta.wearable.dat.mockdevice.api.voiceinvocations.MockVoiceInvocationKit
import logging.Logger

/**
 * Implementation of [MockVoiceInvocationKit] that delegates to [VoiceInvocationService].
 *
 * Provides helper methods to simulate specific voice invocation scenarios for testing.
 */
internal class MockVoiceInvocationKitImpl(private val voiceInvocationService: VoiceInvocationService) :
    MockVoiceInvocationKit {

  /**
   * True while at least one channel is connected and not yet disconnected.
   */
  override fun hasConnectedApps(): Boolean = voiceInvocationService.hasConnectedClients()

  override fun simulateIncompleteAction(): String? {
    Logger.i(TAG, "Simulating incomplete action")
    // Returns null when no channel is connected; otherwise returns the random id generated for
    // this dispatch.
    return voiceInvocationService.sendIncompleteAction()
  }

  override fun simulateLaunchAppAction(): String? {
    Logger.i(TAG, "Simulating launch app action")
    return voiceInvocationService.sendLaunchAppAction()
  }

  companion object {
    private const val TAG = "MockVoiceInvocationKitImpl"
  }
}
