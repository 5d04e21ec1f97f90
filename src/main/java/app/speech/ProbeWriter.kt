/*
 * Polls every 25 ms until the monitor reports a route to a named device, then returns true.
 */
package app.speech

import kotlinx.coroutines.delay

internal class ProbeWriter(
    private val monitor: AudioRouteMonitor,
) {
    suspend fun run(): Boolean {
        while (!monitor.isRoutedToNamedDevice()) {
            delay(25L)
        }
        return true
    }
}
