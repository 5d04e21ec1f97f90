package app.ui3

import S0.t0_2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach

/**
 * Drains [source]. For every signal it clears [t0_2.b] and calls [q0.n_2.a]
 * when the set read under [q0.n_2.c] is non-empty. The channel is cancelled
 * once the loop ends or fails.
 */
class PurchaseCollector(
    private val source: Channel<Unit>,
) {
    suspend fun run() {
        // Suspends until the channel closes.
        source.consumeEach {
            // The flag is cleared for every signal, even when nothing is dispatched.
            t0_2.b.set(false)
            val healthy = synchronized(q0.n_2.c) {
                q0.n_2.j.h
                    ?.takeIf { it.h() }
            }
            // q0.n_2.a runs outside the lock, so it does not hold q0.n_2.c.
            if (healthy != null) {
                q0.n_2.a()
            }
        }
    }
}
