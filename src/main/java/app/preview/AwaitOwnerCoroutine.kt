package app.preview

import kotlinx.coroutines.CompletableDeferred

/**
 * Passes on the result of stateChannel.await() unchanged, typed Any?, so callers must cast it.
 */
internal suspend fun awaitOwnerCoroutine(stateChannel: CompletableDeferred<*>): Any? =
    stateChannel.await()
