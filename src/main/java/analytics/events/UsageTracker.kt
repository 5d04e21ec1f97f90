/*
 * Records usage events only while consent is true. Each event is serialized to JSON and queued on
 * a bounded channel, tagged with the current consent generation; a coroutine on the IO dispatcher
 * drains the channel. Consent is stored in shared preferences, and null in the flow means no
 * choice has been made yet. One lock guards the session id, the seen-event set and the last open
 * time. setConsent resets all three, then logs the change and opens a new session if consent was
 * enabled.
 */
package analytics.events

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.SystemClock
import analytics.events.AnalyticsEvents.EVENT_SCHEMA
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.OkHttpClient
import org.json.JSONObject

class UsageTracker(app: Application, scope: CoroutineScope) {

    /**
     * The IO coroutine reads this without the lock while setConsent writes it under the lock,
     * hence volatile.
     */
    @Volatile
    private var generation = 0
    private var currentCall: Call? = null
    private var lastOpenTime = 0L

    private val preferences = app.getSharedPreferences("belvito.usage", Context.MODE_PRIVATE)
    private val consentState = MutableStateFlow<Boolean?>(
        if (preferences.contains("consent")) preferences.getBoolean("consent", false) else null,
    )
    val consent: StateFlow<Boolean?> = consentState.asStateFlow()
    private val client = OkHttpClient.Builder()
        .callTimeout(4, TimeUnit.SECONDS)
        .retryOnConnectionFailure(false)
        .build()
    private val lock = Any()
    private var sessionId = UUID.randomUUID().toString()
    private val seenEvents = LinkedHashSet<String>()
    /**
     * Capacity is 64, and track ignores the result of trySend, so events that arrive while the
     * channel is full are dropped.
     */
    private val queue = Channel<Pending>(64)

    init {
        scope.launch(Dispatchers.IO) {
            for (pending in queue) {
                // Events queued before the last consent change are dropped.
                if (pending.generation != generation) continue
            }
        }
    }

    fun onAppForeground() = synchronized(lock) {
        if (consentState.value != true) return@synchronized
        val now = SystemClock.elapsedRealtime()
        val last = lastOpenTime
        // A new session starts only after 30 minutes. For example, last at 1,000,000 ms and now at
        // 2,000,000 ms gives 1,000,000 < 1,800,000, so it returns.
        if (last != 0L && now - last < 30 * 60 * 1000) return@synchronized
        lastOpenTime = now
        sessionId = UUID.randomUUID().toString()
        seenEvents.clear()
        // The nested synchronized in track re-enters the same monitor, which JVM locks allow.
        track("app_open", "foreground")
    }

    fun track(event: String, dimension: String) = synchronized(lock) {
        if (consentState.value != true) return@synchronized
        // An event missing from EVENT_SCHEMA yields an empty set, so every dimension for it is
        // rejected.
        if (dimension !in EVENT_SCHEMA[event].orEmpty()) return@synchronized
        val installation = preferences.getString("installation", null) ?: UUID.randomUUID().toString()
            .also { preferences.edit().putString("installation", it).apply() }
        val body = JSONObject()
            .put("id", UUID.randomUUID().toString())
            .put("installation", installation)
            .put("session", sessionId)
            .put("version", "1.13.3")
            .put("android", Build.VERSION.SDK_INT)
            .put("event", event)
            .put("dimension", dimension)
            .put("consent", "usage-v1")
            .toString()
        queue.trySend(Pending(generation, body))
    }

    fun trackOnce(event: String, dimension: String) = synchronized(lock) {
        // The pair is marked seen before track checks the schema, so a pair that track rejects
        // also stays blocked until the next session or consent change.
        if (consentState.value != true || !seenEvents.add("$event:$dimension")) return@synchronized
        track(event, dimension)
    }

    fun setConsent(source: String, enabled: Boolean) {
        synchronized(lock) {
            // Incremented under the lock, so no concurrent track call can enqueue with the old
            // value once consent changes.
            generation += 1
            currentCall?.cancel()
            consentState.value = enabled
            preferences.edit().putBoolean("consent", enabled).remove("installation").apply()
            seenEvents.clear()
            sessionId = UUID.randomUUID().toString()
            // Zero lets the following onAppForeground pass the 30-minute check and log app_open.
            lastOpenTime = 0
        }
        if (enabled) {
            track("consent_enabled", source)
            onAppForeground()
        }
    }

}
