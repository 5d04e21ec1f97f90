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
      // The stored value is replaced by this session whatever it held before.
      manager.statusSource.update { session }
    }.onFailure { cause ->
      Log.w("GlassesManager", "Could not remember the microphone guard", cause)
    }
  }
}
