package com.meta.wearable.dat.mockdevice.api.voiceinvocations

/** Voice invocations that the mock glasses send to the apps listening for them. */
public interface MockVoiceInvocationKit {
  public fun hasConnectedApps(): Boolean

  /** Returns the request id, or null when no app is connected. */
  public fun simulateIncompleteAction(): String?

  /** Returns the request id, or null when no app is connected. */
  public fun simulateLaunchAppAction(): String?
}
