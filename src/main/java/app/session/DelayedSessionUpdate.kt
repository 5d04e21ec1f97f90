/*
 * Serves as a coroutine body that waits 800 ms, stores the given state as the controller's pending
 * query, then asks the controller to start a session with no source, which startSession may still
 * refuse.
 */
package app.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedSessionUpdate(
    private val controller: SessionController,
    private val pendingState: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(800L)
        controller.pendingQuery = pendingState
        controller.startSession(null)
    }
}
