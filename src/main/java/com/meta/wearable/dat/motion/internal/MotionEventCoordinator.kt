/*
 * Drives the IMU capability over a channel that other coordinators may share. startStreaming sends
 * an add-capability request and keeps the requested rate; once the response reports the capability
 * active, a motion start is sent. stopStreaming sends a stop and then a remove, or defers the
 * removal while the add is still pending. All mutable state is guarded by lock, and channel sends
 * and callbacks run outside it. A channel error or close either hands off to bootstrapRetry while
 * an add is pending or shuts the coordinator down, and `closed` is never reset after that.
 */
package com.meta.wearable.dat.motion.internal

import android.annotation.SuppressLint
import android.util.Log
import com.meta.wearable.dat.core.internal.session.BootstrapRetryPermit
import com.meta.wearable.dat.core.internal.session.CapabilityBootstrapRetry
import com.meta.wearable.dat.core.internal.session.DwaCapabilityChannel
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.ImuSamplingRate
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionEventPayload
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionRequestPayload
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionStartRequest
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionStopRequest
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaEvent
import com.meta.wearable.dat.dwa.protos.DwaRequestBody
import com.meta.wearable.dat.dwa.protos.ResponseStatus
import com.meta.wearable.dat.motion.types.MotionSample
import com.meta.wearable.dat.motion.types.toSdk
import java.io.Closeable
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Coordinates the runtime lifecycle of the IMU capability over a shared [DwaCapabilityChannel].
 */
@SuppressLint(
    "AutoCloseableUse",
    "SingletonFieldNotNullifiedOnClear",
    "AvoidCreatingCoroutineScopesOnWearables",
    "AvoidVanillaCoroutineDispatcherOnWearables",
)
internal open class MotionEventCoordinator(
    private val sharedChannel: DwaCapabilityChannel,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
  companion object {
    private const val TAG = "DAT:Motion:MotionEventCoordinator"
  }

  /**
   * Starts at 0 and is read with incrementAndGet, so the first id ends in "-1".
   */
  private val messageIdCounter = AtomicLong(0)
  /**
   * Every message id includes this value, so responses to requests from other coordinators on the
   * same channel are dropped.
   */
  private val instanceId = UUID.randomUUID().toString().take(8)
  /**
   * Cancelled by markChannelDown (only on its first call) and by terminate.
   */
  private val coroutineScope = CoroutineScope(SupervisorJob() + dispatcher)
  private val bootstrapRetry = CapabilityBootstrapRetry(coroutineScope)

  /**
   * Guards every private var below.
   */
  private val lock = Any()
  private var closed = false // Set to true once the shared channel goes down or on terminate.
  /**
   * Non-null while this coordinator's handlers are registered; connect and reattemptBootstrap use
   * it to register only once.
   */
  private var callbackRegistration: Closeable? = null
  private var capabilityActive = false
  /**
   * True from sending add-capability until its response, a send failure, terminate or channel
   * down; while it is set, startStreaming sends no further add.
   */
  private var addCapabilityInFlight = false
  /**
   * Holds the most recent rate requested before activation; a later start overwrites it and a stop
   * clears it.
   */
  private var pendingStartAfterActivation: ImuSamplingRate? = null
  /**
   * Set when a stop arrives while the add is pending, so activation is followed by a remove
   * instead of a start.
   */
  private var pendingRemoveAfterActivation = false

  /**
   * The three callbacks are volatile so they can be set from any thread; they are always invoked
   * outside lock.
   */
  @Volatile var motionDataCallback: ((List<MotionSample>) -> Unit)? = null

  @Volatile var disconnectCallback: (() -> Unit)? = null

  @Volatile var responseCallback: ((success: Boolean) -> Unit)? = null

  init {
    // Registers and opens the channel at construction, so an instance is live before
    // startStreaming is called.
    connect()
  }

  /**
   * A second call returns early without reopening; sharedChannel.open() runs outside lock.
   */
  private fun connect() {
    synchronized(lock) {
      if (callbackRegistration != null) {
        return
      }
      callbackRegistration = registerSharedChannelCallbacks()
    }

    sharedChannel.open()
  }

  private fun registerSharedChannelCallbacks(): Closeable {
    // Drops responses whose id lacks this instance's prefix and events for other capabilities.
    return sharedChannel.registerCallbacks(
        responseCallback = { response ->
          if (isMotionResponse(response)) {
            handleDwaResponse(response)
          }
        },
        eventCallback = { event ->
          if (event.capability == Capability.CAPABILITY_IMU) {
            handleDwaEvent(event)
          }
        },
        errorCallback = { error -> handleChannelError(error) },
        closedCallback = { handleChannelClosed() },
    )
  }

  private fun handleChannelError(error: Exception) {
    Log.e(TAG, "Shared channel error", error)
    // Only a pending add can be retried; otherwise retry state is reset and the coordinator shuts
    // down.
    val addInFlight = synchronized(lock) { addCapabilityInFlight }
    val willRetry =
        bootstrapRetry.onChannelError(error, addInFlight) { permit -> reattemptBootstrap(permit) }
    if (willRetry) {
      return
    }
    bootstrapRetry.reset()
    val wasOpen = markChannelDown()
    if (wasOpen) {
      // Fires only on the first shutdown, because markChannelDown returns false once closed is
      // set.
      disconnectCallback?.invoke()
    }
  }

  private fun handleChannelClosed() {
    Log.i(TAG, "Shared channel closed")
    val addInFlight = synchronized(lock) { addCapabilityInFlight }
    // Unlike the error path, no reattempt action is passed here.
    val willRetry = bootstrapRetry.onChannelClosed(addInFlight)
    if (willRetry) {
      return
    }
    bootstrapRetry.reset()
    val wasOpen = markChannelDown()
    if (wasOpen) {
      disconnectCallback?.invoke()
    }
  }

  /**
   * Clears all state and returns whether this call was the first to close. Only that first call
   * closes the registration and cancels the scope. After terminate, closed is already true, so it
   * returns false and no disconnect callback fires.
   */
  private fun markChannelDown(): Boolean {
    val callbackRegistrationToClose: Closeable?
    val alreadyClosed: Boolean
    synchronized(lock) {
      alreadyClosed = closed
      closed = true
      capabilityActive = false
      addCapabilityInFlight = false
      pendingStartAfterActivation = null
      pendingRemoveAfterActivation = false
      callbackRegistrationToClose =
          if (!alreadyClosed) {
            callbackRegistration.also { callbackRegistration = null }
          } else {
            null
          }
    }

    // The registration is closed outside lock.
    callbackRegistrationToClose?.close()
    if (!alreadyClosed) {
      coroutineScope.cancel()
    }
    return !alreadyClosed
  }

  /**
   * Re-registers the handlers, reopens the channel and resends the add. Each stage rechecks closed
   * and addCapabilityInFlight under lock, because stop, terminate or a response can run between
   * stages. The callbackRegistration == null check keeps two retries from both registering.
   */
  private fun reattemptBootstrap(permit: BootstrapRetryPermit) {
    val registration: Closeable?
    synchronized(lock) {
      if (closed || !addCapabilityInFlight) {
        return
      }
      registration = callbackRegistration
      callbackRegistration = null
    }
    // The old registration is closed before a new one is made, so handlers are never registered
    // twice.
    registration?.close()

    var reopened = false
    synchronized(lock) {
      if (!closed && addCapabilityInFlight && callbackRegistration == null) {
        callbackRegistration = registerSharedChannelCallbacks()
        reopened = true
      }
    }
    if (!reopened) {
      return
    }
    sharedChannel.open()

    // No add is resent once the permit is no longer current.
    if (!permit.isCurrent()) {
      return
    }
    val stillReady =
        synchronized(lock) { !closed && addCapabilityInFlight && callbackRegistration != null }
    if (!stillReady) {
      return
    }
    if (!sharedChannel.sendAddCapability(Capability.CAPABILITY_IMU, generateMessageId())) {
      Log.e(TAG, "sendAddCapability(IMU) returned false on bootstrap retry")
      // Same failure handling as the first send in startStreaming.
      handleAddCapabilitySendFailure()
    }
  }

  /**
   * Returns false only when closed. An active capability gets a start at once. Otherwise the rate
   * is stored, and an add is sent only if none is pending. For example, calls with rate A and then
   * rate B before activation send one add and then a start with B. True is also returned when the
   * send fails, since that failure reaches responseCallback(false).
   */
  open fun startStreaming(rate: ImuSamplingRate): Boolean {
    Log.i(TAG, "startStreaming rate=$rate")
    var shouldAddCapability = false
    var startImmediately = false
    synchronized(lock) {
      if (closed) {
        Log.w(TAG, "startStreaming after channel down; ignoring")
        return false
      }
      if (capabilityActive) {
        startImmediately = true
      } else {
        pendingStartAfterActivation = rate
        pendingRemoveAfterActivation = false
        if (!addCapabilityInFlight) {
          addCapabilityInFlight = true
          shouldAddCapability = true
        }
      }
    }
    if (shouldAddCapability) {
      if (!sharedChannel.sendAddCapability(Capability.CAPABILITY_IMU, generateMessageId())) {
        Log.e(TAG, "sendAddCapability(IMU) returned false")
        handleAddCapabilitySendFailure()
      }
    } else if (startImmediately) {
      sendMotionStart(rate)
    }
    return true
  }

  /**
   * When the capability is active, a stop and then a remove are sent. When an add is pending, the
   * removal is deferred. Otherwise nothing is sent, and only the pending rate is cleared.
   */
  open fun stopStreaming() {
    Log.i(TAG, "stopStreaming")
    var startedStopping = false
    synchronized(lock) {
      if (closed) {
        return
      }
      pendingStartAfterActivation = null
      if (capabilityActive) {
        // Cleared before the remove response arrives, so a start right after this goes through
        // add-capability again.
        capabilityActive = false
        startedStopping = true
      } else if (addCapabilityInFlight) {
        pendingRemoveAfterActivation = true
      }
    }
    if (startedStopping) {
      sendMotionStop()
      if (!sharedChannel.sendRemoveCapability(Capability.CAPABILITY_IMU, generateMessageId())) {
        Log.e(TAG, "sendRemoveCapability(IMU) returned false")
      }
    }
  }

  open fun terminate() {
    Log.i(TAG, "terminate")
    // Cancel any pending bootstrap retry first.
    bootstrapRetry.reset()
    // Cancel in-flight callback dispatch before leaving the shared channel.
    coroutineScope.cancel()
    val callbackRegistrationToClose: Closeable?
    synchronized(lock) {
      closed = true
      pendingStartAfterActivation = null
      pendingRemoveAfterActivation = false
      addCapabilityInFlight = false
      capabilityActive = false
      callbackRegistrationToClose = callbackRegistration
      callbackRegistration = null
    }
    callbackRegistrationToClose?.close()
  }

  /**
   * Drops the pending start and reports false, so a start that never reached the device is seen as
   * failed.
   */
  private fun handleAddCapabilitySendFailure() {
    bootstrapRetry.reset()
    synchronized(lock) {
      addCapabilityInFlight = false
      pendingStartAfterActivation = null
      pendingRemoveAfterActivation = false
    }
    responseCallback?.invoke(false)
  }

  private fun sendMotionStart(rate: ImuSamplingRate) {
    val requestPayload =
        MotionRequestPayload.newBuilder()
            .setMotionStart(
                MotionStartRequest.newBuilder().setSamplingRate(rate),
            )
            .build()

    // The motion request is serialized to bytes as the capability payload; sendMotionStop builds
    // its body the same way.
    val dwaBody =
        DwaRequestBody.newBuilder().setCapabilityPayload(requestPayload.toByteString()).build()
    if (!sharedChannel.sendCapabilityRequest(
        Capability.CAPABILITY_IMU,
        dwaBody,
        generateMessageId(),
    )) {
      Log.e(TAG, "sendCapabilityRequest(IMU) returned false")
      responseCallback?.invoke(false)
    }
  }

  private fun sendMotionStop() {
    val requestPayload =
        MotionRequestPayload.newBuilder()
            .setMotionStop(MotionStopRequest.getDefaultInstance())
            .build()

    val dwaBody =
        DwaRequestBody.newBuilder().setCapabilityPayload(requestPayload.toByteString()).build()
    if (!sharedChannel.sendCapabilityRequest(
        Capability.CAPABILITY_IMU,
        dwaBody,
        generateMessageId(),
    )) {
      Log.e(TAG, "sendCapabilityRequest(IMU) returned false")
      responseCallback?.invoke(false)
    }
  }

  private fun handleDwaResponse(dwaResponse: DwaApiResponse) {
    if (dwaResponse.hasAddCapability()) {
      // Success needs both an OK status and the active flag set.
      val success =
          dwaResponse.status == ResponseStatus.RESPONSE_STATUS_OK &&
              dwaResponse.addCapability.active
      if (success) {
        Log.i(TAG, "Motion capability activated")
        bootstrapRetry.reset()
        val shouldRemove: Boolean
        val startRate: ImuSamplingRate?
        synchronized(lock) {
          addCapabilityInFlight = false
          // A stop received during activation takes precedence over the pending start.
          if (pendingRemoveAfterActivation) {
            pendingRemoveAfterActivation = false
            pendingStartAfterActivation = null
            capabilityActive = false
            shouldRemove = true
            startRate = null
          } else {
            capabilityActive = true
            shouldRemove = false
            startRate = pendingStartAfterActivation
            pendingStartAfterActivation = null
          }
        }
        if (shouldRemove) {
          if (!sharedChannel.sendRemoveCapability(Capability.CAPABILITY_IMU, generateMessageId())) {
            Log.e(TAG, "sendRemoveCapability(IMU) returned false")
          }
        } else if (startRate != null) {
          sendMotionStart(startRate)
        }
      } else {
        Log.e(TAG, "Motion capability activation failed: ${dwaResponse.error.message}")
        bootstrapRetry.reset()
        synchronized(lock) {
          addCapabilityInFlight = false
          pendingStartAfterActivation = null
          pendingRemoveAfterActivation = false
        }
        responseCallback?.invoke(false)
      }
    } else if (dwaResponse.hasRemoveCapability()) {
      // A remove response clears the active flag whatever its status and does not invoke
      // responseCallback.
      synchronized(lock) { capabilityActive = false }
    } else {
      // Start and stop replies are reported as success only when the status is OK.
      responseCallback?.invoke(dwaResponse.status == ResponseStatus.RESPONSE_STATUS_OK)
    }
  }

  private fun handleDwaEvent(dwaEvent: DwaEvent) {
    // Events with no payload, or with a payload that fails to parse, are logged and dropped.
    if (!dwaEvent.hasCapabilityEventPayload()) {
      Log.d(TAG, "Received Motion event without capability payload")
      return
    }

    val eventPayload =
        try {
          MotionEventPayload.parseFrom(dwaEvent.capabilityEventPayload)
        } catch (e: Exception) {
          Log.e(TAG, "Failed to parse IMU event payload", e)
          return
        }

    when {
      eventPayload.hasImuData() -> {
        // Each proto sample is converted with toSdk, and the whole batch goes to the callback as
        // one list.
        val samples = eventPayload.imuData.samplesList.map { it.toSdk() }
        motionDataCallback?.invoke(samples)
      }
      else -> {
        Log.d(TAG, "Received Motion event without data")
      }
    }
  }

  private fun isMotionResponse(response: DwaApiResponse): Boolean {
    // The prefix check includes instanceId, so it matches only ids made by this coordinator.
    return response.requestMessageId.startsWith("dat-motion-$instanceId-")
  }

  private fun generateMessageId(): String {
    val id = messageIdCounter.incrementAndGet()
    // With instanceId "abcd1234", the third id is "dat-motion-abcd1234-3".
    return "dat-motion-$instanceId-$id"
  }
}
