package app.session

import kotlinx.coroutines.CoroutineScope

/**
 * Starts the hands-free session that the wake phrase asked for: the heard command ([source], else
 * the query heard with the phrase) becomes [SessionController.pendingQuery], the session turns
 * active for its observers and the cue plays; the chat then answers that question, or listens for
 * one when the phrase came alone. A start overtaken by a later session does nothing.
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
            owner.chat?.run { if (owner.pendingQuery.isBlank()) startListening() else submitQuestion(owner.pendingQuery) }
        } finally {
            owner.started = false
        }
    }
}
