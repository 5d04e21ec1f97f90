package com.meta.wearable.dat.core.internal.analytics

import android.annotation.TargetApi
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.dat.core.internal.configuration.DatConfiguration
import com.meta.wearable.dat.core.internal.registration.RegistrationUtil
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.internal.bind.JsonTreeWriter
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import logging.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The public method of this class are thread-safe to call.
 *
 * The internal methods and variables are thread safe to call
 * but calling multiple internal methods in multiple threads is not,
 * use 'synchronized' to synchronize the access.
 *
 * Event tracking to analytics, events are first written to memory and then flushed to database.
 * Once events are in database, they are uploaded to analytics endpoint.
 */
@TargetApi(29)
object Analytics {
  internal var database: AnalyticsDatabase? = null
  internal var uploader: AnalyticsUploader? = null

  internal const val KEY_EVENT_NAME = "event_name"
  internal const val KEY_EVENT_DATA = "event_data"

  internal const val KEY_THIRD_PARTY_WDC_APPLICATION_ID = "third_party_wdc_application_id"
  internal const val KEY_THIRD_PARTY_APP_NAME = "third_party_app_name"
  internal const val KEY_THIRD_PARTY_APP_BUNDLE_ID = "third_party_app_bundle_id"
  internal const val KEY_THIRD_PARTY_APP_BUNDLE_VERSION = "third_party_app_bundle_version"
  internal const val KEY_THIRD_PARTY_APP_PUBLIC_KEY_SHA = "third_party_app_public_key_sha"
  internal const val KEY_EVENT_SESSION_UUID = "third_party_app_session_uuid"
  internal const val KEY_EVENT_SESSION_START_TIME = "third_party_app_session_start_time"
  internal const val KEY_EVENT_REQUEST_UUID = "event_request_uuid"
  internal const val KEY_EVENT_REQUEST_TIME = "event_request_time"

  internal const val KEY_MWDAT_VERSION = "mwsdk_version"
  internal const val KEY_DEVICE_OS = "device_os"
  internal const val KEY_DEVICE_MODEL = "device_model"
  internal const val KEY_DEVICE_OS_VERSION = "device_os_version"
  internal const val KEY_IS_DEV_MODE = "is_dev_mode"

  private val gson = Gson()

  @Volatile private var analyticsScope: CoroutineScope? = null
  @Volatile private var isInitialized: Boolean = false

  @Volatile private var configuration: DatConfiguration? = null
  @Volatile private var appContext: Context? = null

  private const val TAG = "Analytics"

  @Volatile private var isDevModeProvider: () -> Boolean = { false }

  internal val startedActivities = AtomicInteger(0)
  private var activityCallbacks: Application.ActivityLifecycleCallbacks? = null

  private val bufferLock = Object()
  internal val eventCount: AtomicInteger = AtomicInteger(0)
  internal val eventBuffer: MutableList<JSONObject> = mutableListOf()

  private const val EVENT_BATCH_SIZE = 4

  /**
   * Initializes analytics system with the given configuration, if analytics is disabled in dat
   * configuration, it will not do anything.
   *
   * It is safe to call the other public methods without initialization, they will just early exit
   * if not initialized or analytics is not enabled.
   *
   * If this function is called twice without shutdown being called first, no action is taken.
   */
  internal fun initialize(
      context: Context,
      config: DatConfiguration,
      database: AnalyticsDatabase = AnalyticsDatabaseImpl(context),
      uploader: AnalyticsUploader = AnalyticsUploaderImpl(context, database, config),
      shouldSetupObservers: Boolean = true,
      coroutineContext: CoroutineContext = WearableDispatchers.io() + SupervisorJob(),
  ) {
    // A second call is a no-op until shutdown clears the flag, even when the new config differs.
    if (isInitialized) {
      Logger.w(TAG, "Analytics is already initialized")
      return
    }
    this.appContext = context.applicationContext
    this.configuration = config
    // Set after configuration, so isAnalyticsEnabled never reads a null configuration while this
    // is true. A disabled config still counts as initialized.
    isInitialized = true
    if (!config.analyticsEnabled) {
      Logger.i(TAG, "Analytics is disabled")
      return
    }
    this.database = database
    this.uploader = uploader
    this.analyticsScope = CoroutineScope(coroutineContext)
    if (shouldSetupObservers) {
      uploader.startBackgroundChecking()
    }

    // Setup lifecycle observer after database is ready
    setupLifecycleObserver(requireNotNull(this.appContext))

    // Starts an upload pass at once instead of waiting for the first flush.
    uploader.queryAndUploadEvents()
  }

  private fun setupLifecycleObserver(context: Context) {
    // Only an Application can register activity callbacks. Without them there is no background
    // flush, and events flush only when a batch fills or on shutdown.
    val application = context.applicationContext as? Application
    if (application == null) {
      Logger.w(TAG, "Context is not an Application, skipping lifecycle observer")
      return
    }

    val callbacks =
        object : Application.ActivityLifecycleCallbacks {
          override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

          override fun onActivityStarted(activity: Activity) {
            startedActivities.incrementAndGet()
          }

          override fun onActivityResumed(activity: Activity) {}

          override fun onActivityPaused(activity: Activity) {}

          override fun onActivityStopped(activity: Activity) {
            // Reaches 0 when the last started activity stops. For example, A starts (1), B starts
            // (2), A stops (1), B stops (0) and a flush runs.
            if (startedActivities.updateAndGet { if (it > 0) it - 1 else 0 } == 0) {
              // App backgrounded - flush all pending events
              Logger.i(TAG, "App backgrounded - flushing analytics buffer")
              flushEvents()
            }
          }

          override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

          override fun onActivityDestroyed(activity: Activity) {}
        }
    activityCallbacks = callbacks

    application.registerActivityLifecycleCallbacks(callbacks)
  }

  private fun removeLifecycleObserver(context: Context?) {
    val callbacks = activityCallbacks
    if (callbacks != null) {
      (context?.applicationContext as? Application)?.unregisterActivityLifecycleCallbacks(callbacks)
    }
    activityCallbacks = null
    // Reset so a later initialize starts counting from zero.
    startedActivities.set(0)
  }

  internal fun setIsDevModeProvider(provider: () -> Boolean) {
    isDevModeProvider = provider
  }

  /*
   Check if analytics is initialized and enabled in the configuration.
  */
  fun isAnalyticsEnabled(): Boolean {
    if (!isInitialized) {
      return false
    }

    // Non-null here because initialize sets configuration before isInitialized, and shutdown
    // clears isInitialized first.
    return requireNotNull(configuration).analyticsEnabled
  }

  /*
   Check that analytics has been initialized correctly.
  */
  fun isInitialized(): Boolean = isInitialized

  /**
   * Generic method for logging any AnalyticsEvent
   *
   * @param event The AnalyticsEvent to log
   */
  internal fun <T> logEvent(event: AnalyticsEvent<T>) {
    if (!isAnalyticsEnabled()) {
      return
    }

    val eventJson: JSONObject
    try {
      // Conversion runs outside bufferLock, so a slow serialization does not block other loggers.
      eventJson = eventToJsonObject(event)
    } catch (e: JSONException) {
      Logger.e(TAG, "JSON error while logging event: ${e.localizedMessage}", e)
      return
    } catch (e: Exception) {
      Logger.e(TAG, "Failed to log event: ${e.localizedMessage}", e)
      return
    }

    synchronized(bufferLock) {
      eventBuffer.add(eventJson)
      // Every fourth buffered event triggers a flush. flushEvents takes bufferLock again on this
      // thread, which is fine because Java monitors are reentrant.
      if (eventCount.incrementAndGet() >= EVENT_BATCH_SIZE) {
        flushEvents()
      }
    }
  }
  /**
   * Convert AnalyticsEvent to JSONObject using Gson for data serialization
   *
   * @param event The AnalyticsEvent to convert
   * @return JSONObject holding the event name and the event data
   */
  @Throws(JSONException::class)
  internal fun eventToJsonObject(event: AnalyticsEvent<*>): JSONObject {
    // Serialize the event map into a Gson tree
    val map = event.toMap()
    val jsonTree: JsonElement
    if (map == null) {
      jsonTree = JsonNull.INSTANCE
    } else {
      val writer = JsonTreeWriter()
      gson.toJson(map, map.javaClass, writer)
      // get() throws IllegalStateException when an array or object was left open. It is caught in
      // logEvent and the event is dropped.
      jsonTree = writer.get()
    }
    // Round-trips through a string to turn the Gson tree into an org.json object. For a null map
    // the text is "null", which JSONObject rejects with JSONException, so logEvent drops such an
    // event.
    val eventJsonObject = JSONObject(jsonTree.toString())

    val configuration = requireNotNull(configuration)

    // The UUID and time are taken when the event is converted, not when it is flushed or stored.
    val eventUuid = UUID.randomUUID().toString()
    val eventTime = System.currentTimeMillis()

    val requestJson = JSONObject()
    // The result has the shape {"event_name": ..., "event_data": {payload plus the keys below}}.
    // put replaces values, so these keys overwrite payload entries with the same name.
    requestJson.put(KEY_EVENT_NAME, event.eventName)

    // Add supported attributes to extras
    eventJsonObject.put(KEY_EVENT_REQUEST_UUID, eventUuid)
    eventJsonObject.put(KEY_EVENT_REQUEST_TIME, eventTime)
    eventJsonObject.put(KEY_EVENT_SESSION_UUID, configuration.thirdPartySessionUuid)
    eventJsonObject.put(KEY_EVENT_SESSION_START_TIME, configuration.thirdPartySessionStartTime)
    eventJsonObject.put(KEY_THIRD_PARTY_WDC_APPLICATION_ID, configuration.thirdPartyWdcApplicationId)
    eventJsonObject.put(KEY_THIRD_PARTY_APP_BUNDLE_ID, configuration.thirdPartyAppId)
    eventJsonObject.put(KEY_THIRD_PARTY_APP_NAME, configuration.thirdPartyAppName)
    eventJsonObject.put(KEY_THIRD_PARTY_APP_BUNDLE_VERSION, configuration.thirdPartyAppVersion)
    eventJsonObject.put(KEY_THIRD_PARTY_APP_PUBLIC_KEY_SHA, RegistrationUtil.thirdPartyAppPublicKeyHash())
    eventJsonObject.put(KEY_MWDAT_VERSION, configuration.mwdatVersion)
    eventJsonObject.put(KEY_DEVICE_OS, configuration.deviceOs)
    eventJsonObject.put(KEY_DEVICE_MODEL, configuration.deviceModel)
    eventJsonObject.put(KEY_DEVICE_OS_VERSION, configuration.deviceOsVersion)
    // Read per event. shutdown resets the provider to return false.
    eventJsonObject.put(KEY_IS_DEV_MODE, isDevModeProvider())

    requestJson.put(KEY_EVENT_DATA, eventJsonObject)

    return requestJson
  }

  /**
   * Flush all buffered events to database.
   * If uploadImmediately is true, also triggers immediate upload.
   */
  internal fun flushEvents(uploadImmediately: Boolean = false): Job? {
    if (!isAnalyticsEnabled()) {
      return null
    }

    val eventsToUpload: JSONArray
    // The buffer is copied and cleared under the lock, so events logged while storage runs go into
    // a fresh buffer.
    synchronized(bufferLock) {
      if (eventBuffer.isEmpty()) {
        // An empty buffer launches no job and returns null.
        return null
      }

      eventsToUpload = JSONArray(eventBuffer)
      eventBuffer.clear()
      eventCount.set(0)
    }

    return requireNotNull(analyticsScope).launch {
      try {
        val storedCount = requireNotNull(database).storeEvents(eventsToUpload)
        // -1 is treated as a failed store.
        if (storedCount != -1L) {
          Logger.i(TAG, "Successfully stored $storedCount events in database")
          if (uploadImmediately) {
            requireNotNull(uploader).queryAndUploadEvents()
          }
        } else {
          Logger.e(TAG, "Failed to store events in database")
          // Restore events to buffer so they are not lost
          synchronized(bufferLock) {
            // Failed events are appended after any logged during the store, so buffer order can
            // differ from logging order. The count is set to the full size, which can already be 4
            // or more; the next logEvent then flushes.
            for (i in 0 until eventsToUpload.length()) {
              val event = eventsToUpload.getJSONObject(i)
              eventBuffer.add(event)
            }
            eventCount.set(eventBuffer.size)
          }
        }
      } catch (e: Exception) {
        Logger.e(TAG, "Exception while storing events in database: ${e.localizedMessage}", e)
        // Same restore as the -1 path, so no event is lost on an exception either.
        synchronized(bufferLock) {
          for (i in 0 until eventsToUpload.length()) {
            val event = eventsToUpload.getJSONObject(i)
            eventBuffer.add(event)
          }
          eventCount.set(eventBuffer.size)
        }
      }
    }
  }

  internal fun getEventBufferSize(): Int {
    if (!isAnalyticsEnabled()) {
      return 0
    }

    synchronized(bufferLock) {
      return eventBuffer.size
    }
  }

  internal fun shutdown() {
    flushEvents(uploadImmediately = true)?.let { job -> runBlocking { job.join() } }

    removeLifecycleObserver(appContext)

    uploader?.stopBackgroundChecking()
    uploader = null

    analyticsScope?.cancel()
    analyticsScope = null

    database?.close()
    database = null

    // After this, public calls return early until initialize runs again.
    isInitialized = false
    configuration = null
    appContext = null
    isDevModeProvider = { false }
  }
}
