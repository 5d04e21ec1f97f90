package app.session

import app.chat.ChatState
import app.chat.RequestCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts the hands-free session that the wake phrase asked for: the heard command ([source], else
 * the query heard with the phrase) becomes [SessionController.pendingQuery], the session turns
 * active for its observers and the cue plays; the chat then asks that question as a heard one, or
 * listens for one when the phrase came alone. A start overtaken by a later session does nothing.
 */
class SessionStartTask(
    private val owner: SessionController,
    private val generation: Long,
    private val source: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (generation != owner.sessionGeneration || !owner.enabledFlow.value) return
            if (source != null) owner.pendingQuery = source
            owner.sessionActiveState.value = true
            owner.player.start()
            owner.chat?.run {
                if (owner.pendingQuery.isBlank()) startListening()
                // Asked as a heard question: the auto photo for a vision question, then the follow-up turns.
                else if (stateFlow.value == ChatState.IDLE) RequestCoroutine(this, owner.pendingQuery).let { job = this.scope.launch { it() } }
            }
        } finally {
            owner.started = false
        }
    }
}
