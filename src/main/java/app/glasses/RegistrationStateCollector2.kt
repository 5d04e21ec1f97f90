package app.glasses

import app.preview.StreamController
import kotlinx.coroutines.flow.first

/**
 * Suspends until the stream hub's streaming state first reads false and returns that value.
 */
internal class RegistrationStateCollector2(private val streams: StreamController) {
  /**
   * The returned value is always false; returns at once if the first value read is false.
   */
  suspend fun run() = streams.streamingState.first { !it }
}
