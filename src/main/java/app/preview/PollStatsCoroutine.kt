/*
 * Every second, after a one-second initial wait, publishes the RTMP client's counter to latencyMs
 * and the seconds elapsed since backoffMs to retryCount, until cancelled.
 */
package app.preview

import app.rtmp.RtmpPublisher
import kotlinx.coroutines.delay

internal suspend fun pollStatsCoroutine(owner: StreamController, publisher: RtmpPublisher) {
    delay(1000)
    while (true) {
        val stats = publisher.rtmpClient.stats
        owner.latencyMs.value = stats.counter.get()
        if (owner.backoffMs > 0) {
            // Integer division truncates, so 5500 ms elapsed gives 5.
            owner.retryCount.value = ((System.currentTimeMillis() - owner.backoffMs) / 1000).toInt()
        }
        kotlinx.coroutines.delay(1000)
    }
}
