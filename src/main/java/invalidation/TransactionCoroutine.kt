/*
 * Runs the block only when the context carries a Room TransactionElement; otherwise throws
 * IllegalStateException.
 */
package invalidation

import androidx.room.TransactionElement
import kotlinx.coroutines.CoroutineScope

suspend fun <R> CoroutineScope.transactionCoroutine(block: suspend () -> R): R {
    coroutineContext[TransactionElement]
        ?: error("Expected a TransactionElement in the CoroutineContext but none was found.")
    return block()
}
