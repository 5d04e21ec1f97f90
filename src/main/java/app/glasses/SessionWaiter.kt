package app.glasses

import kotlinx.coroutines.delay

class SessionWaiter(private val owner: GlassesManager) {
    suspend fun waitForSession(): Boolean {
        // Polls every 100 ms with no timeout. It returns only once deviceSession is set, and
        // otherwise runs until cancelled.
        while (owner.deviceSession == null) {
            delay(100)
        }
        return true
    }
}
