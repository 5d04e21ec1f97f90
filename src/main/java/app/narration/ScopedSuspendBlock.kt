/*
 * Invokes the given suspend block directly; the receiver scope goes unused.
 */
package app.narration

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.scopedSuspendBlock(block: suspend () -> Unit) {
    block()
}
