/*
 * Runs the input capability on a shared DWA channel. start() registers response, event, error and
 * close callbacks, sends an Add and arms a timeout; an Add response reporting active sends the
 * stored sources as an INPUT_START request and runs the success callback. Responses are matched to
 * their requests through message ids recorded under one lock, which also guards the activation
 * flags read by the stop, timeout and retry paths. A channel error or close during a pending
 * activation goes to a bootstrap retry helper that may re-register and resend the Add; otherwise
 * the caller's error or closed callback fires.
 */
package com.meta.wearable.dat.inputs.internal

import android.annotation.SuppressLint
import logging.Logger2
import com.meta.wearable.dat.core.internal.session.BootstrapRetryPermit
import com.meta.wearable.dat.core.internal.session.CapabilityBootstrapRetry
import com.meta.wearable.dat.core.internal.session.DwaCapabilityChannel
import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.DonState
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputEventPayload
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputRequestPayload
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputSource
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputStartRequest
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaEvent
import com.meta.wearable.dat.dwa.protos.DwaRequestBody
import com.meta.wearable.dat.dwa.protos.ErrorCode
import com.meta.wearable.dat.dwa.protos.ResponseStatus
import com.meta.wearable.dat.inputs.types.InputEvent
import com.meta.wearable.dat.inputs.types.InputsError
import com.meta.wearable.dat.inputs.types.inputStopRequest
import com.meta.wearable.dat.inputs.types.toSdkOrNull
import java.io.Closeable
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Drives the DWA input capability lifecycle against a [DwaCapabilityChannel].
 *
 * The coordinator registers its callbacks on start(), parses input events, and fans
 * them out to caller callbacks.
 */
@SuppressLint(
    "AutoCloseableUse",
    "AvoidCreatingCoroutineScopesOnWearables",
    "AvoidVanillaCoroutineDispatcherOnWearables",
    "SingletonFieldNotNullifiedOnClear",
)
/**
 * With the default activationTimeoutMs of 10_000, a start() that gets no active Add response
 * within 10 seconds ends with ACTIVATION_TIMEOUT.
 */
internal open class InputEventCoordinator(
    private val sharedChannel: DwaCapabilityChannel,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val activationTimeoutMs: Long = 10_000L,
) {
  /**
   * Volatile so the callbacks can be set from any thread and read on the channel's callback
   * threads; it only ever receives non-empty lists, after events that toSdkOrNull cannot map are
   * dropped.
   */
  @Volatile var inputEventsCallback: ((List<InputEvent>) -> Unit)? = null

  /**
   * Invoked right after INPUT_START is sent, before any response to it arrives.
   */
  @Volatile var activationSuccessCallback: (() -> Unit)? = null

  /**
   * Receives terminal failures: a denied or failed Add, a failed INPUT_START, or the activation
   * timeout.
   */
  @Volatile var activationFailureCallback: ((InputsError) -> Unit)? = null

  /**
   * Fires at most once per start(), and only when the close does not start a bootstrap retry.
   */
  @Volatile var channelClosedCallback: (() -> Unit)? = null

  /**
   * Fires only when the bootstrap retry helper does not start a retry for the error.
   */
  @Volatile var channelErrorCallback: ((Exception) -> Unit)? = null

  /** Kind of a tracked request, used to interpret its response. */
  enum class RequestKind {
    ADD_CAPABILITY,
    REMOVE_CAPABILITY,
    /**
     * Only ADD_CAPABILITY and INPUT_START failures fail the activation; INPUT_STOP and
     * REMOVE_CAPABILITY failures are only logged.
     */
    INPUT_START,
    INPUT_STOP,
  }

  /**
   * Guards every mutable field below; callbacks and channel sends run outside it, so the lock is
   * never held while the channel runs.
   */
  private val lock = Any()

  /** Supervised scope for the activation timeout and DON-state coroutines. */
  private var scope: CoroutineScope? = CoroutineScope(SupervisorJob() + dispatcher)

  /**
   * Non-null while callbacks are registered; start() and reattemptBootstrap() check it so only one
   * registration exists at a time.
   */
  private var callbackRegistration: Closeable? = null
  private var activationTimeoutJob: Job? = null
  /**
   * The scope is still non-null during construction, so the !! cannot throw here.
   */
  private val bootstrapRetry = CapabilityBootstrapRetry(scope!!)

  /** Outstanding request messageIds → kind, used to match responses. */
  private val pendingRequests = mutableMapOf<String, RequestKind>()

  /** Params kept for the INPUT_START frame sent once Add activation completes. */
  private var pendingStart: StartParams? = null

  /** Set once the channel-closed callback has fired, so it fires at most once per start(). */
  private var channelDown = false

  /** Whether an Add was issued and not yet undone; gates bootstrap retries and stop()'s cleanup. */
  private var addIssued = false

  /**
   * Set by an active Add response and cleared by stop, failure, a Remove response or terminate;
   * while true, channel errors and closes start no retry and the timeout does nothing.
   */
  private var capabilityActive = false

  /**
   * Cancelled when replaced; terminate() stops it by cancelling the whole scope.
   */
  private var donStateJob: Job? = null

  /** Registers callbacks on the shared channel if needed, then requests the input capability. */
  open fun start(sources: List<InputSource>, consumeBack: Boolean) {
    // State is set before the Add is sent, so even an immediate response finds pendingStart and
    // addIssued in place. A repeated start() reuses the registration but overwrites pendingStart
    // and rearms the timeout.
    synchronized(lock) {
      if (callbackRegistration == null) {
        callbackRegistration = registerCallbacks()
      }
      pendingStart = StartParams(sources = sources, consumeBack = consumeBack)
      channelDown = false
      addIssued = true
      startActivationTimeoutLocked()
    }
    sharedChannel.open()
    // trackedMessageId records the id before the send, so the response can always be matched.
    sharedChannel.sendAddCapability(
        Capability.CAPABILITY_INPUT,
        trackedMessageId(RequestKind.ADD_CAPABILITY),
    )
  }

  /**
   * Stops input delivery if the capability is active, then removes the capability if an
   * Add was issued.
   */
  open fun stop() {
    bootstrapRetry.reset()
    val wasActive: Boolean
    val wasIssued: Boolean
    synchronized(lock) {
      pendingStart = null
      cancelActivationTimeoutLocked()
      // The flags are read and cleared in one locked step, so a response or timeout arriving
      // concurrently already sees the stopped state.
      wasActive = capabilityActive
      capabilityActive = false
      wasIssued = addIssued
      addIssued = false
    }
    // No Add was issued; nothing to undo.
    if (!wasIssued) {
      return
    }
    // INPUT_STOP goes out only when the Add came back active, because only then could INPUT_START
    // have been sent; the Remove is sent in either case.
    if (wasActive) {
      val body =
          DwaRequestBody.newBuilder()
              .setCapabilityPayload(
                  InputRequestPayload.newBuilder()
                      .setInputStop(inputStopRequest())
                      .build()
                      .toByteString()
              )
              .build()
      sharedChannel.sendCapabilityRequest(
          Capability.CAPABILITY_INPUT,
          body,
          trackedMessageId(RequestKind.INPUT_STOP),
      )
    }
    sharedChannel.sendRemoveCapability(
        Capability.CAPABILITY_INPUT,
        trackedMessageId(RequestKind.REMOVE_CAPABILITY),
    )
  }

  /** Clears local state, cancels the scope and unregisters callbacks. */
  open fun terminate() {
    bootstrapRetry.reset()
    val registration =
        synchronized(lock) {
          capabilityActive = false
          addIssued = false
          pendingStart = null
          pendingRequests.clear()
          cancelActivationTimeoutLocked()
          donStateJob = null
          // With the scope null, a later start() arms no timeout and observeDonState() launches
          // nothing.
          scope?.cancel()
          scope = null
          callbackRegistration.also { callbackRegistration = null }
        }
    // Closed outside the lock, like every other channel call.
    registration?.close()
  }

  /**
   * Observes [deviceInfo] and calls [onDoff] when DON transitions into `DOFFED`.
   *
   * Does nothing after [terminate].
   */
  open fun observeDonState(deviceInfo: StateFlow<Device>, onDoff: () -> Unit) {
    // Read before launching so only a transition fires. Example: DONNED then DOFFED fires once; a
    // start value of DOFFED fires nothing until DON leaves DOFFED and returns to it.
    val initialState = deviceInfo.value.donState
    synchronized(lock) {
      // Only one observer runs at a time; a new call replaces the previous one.
      donStateJob?.cancel()
      donStateJob =
          scope?.launch {
            var lastState = initialState
            deviceInfo.map { it.donState }.distinctUntilChanged().collect { newState ->
              val doffed = lastState != DonState.DOFFED && newState == DonState.DOFFED
              lastState = newState
              if (doffed) {
                onDoff()
              }
            }
          }
    }
  }

  private fun registerCallbacks(): Closeable =
      sharedChannel.registerCallbacks(
          { response ->
            val kind = synchronized(lock) { pendingRequests.remove(response.requestMessageId) }
            // Shared transport sees every capability's responses; only ours drive
            // activation state here.
            if (kind != null) {
              handleResponse(response, kind)
            }
          },
          { event ->
            if (event.capability == Capability.CAPABILITY_INPUT) {
              handleEvent(event)
            }
          },
          ::handleChannelError,
          ::handleChannelClosed,
      )

  /**
   * The order of checks matters: an Add payload is judged by its active flag whatever the status,
   * a Remove payload always clears the flags, and an OK response without either payload, such as a
   * successful INPUT_START or INPUT_STOP, is ignored.
   */
  private fun handleResponse(response: DwaApiResponse, kind: RequestKind) {
    when {
      response.hasAddCapability() -> {
        if (response.addCapability.active) {
          val params: StartParams?
          synchronized(lock) {
            capabilityActive = true
            cancelActivationTimeoutLocked()
            // Taken and cleared under the lock, so INPUT_START is sent at most once per
            // activation; it is null when stop() or a failure already cleared it, and then nothing
            // is sent.
            params = pendingStart
            pendingStart = null
          }
          bootstrapRetry.reset()
          if (params != null) {
            sendInputStart(params)
          }
          activationSuccessCallback?.invoke()
        } else {
          val responseStatus = response.status
          val reason = response.error.code
          Logger2.error(
              TAG,
              "Inputs activation denied: status=$responseStatus code=$reason",
          )
          failActivation(activationErrorFor(response))
        }
      }
      response.hasRemoveCapability() -> {
        synchronized(lock) {
          capabilityActive = false
          addIssued = false
        }
      }
      response.status == ResponseStatus.RESPONSE_STATUS_OK -> Unit
      else -> {
        val reason = response.error.code
        Logger2.warn(TAG, "Inputs request failed: kind=$kind code=$reason")
        // A failed Add or INPUT_START fails the activation.
        if (kind == RequestKind.ADD_CAPABILITY || kind == RequestKind.INPUT_START) {
          // After a failed INPUT_START the added capability is undone with a Remove.
          if (kind == RequestKind.INPUT_START && synchronized(lock) { addIssued }) {
            sharedChannel.sendRemoveCapability(
                Capability.CAPABILITY_INPUT,
                trackedMessageId(RequestKind.REMOVE_CAPABILITY),
            )
          }
          failActivation(activationErrorFor(response))
        }
      }
    }
  }

  /**
   * Example: ERROR with PERMISSION_DENIED gives PERMISSION_DENIED and ERROR with any other code
   * gives COMMUNICATION_ERROR; UNSUPPORTED, or OK on an inactive Add, gives ACTIVATION_FAILED; any
   * other status gives COMMUNICATION_ERROR.
   */
  private fun activationErrorFor(response: DwaApiResponse): InputsError =
      when (response.status) {
        ResponseStatus.RESPONSE_STATUS_ERROR -> mapError(response.error.code)
        ResponseStatus.RESPONSE_STATUS_UNSUPPORTED,
        ResponseStatus.RESPONSE_STATUS_OK -> InputsError.ACTIVATION_FAILED
        else -> InputsError.COMMUNICATION_ERROR
      }

  private fun mapError(code: ErrorCode): InputsError =
      when (code) {
        ErrorCode.ERROR_CODE_PERMISSION_DENIED -> InputsError.PERMISSION_DENIED
        else -> {
          Logger2.warn(TAG, "Inputs transport error: code=${code.number}")
          InputsError.COMMUNICATION_ERROR
        }
      }

  /** Terminal activation failure; rolls back local activation state and notifies the caller. */
  private fun failActivation(error: InputsError) {
    // Sends nothing to the channel; callers that need the capability removed send the Remove
    // themselves.
    bootstrapRetry.reset()
    synchronized(lock) {
      capabilityActive = false
      addIssued = false
      pendingStart = null
      cancelActivationTimeoutLocked()
    }
    activationFailureCallback?.invoke(error)
  }

  private fun handleEvent(event: DwaEvent) {
    if (event.hasCapabilityEventPayload()) {
      // The try also covers the callback call, so an exception thrown by inputEventsCallback is
      // logged here and not propagated.
      try {
        val inputsPayload = InputEventPayload.parseFrom(event.capabilityEventPayload)
        if (inputsPayload.hasInputData()) {
          val events =
              inputsPayload.inputData.eventsList.mapNotNull { proto -> proto.toSdkOrNull() }
          if (events.isNotEmpty()) {
            inputEventsCallback?.invoke(events)
          }
        }
      } catch (exception: Exception) {
        Logger2.error(TAG, "Failed to parse input event payload: $exception")
      }
    }
  }

  private fun handleChannelError(error: Exception) {
    // A retry is only possible while an Add is outstanding and not yet active.
    val retrying = synchronized(lock) { addIssued && !capabilityActive }
    val retryStarted =
        bootstrapRetry.onChannelError(error, retrying) { permit -> reattemptBootstrap(permit) }

    if (!retryStarted) {
      channelErrorCallback?.invoke(error)
    }
  }

  private fun handleChannelClosed() {
    val retrying = synchronized(lock) { addIssued && !capabilityActive }
    // When the helper starts a retry, the close stays hidden from the caller.
    val retryStarted = bootstrapRetry.onChannelClosed(retrying)
    if (retryStarted) {
      return
    }

    bootstrapRetry.reset()
    fireChannelDownOnce()
  }

  private fun fireChannelDownOnce() {
    val fire =
        synchronized(lock) {
          // Only start() resets channelDown, so repeated closes between starts notify the caller
          // once.
          if (channelDown) false else true.also { channelDown = true }
        }
    if (fire) {
      Logger2.info(TAG, "Shared channel closed")
      channelClosedCallback?.invoke()
    }
  }

  private fun reattemptBootstrap(retryAttempt: BootstrapRetryPermit) {
    val closeable: Closeable? =
        synchronized(lock) {
          // The return inside the inline synchronized block leaves the whole method if activation
          // has already ended or succeeded.
          if (!addIssued || capabilityActive) return
          callbackRegistration.also { callbackRegistration = null }
        }
    closeable?.close()

    val issueAdd =
        synchronized(lock) {
          // State is checked again because it may have changed between the two locked sections,
          // and another attempt may have registered already.
          if (addIssued && !capabilityActive && callbackRegistration == null) {
            callbackRegistration = registerCallbacks()
            true
          } else {
            false
          }
        }

    if (issueAdd) {
      sharedChannel.open()
      // The Add is resent only if the permit is still current and, after open(), the flags still
      // show a pending activation.
      if (retryAttempt.isCurrent()) {
        val stillValid =
            synchronized(lock) { addIssued && !capabilityActive && callbackRegistration != null }
        if (stillValid) {
          sharedChannel.sendAddCapability(
              Capability.CAPABILITY_INPUT,
              trackedMessageId(RequestKind.ADD_CAPABILITY),
          )
        }
      }
    }
  }

  /**
   * Must be called with the lock held; the previous job is cancelled so timeouts never stack, and
   * nothing is launched after terminate().
   */
  private fun startActivationTimeoutLocked() {
    activationTimeoutJob?.cancel()
    activationTimeoutJob =
        scope?.launch {
          delay(activationTimeoutMs)
          onActivationTimeout()
        }
  }

  private fun cancelActivationTimeoutLocked() {
    activationTimeoutJob?.cancel()
    activationTimeoutJob = null
  }

  /** No success/failure response arrived in time; surface a terminal error so caller doesn't hang. */
  private fun onActivationTimeout() {
    // A null pendingStart means the activation already succeeded, failed or was stopped, so a late
    // timeout changes nothing. Otherwise a Remove is sent to undo an Add that may still complete.
    val notify: Boolean
    synchronized(lock) {
      notify =
          if (capabilityActive || pendingStart == null) {
            false
          } else {
            pendingStart = null
            addIssued = false
            true
          }
    }
    if (notify) {
      bootstrapRetry.reset()
      Logger2.warn(TAG, "Inputs activation timed out after ${activationTimeoutMs}ms")
      sharedChannel.sendRemoveCapability(
          Capability.CAPABILITY_INPUT,
          trackedMessageId(RequestKind.REMOVE_CAPABILITY),
      )
      activationFailureCallback?.invoke(InputsError.ACTIVATION_TIMEOUT)
    }
  }

  /** Sends the capability-scoped INPUT_START frame chosen by the caller. */
  private fun sendInputStart(params: StartParams) {
    // The sources and consumeBack flag come from the most recent start() call.
    val body =
        DwaRequestBody.newBuilder()
            .setCapabilityPayload(
                InputRequestPayload.newBuilder()
                    .setInputStart(
                        InputStartRequest.newBuilder()
                            .addAllSources(params.sources)
                            .setConsumeBack(params.consumeBack)
                    )
                    .build()
                    .toByteString()
            )
            .build()
    sharedChannel.sendCapabilityRequest(
        Capability.CAPABILITY_INPUT,
        body,
        trackedMessageId(RequestKind.INPUT_START),
    )
  }

  class StartParams(val sources: List<InputSource>, val consumeBack: Boolean)

  /** Mints and records a request messageId so its response can be matched to its kind. */
  private fun trackedMessageId(kind: RequestKind): String {
    /**
     * Random UUIDs keep ids unique across requests; an entry is removed only when its response
     * arrives or terminate() clears the map.
     */
    val id = UUID.randomUUID().toString()
    synchronized(lock) { pendingRequests[id] = kind }
    return id
  }

  companion object {
    private const val TAG = "DAT:Inputs:InputEventCoordinator"
  }
}
