package app.glasses

import app.locale2.LocaleHelper
import ca.weltatec.belvito.R
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.types.DonState
import com.meta.wearable.dat.core.types.LinkState
import java.util.Locale
import kotlinx.coroutines.delay

/**
 * Runs when a [DeviceSession] stops: clears the session from GlassesManager and decides whether,
 * and after how long, to relink.
 *
 * Unprompted ends soon after the glasses' Bluetooth microphone opened count as strikes against the
 * firmware; other unprompted ends step through a growing relink delay.
 */
class SessionEndHandler(
    private val owner: GlassesManager,
    private val session: DeviceSession,
    private val timestamp: Long
) {
    suspend fun handle() {
        // Brief debounce; act only if this session is still the current one.
        delay(100L)
        if (owner.deviceSession !== session) return // New session has taken over
        owner.releaseAll()
        owner.deviceSession = null
        owner.deviceFlow.value = null
        owner.setupPrompt.value = null

        // With relinking off, no relink is planned. Only the service state is set to false.
        if (!owner.autoReconnect) {
            GlassesServiceStarter.updateServiceState(owner.app, false)
            return
        }
        // An end during linking or camera start turns relinking off instead of scheduling a
        // relink.
        if (owner.linkInProgress || owner.cameraStarting) {
            owner.autoReconnect = false
            owner.reconnectJob?.cancel()
            GlassesServiceStarter.updateServiceState(owner.app, false)
            return
        }

        // User input within five seconds before the end means the end was not spontaneous.
        val requestedAt = owner.requestedCameraId
        // The gap must be 0 to 5000 ms inclusive. A stamp later than timestamp, or no stamp,
        // counts as no press.
        val pressedRecently = requestedAt
            ?.let { timestamp - it in 0L..<5001L }
            ?: false
        val ended = System.currentTimeMillis()
        val cache = owner.firmwareCache
        // Remember whether the firmware was already flagged before this end, so the notice below
        // prints only once.
        val wasTripped = synchronized(cache) { cache.lastFailureTime != null }
        // This is milliseconds since lastSuccessTime, read before the strike check can clear it.
        // It is used only in the logged lifetime.
        val lastWeek = synchronized(cache) { cache.lastSuccessTime?.let { ended - it } }
        val unprompted = owner.cameraReady && !pressedRecently
        val reconnect = owner.shouldReconnect
        // An unprompted end within five seconds of the microphone opening is a strike; two strikes
        // flag the firmware, and the flag expires after fourteen days.
        val isStrike = synchronized(cache) {
            val failAt = cache.lastFailureTime
            // 1_209_600_000 ms is fourteen days. An expired flag also zeroes the strike count.
            if (failAt != null && ended - failAt >= 1_209_600_000L) {
                cache.count = 0
                cache.lastFailureTime = null
            }
            val startedAt = cache.lastSuccessTime
            // Strikes count only while reconnecting. Clearing lastSuccessTime means one microphone
            // opening yields at most one strike.
            if (startedAt != null && unprompted && reconnect) {
                val lifetime = ended - startedAt
                if (lifetime in 0L..<5001L) {
                    cache.lastSuccessTime = null
                    cache.count++
                    if (cache.count >= 2 && cache.lastFailureTime == null) {
                        cache.lastFailureTime = ended
                    }
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
        if (isStrike) {
            // For example, 3400 ms logs as "3.4".
            val lifetime = String.format(Locale.US, "%.1f", (lastWeek ?: 0L) / 1000.0)
            val strikes = synchronized(cache) { cache.count }
            owner.logMessage(
                "Glasses ended the link $lifetime s after their Bluetooth microphone opened " +
                    "(strike ${minOf(strikes, 2)} of 2)"
            )
            if (synchronized(cache) { cache.lastFailureTime != null } && !wasTripped) {
                owner.logMessage(
                    "Glasses microphone ends the link on this firmware. Belvito will listen " +
                        "with the phone microphone while linked."
                )
            }
            owner.publishFirmwareState()
            owner.firmwareTracker.reset()
            // While cache.active is set, the relink waits 60 s instead of 5 s.
            owner.stopRequested = synchronized(cache) { cache.active }
            owner.scheduleReconnect(if (owner.stopRequested) 60_000L else 5000L)
            return
        }

        // Unprompted ends shortly after the last action step the relink delay up: 20 s, 60 s, then 5 min.
        val tracker = owner.firmwareTracker
        val sinceAction = timestamp - owner.lastActionTime
        // The tracker restarts after a gap of more than 3 minutes only before the third end. From
        // then on, every such end waits 5 minutes until a prompted end resets it.
        val retry = if (unprompted && sinceAction <= 120_000L) {
            if (tracker.endCount < 3) {
                val lastEnd = tracker.lastEndAt
                if (lastEnd != null && timestamp - lastEnd > 180_000L) {
                    tracker.reset()
                }
            }
            tracker.lastEndAt = timestamp
            // Counts consecutive ends within 2 s of the last action; one slower end zeroes it.
            // Three in a row set firmwareFailure.
            val rapidEnds = if (sinceAction <= 2000L) tracker.rapidEndCount + 1 else 0
            tracker.rapidEndCount = rapidEnds
            val ends = tracker.endCount + 1
            tracker.endCount = ends
            RetryDecision(
                when (ends) {
                    1 -> 20_000L
                    2 -> 60_000L
                    else -> 300_000L
                },
                rapidEnds >= 3,
                ends >= 2
            )
        } else {
            // Prompted ends, or ends long after the last action, clear both counters.
            tracker.reset()
            RetryDecision(20_000L, false, false)
        }

        if (retry.firmwareFailure) {
            owner.activeGlassesId?.let { owner.firmwareFailure = Pair(it.toString(), owner.lastFirmwareInfo) }
            owner.logMessage("Three device-ended sessions within 2 seconds of STARTING")
            owner.resetFirmwareSession()
        } else if (owner.cameraReady && !pressedRecently) {
            owner.logMessage("Device ended the session without user input; relinking in ${retry.retryMs / 1000} seconds")
            if (retry.keepsEnding) owner.reportError(LocaleHelper.localizeContext(owner.app).getString(R.string.error_session_keeps_ending), DeveloperModeState.SESSION_KEEPS_ENDING)
            owner.scheduleReconnect(retry.retryMs)
        } else {
            // Glasses still connected and worn are taken to be held by another app.
            val record = owner.linkedDevices.value.firstOrNull { it.identifier == owner.activeGlassesId }
            val info = record?.device
            if (info != null && info.linkState == LinkState.CONNECTED && info.donState == DonState.DONNED) {
                owner.logMessage("Glasses taken by Meta AI or another app; relinking in 20 seconds")
                // 60_000 / 3 = 20 s, matching the logged delay.
                owner.scheduleReconnect(60_000L / 3)
            } else {
                val backoff = owner.nextBackoffDelay()
                // From the third attempt on, the error is reported, but the backoff is still
                // scheduled.
                if (owner.reconnectAttempts >= 3) {
                    owner.reportError(LocaleHelper.localizeContext(owner.app).getString(R.string.error_could_not_reconnect), DeveloperModeState.NOT_LINKED)
                }
                owner.scheduleReconnect(backoff)
            }
        }
    }
}
