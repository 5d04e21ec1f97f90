/*
 * Moves pending analytics events from the local database to the configured endpoint as one JSON
 * POST per batch, either on demand or in a loop every 10 seconds. Both paths launch on the same
 * coroutine scope and call queryAndUploadEventsInternal, which hands the whole pending list to
 * uploadWithRetry. A 201 response marks the batch uploaded, a 400 marks it and then deletes
 * uploaded events, and any other status or an IOException retries the batch for up to three
 * attempts in total. backgroundJob keeps at most one loop running between start and stop calls.
 */
package com.meta.wearable.dat.core.internal.analytics

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.dat.core.internal.configuration.DatConfiguration
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URI
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.Logger
import org.json.JSONArray
import org.json.JSONObject

@TargetApi(Build.VERSION_CODES.Q)
internal class AnalyticsUploaderImpl(
    context: Context,
    private val database: AnalyticsDatabase,
    private val config: DatConfiguration = DatConfiguration.fromContext(context),
    coroutineContext: CoroutineContext = WearableDispatchers.io() + SupervisorJob(),
) : AnalyticsUploader {
  private val coroutineScope = CoroutineScope(coroutineContext)
  /**
   * Non-null only while a loop launched by startBackgroundChecking is live, and stop resets it so
   * that a later start can launch a new loop.
   */
  private var backgroundJob: Job? = null
  private var httpConnection: HttpURLConnection? = null

  internal constructor(
      context: Context,
      database: AnalyticsDatabase,
      httpConnection: HttpURLConnection,
      config: DatConfiguration = DatConfiguration.fromContext(context),
      coroutineContext: CoroutineContext = WearableDispatchers.io() + SupervisorJob(),
  ) : this(context, database, config, coroutineContext) {
    this.httpConnection = httpConnection
  }

  /**
   * Uses the connection given to the secondary constructor if there is one, and otherwise opens a
   * new one for the endpoint URL; the cast requires an http or https URL.
   */
  internal fun createConnection(): HttpURLConnection {
    return httpConnection ?: URI.create(config.analyticsEndpointUrl).toURL().openConnection() as HttpURLConnection
  }

  /**
   * Returns at once, and the upload can run at the same time as a pass of the background loop.
   */
  override fun queryAndUploadEvents() {
    coroutineScope.launch { queryAndUploadEventsInternal() }
  }

  override fun startBackgroundChecking() {
    if (backgroundJob != null) {
      Logger.debug(TAG, "Background checking already started")
      return
    }
    // Each round uploads and then waits, so the 10 s gap runs from the end of one pass; cancelling
    // interrupts the delay and ends the loop.
    backgroundJob = coroutineScope.launch {
      while (isActive) {
        queryAndUploadEventsInternal()
        delay(BACKGROUND_CHECK_INTERVAL_MS)
      }
    }
    Logger.debug(TAG, "Started background checking for analytic events")
  }

  override fun stopBackgroundChecking() {
    backgroundJob?.cancel()
    backgroundJob = null
    Logger.debug(TAG, "Stopped background checking for analytic events")
  }

  private fun queryAndUploadEventsInternal() {
    try {
      val pendingEvents = database.getPendingEvents()
      if (pendingEvents.isEmpty()) {
        Logger.debug(TAG, "No pending events to upload")
        return
      }
      Logger.debug(TAG, "Found ${pendingEvents.size} pending events to upload")
      // The first try counts as attempt 1, which is what makes MAX_RETRY_ATTEMPTS the total number
      // of tries.
      uploadWithRetry(pendingEvents, 1)
    } catch (e: Exception) {
      // A JSONException from malformed eventData is not an IOException, so it escapes
      // uploadWithRetry and ends here without any retry.
      Logger.error(TAG, "Failed to query pending events from database: ${e.localizedMessage}", e)
    }
  }

  /**
   * retryCount is the attempt that just failed: attempts 1 and 2 lead to another try, and attempt
   * 3 leads to the warning.
   */
  private fun retryIfNeeded(events: List<AnalyticsEventEntry>, retryCount: Int) {
    if (retryCount < MAX_RETRY_ATTEMPTS) {
      val nextAttempt = retryCount + 1
      Logger.debug(TAG, "Retrying upload (Attempt $nextAttempt of $MAX_RETRY_ATTEMPTS)")
      // The retry runs in the caller's coroutine with no delay, and the caller waits for it.
      uploadWithRetry(events, nextAttempt)
    } else {
      Logger.warn(TAG, "Failed to upload events after $MAX_RETRY_ATTEMPTS attempts")
    }
  }

  internal fun uploadWithRetry(events: List<AnalyticsEventEntry>, retryCount: Int) {
    var connection: HttpURLConnection? = null
    try {
      // Open connection
      connection = createConnection()
      connection.requestMethod = "POST"
      connection.setRequestProperty("Content-Type", "application/json")
      connection.doOutput = true
      connection.connectTimeout = CONNECT_TIMEOUT_MS
      connection.readTimeout = READ_TIMEOUT_MS

      // Construct payload and upload
      val payload = JSONObject()
      connection.outputStream.use { outputStream ->
        payload.put(
            "events",
            JSONArray().apply {
              events.forEach { event ->
                put(
                    JSONObject().apply {
                      put("event_name", event.eventName)
                      // eventData must hold JSON object text, and the parse happens while the
                      // output stream is open.
                      put("event_data", JSONObject(event.eventData))
                    },
                )
              }
            },
        )
        val payloadString = payload.toString()
        outputStream.write(payloadString.toByteArray())
      }

      // Ensure upload succeeded
      val responseCode = connection.responseCode
      // Only 201 counts as success, so a 200 reply takes the retry path.
      if (responseCode == HttpURLConnection.HTTP_CREATED) {
        Logger.debug(TAG, "Successfully uploaded events: $events")
        // Mark uploaded events in local cache
        database.markEventsAsUploaded(events)
      } else {
        Logger.warn(TAG, "Failed to upload events payload: $payload")
        Logger.warn(TAG, "Failed to upload events, response code: $responseCode")
        Logger.warn(TAG, "Failed to upload events: $events, response code: $responseCode")
        // A 400 reply means that retrying the same payload would fail again, so the batch is
        // dropped instead.
        if (responseCode == HttpURLConnection.HTTP_BAD_REQUEST) {
          // Remove malformed events from local cache.
          database.markEventsAsUploaded(events)

          // Clean up uploaded events.
          database.deleteUploadedEvents()
        } else {
          // Retry upload on failure
          retryIfNeeded(events, retryCount)
        }
      }
    } catch (e: IOException) {
      Logger.error(TAG, "Failed to upload events: $events", e)
      retryIfNeeded(events, retryCount)
    } finally {
      connection?.disconnect()
    }
  }

  private companion object {
    const val TAG = "AnalyticsUploader"
    const val CONNECT_TIMEOUT_MS = 30_000
    const val READ_TIMEOUT_MS = 30_000
    const val MAX_RETRY_ATTEMPTS = 3
    const val BACKGROUND_CHECK_INTERVAL_MS = 10_000L
  }
}
