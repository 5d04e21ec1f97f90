package app.glasses

import android.util.Log

/**
 * Stores the microphone guard for the given session and logs a warning when that fails.
 */
internal class MicrophoneGuardJob(
  private val manager: GlassesManager,
  private val session: GlassesSnapshot,
) {
  /**
   * Failures are only logged and not rethrown, so the caller carries on either way.
   */
  suspend fun run() {
    runCatching {
      // The stored guard is replaced by this snapshot whatever it held before.
      manager.settings.update {
        it.copy(micGuardFirmware = session.firmware ?: "", micGuardStrikes = session.strikes, micGuardAvoidSinceMs = session.avoidSinceMs ?: 0L)
      }
    }.onFailure { cause ->
      Log.w("GlassesManager", "Could not remember the microphone guard", cause)
    }
  }
}
