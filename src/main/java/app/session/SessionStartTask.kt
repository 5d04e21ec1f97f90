package app.session

import kotlinx.coroutines.CoroutineScope

/**
 * One hands-free session, started by the wake phrase under [generation]: a cue, then the
 * conversation, asked at once when the phrase came with a [source] command. The session ends when
 * the conversation does, unless another has started meanwhile.
 */
class SessionStartTask(
    private val controller: SessionController,
    private val generation: Long,
    private val source: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (generation != controller.sessionGeneration) return
            controller.sessionActiveState.value = true
            controller.player.start()
            controller.connectionManager.converse(source)
            if (generation == controller.sessionGeneration) controller.endSession()
        } finally {
            controller.started = false
        }
    }
}
