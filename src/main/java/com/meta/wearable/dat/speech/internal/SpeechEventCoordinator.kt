/*
 * Drives one speech session over a shared capability channel. connect registers channel callbacks,
 * opens the channel and sends an AddCapability request. startListening then sends a speech start
 * request, and its reply moves the coordinator to LISTENING, after which transcription, error and
 * completion events go to the public callbacks. All incoming traffic enters through
 * registerSharedChannelCallbacks, which filters it and routes it to handleResponse, handleEvent,
 * handleChannelError or handleChannelClosed. coordinatorState and callbackRegistration are shared
 * between caller threads and channel callbacks, so they change only under lock, while channel
 * calls and callbacks run outside it.
 */
package com.meta.wearable.dat.speech.internal

import android.annotation.SuppressLint
import android.util.Log
import com.meta.wearable.dat.core.internal.session.BootstrapRetryPermit
import com.meta.wearable.dat.core.internal.session.CapabilityBootstrapRetry
import com.meta.wearable.dat.core.internal.session.DwaCapabilityChannel
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechEventPayload
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechRequestPayload
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechResponsePayload
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechStartRequest
import com.meta.wearable.dat.dwa.protos.AddCapabilityRequest
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaEvent
import com.meta.wearable.dat.dwa.protos.DwaRequestBody
import com.meta.wearable.dat.dwa.protos.ErrorCode
import com.meta.wearable.dat.dwa.protos.RemoveCapabilityRequest
import com.meta.wearable.dat.dwa.protos.ResponseStatus
import com.meta.wearable.dat.speech.types.SpeechError
import com.meta.wearable.dat.speech.types.TranscriptionResult
import java.io.Closeable
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Coordinates speech event flow over the shared DWA capability channel.
 *
 * This class handles:
 * - Registering with the shared channel for CAPABILITY_SPEECH
 * - Formatting and sending SpeechRequestPayload
 * - Parsing SpeechEventPayload and dispatching to callbacks
 * - State machine transitions (idle → listening → idle)
 * - Channel lifecycle management
 */
@SuppressLint(
    "SingletonFieldNotNullifiedOnClear",
    "AvoidVanillaCoroutineDispatcherOnWearables",
    "AvoidCreatingCoroutineScopesOnWearables",
    "AutoCloseableUse",
)
/**
 * The dispatcher is only used to build coroutineScope, whose SupervisorJob keeps one failed child
 * from cancelling its siblings; that scope is handed to bootstrapRetry.
 */
internal class SpeechEventCoordinator(
    private val sharedChannel: DwaCapabilityChannel,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

  /** Callback for transcription results */
  public var transcriptionCallback: ((TranscriptionResult) -> Unit)? = null

  /** Callback for speech start responses (success and error paths) */
  public var startResponseCallback: ((success: Boolean, locale: String) -> Unit)? = null

  /** Callback for recognition completion */
  public var completionCallback: (() -> Unit)? = null

  /** Callback for errors */
  public var errorCallback: ((errorCode: Int, message: String) -> Unit)? = null

  /** Callback for device disconnection */
  public var deviceDisconnectedCallback: (() -> Unit)? = null

  /** Callback for AddCapability response (for bootstrap flow) */
  public var addCapabilityResponseCallback: ((success: Boolean) -> Unit)? = null

  /**
   * The state alone decides how input is read: handleResponse picks AddCapability or speech-start
   * handling from it, and handleEvent drops events in IDLE and AWAITING_ADD_CAPABILITY and accepts
   * error and completion events only in LISTENING.
   */
  private enum class CoordinatorState {
    IDLE, // Ready to receive
    AWAITING_ADD_CAPABILITY, // AddCapability request sent, awaiting response
    AWAITING_START_RESPONSE, // Speech start request sent, awaiting status
    LISTENING, // Transcriptions can be received
  }

  private val lock = Any() // Lock object for state transition atomicity

  // State protected by lock
  private var coordinatorState: CoordinatorState = CoordinatorState.IDLE

  /**
   * Set when callbacks are registered and cleared on teardown; connect treats non-null as already
   * connected, startListening refuses with DEVICE_DISCONNECTED when it is null, and the channel
   * handlers ignore close and error signals once it is null.
   */
  private var callbackRegistration: Closeable? = null

  /**
   * The random UUID makes the prefix unique to this instance, which lets isSpeechResponse
   * recognise replies to this instance's own requests.
   */
  private val messageIdPrefix: String = "speech-${UUID.randomUUID()}-"
  private val messageIdCounter: AtomicLong = AtomicLong(0)

  private val coroutineScope = CoroutineScope(SupervisorJob() + dispatcher)
  private val bootstrapRetry = CapabilityBootstrapRetry(coroutineScope)

  /**
   * The counter is incremented before use, so the first id ends in "-1" and the second in "-2";
   * AtomicLong keeps ids distinct across threads.
   */
  private fun generateMessageId(): String = "$messageIdPrefix${messageIdCounter.incrementAndGet()}"

  /**
   * The registration and handshake flag are snapshotted under lock, then bootstrapRetry is
   * consulted outside it; pendingAddCapability tells it whether the close interrupted the
   * AddCapability handshake, and a false return leads to full teardown.
   */
  private fun handleChannelClosed() {
    Log.i(TAG, "Shared channel closed")
    val (hasRegistration, pendingAddCapability) =
        synchronized(lock) {
          (callbackRegistration != null) to (coordinatorState == CoordinatorState.AWAITING_ADD_CAPABILITY)
        }
    // A null registration means a teardown already ran, so reporting a disconnect here would
    // report it a second time.
    if (!hasRegistration) {
      Log.d(TAG, "Ignoring stale shared channel close after deregistration")
      return
    }
    if (!bootstrapRetry.onChannelClosed(pendingAddCapability)) {
      bootstrapRetry.reset()
      val oldRegistration = synchronized(lock) {
        val oldRegistration = callbackRegistration
        callbackRegistration = null
        coordinatorState = CoordinatorState.IDLE
        oldRegistration
      }
      // Closing and the callback happen after the lock is released, so neither runs while the lock
      // is held.
      oldRegistration?.close()
      deviceDisconnectedCallback?.invoke()
    }
  }

  /**
   * Follows the same flow as handleChannelClosed, except bootstrapRetry also receives the error
   * and a lambda that runs reattemptBootstrap with the permit it passes in.
   */
  private fun handleChannelError(error: Exception) {
    Log.e(TAG, "Shared channel error", error)
    val (hasRegistration, pendingAddCapability) =
        synchronized(lock) {
          (callbackRegistration != null) to (coordinatorState == CoordinatorState.AWAITING_ADD_CAPABILITY)
        }
    if (!hasRegistration) {
      Log.d(TAG, "Ignoring stale shared channel error after deregistration")
      return
    }
    if (!bootstrapRetry.onChannelError(error, pendingAddCapability) { permit ->
          reattemptBootstrap(permit)
        }) {
      bootstrapRetry.reset()
      val oldRegistration = synchronized(lock) {
        val oldRegistration = callbackRegistration
        callbackRegistration = null
        coordinatorState = CoordinatorState.IDLE
        oldRegistration
      }
      oldRegistration?.close()
      deviceDisconnectedCallback?.invoke()
    }
  }

  private fun handleEvent(event: DwaEvent) {
    // The state is read once, and the later checks use this snapshot, so an event arriving in
    // AWAITING_START_RESPONSE reaches the transcription branch but not the error or completion
    // branches.
    val state = synchronized(lock) { coordinatorState }
    if (state == CoordinatorState.IDLE || state == CoordinatorState.AWAITING_ADD_CAPABILITY) {
      Log.d(TAG, "Received event in $state state, ignoring")
      return
    }

    // Parse capability_event_payload → SpeechEventPayload
    if (!event.hasCapabilityEventPayload()) {
      Log.d(TAG, "Received DwaEvent without capability payload, ignoring")
      return
    }

    // The raw capability payload bytes are parsed again as SpeechEventPayload; a parse failure
    // yields null.
    val payload = parseEventPayload(event.capabilityEventPayload.toByteArray())
    if (payload == null) {
      // parseEventPayload already logged the specific error
      return
    }

    if (!payload.hasSpeechEvent()) {
      Log.d(TAG, "Received SpeechEventPayload without speech event, ignoring")
      return
    }

    val speechEvent = payload.speechEvent

    // Handle transcription events
    if (speechEvent.hasTranscription()) {
      // Transcriptions are forwarded in both AWAITING_START_RESPONSE and LISTENING and never
      // change the state.
      val transcription = speechEvent.transcription
      transcriptionCallback?.invoke(
          TranscriptionResult(
              text = transcription.text,
              isFinal = transcription.isFinal,
              confidence = transcription.confidence,
          )
      )
      return
    }

    // Handle error events — only valid from LISTENING (mid-session errors).
    if (speechEvent.hasError()) {
      if (state != CoordinatorState.LISTENING) {
        Log.d(TAG, "Received error event in $state state, ignoring")
        return
      }
      val error = speechEvent.error

      // Legacy sentinel: firmware sends SpeechError(errorCode=-2) to signal
      // normal completion.
      if (error.errorCode == -2) {
        Log.i(TAG, "Legacy completion sentinel (errorCode=-2) from older firmware; treating as normal completion")
        synchronized(lock) { coordinatorState = CoordinatorState.IDLE }
        completionCallback?.invoke()
        return
      }

      Log.e(TAG, "Speech error: code=${error.errorCode}, message=${error.message}")
      // Always transition to IDLE on error.
      synchronized(lock) { coordinatorState = CoordinatorState.IDLE }
      // The state is already IDLE when errorCallback runs, so a handler can call startListening
      // again at once.
      errorCallback?.invoke(error.errorCode, error.message)
      return
    }

    // Handle completion event — only valid from LISTENING.
    if (speechEvent.hasCompletion()) {
      if (state != CoordinatorState.LISTENING) {
        Log.d(TAG, "Received completion event in $state state, ignoring")
        return
      }
      Log.i(TAG, "Speech session completed")
      // As with errors, IDLE is set before completionCallback so a new session can be started from
      // inside the callback.
      synchronized(lock) { coordinatorState = CoordinatorState.IDLE }
      completionCallback?.invoke()
      return
    }
  }

  private fun handleResponse(response: DwaApiResponse) {
    // Responses are not matched to a request id here; whatever state is current decides whether
    // the reply is read as an AddCapability or a speech-start answer.
    val state = synchronized(lock) { coordinatorState }

    // Match based on state
    when (state) {
      CoordinatorState.AWAITING_ADD_CAPABILITY -> {
        Log.i(TAG, "Received AddCapability response: status=${response.status}")

        // Leaving AWAITING_ADD_CAPABILITY before any callback makes a repeated reply fall into the
        // else branch. bootstrapRetry is reset because the handshake got an answer.
        synchronized(lock) { coordinatorState = CoordinatorState.IDLE }
        bootstrapRetry.reset()

        if (response.status == ResponseStatus.RESPONSE_STATUS_OK &&
            response.hasAddCapability() &&
            response.addCapability.active) {
          Log.i(TAG, "Speech AddCapability response: active=true")
          addCapabilityResponseCallback?.invoke(true)
          return
        }

        // For example, status OK with active=false gives ERROR_CODE_CAPABILITY_UNAVAILABLE and
        // "AddCapability returned active=false"; a response with an error field uses that code and
        // message; anything else gives -1 and "AddCapability failed".
        val addCapabilityInactive = response.status == ResponseStatus.RESPONSE_STATUS_OK &&
            response.hasAddCapability() &&
            !response.addCapability.active
        // Do not retry on active=false; expose the failure to the caller instead.
        val message = when {
          addCapabilityInactive -> "AddCapability returned active=false"
          response.hasError() -> response.error.message
          else -> "AddCapability failed"
        }
        val code = when {
          addCapabilityInactive -> ErrorCode.ERROR_CODE_CAPABILITY_UNAVAILABLE.number
          response.hasError() -> response.error.code.number
          else -> -1
        }
        Log.e(TAG, "AddCapability failed: $message")
        addCapabilityResponseCallback?.invoke(false)
        errorCallback?.invoke(code, message)
        // The registration is cleared only if still present, so when terminate already took it,
        // neither close nor deviceDisconnectedCallback runs here.
        val registrationToClose = synchronized(lock) {
          val registration = callbackRegistration
          if (registration != null) {
            callbackRegistration = null
          }
          registration
        }
        if (registrationToClose != null) {
          registrationToClose.close()
          deviceDisconnectedCallback?.invoke()
        }
      }

      CoordinatorState.AWAITING_START_RESPONSE -> {
        Log.i(TAG, "Received speech start response: status=${response.status}")

        // Determine success/failure
        val success =
            if (response.status == ResponseStatus.RESPONSE_STATUS_OK &&
                response.hasCapabilityResponsePayload()) {
              // Success needs status OK, a payload that parses, and a speechStart field; for
              // example, status OK with unparseable bytes is a failure reported with code -1
              // unless the response carries an error.
              val speechResponse =
                  parseResponsePayload(response.capabilityResponsePayload.toByteArray())
              speechResponse != null && speechResponse.hasSpeechStart()
            } else {
              false
            }

        // Update state first
        synchronized(lock) {
          // The state is updated before any callback, so callbacks already see LISTENING or IDLE.
          coordinatorState =
              if (success) CoordinatorState.LISTENING else CoordinatorState.IDLE
        }

        // Then invoke callbacks
        if (!success) {
          val errorCode = if (response.hasError()) response.error.code.number else -1
          val errorMessage =
              if (response.hasError()) response.error.message
              else "Speech start failed (status=${response.status})"
          Log.e(TAG, "Speech start failed: code=$errorCode, message=$errorMessage")
          errorCallback?.invoke(errorCode, errorMessage)
        }

        // Extract locale from successful response
        val locale = if (success) {
          // The payload is parsed a second time only to read the locale; a missing value becomes
          // an empty string.
          parseResponsePayload(response.capabilityResponsePayload.toByteArray())
            ?.speechStart?.locale ?: ""
        } else ""
        startResponseCallback?.invoke(success, locale)
      }

      else -> {
        // IDLE and LISTENING land here, so replies such as the one to RemoveCapability are only
        // logged.
        Log.d(TAG, "Received response in unexpected state: $state, ignoring")
      }
    }
  }

  /**
   * Either test suffices: a reply to one of this instance's message ids, or any response tagged
   * CAPABILITY_SPEECH even with a foreign id.
   */
  private fun isSpeechResponse(response: DwaApiResponse): Boolean {
    return response.requestMessageId.startsWith(messageIdPrefix) ||
        response.capability == Capability.CAPABILITY_SPEECH
  }

  /**
   * Any exception is logged and turned into null, so malformed bytes drop a single event instead
   * of propagating into the channel callback.
   */
  private fun parseEventPayload(data: ByteArray): SpeechEventPayload? {
    return try {
      SpeechEventPayload.parseFrom(data)
    } catch (e: Exception) {
      Log.e(TAG, "Failed to parse SpeechEventPayload", e)
      null
    }
  }

  private fun parseResponsePayload(data: ByteArray): SpeechResponsePayload? {
    return try {
      SpeechResponsePayload.parseFrom(data)
    } catch (e: Exception) {
      Log.e(TAG, "Failed to parse SpeechResponsePayload", e)
      null
    }
  }

  /**
   * Acts only while the handshake is still pending; it swaps in a fresh registration under lock
   * before reopening, then closes the old one outside the lock.
   */
  private fun reattemptBootstrap(permit: BootstrapRetryPermit) {
    val oldCallbackRegistration: Closeable?

    synchronized(lock) {
      if (coordinatorState != CoordinatorState.AWAITING_ADD_CAPABILITY) {
        return
      }

      oldCallbackRegistration = this.callbackRegistration
      this.callbackRegistration = registerSharedChannelCallbacks()
    }
    oldCallbackRegistration?.close()

    try {
      sharedChannel.open()
    } catch (error: Exception) {
      // State is torn down and failure reported only when permit.isCurrent() is true; otherwise
      // the method returns without touching state.
      if (permit.isCurrent()) {
        Log.e(TAG, "Failed to re-open shared channel during bootstrap retry", error)
        bootstrapRetry.reset()
        val registrationToClose = synchronized(lock) {
          val registration = this.callbackRegistration
          this.callbackRegistration = null
          coordinatorState = CoordinatorState.IDLE
          registration
        }
        registrationToClose?.close()
        errorCallback?.invoke(-1, "Failed to open shared channel")
        deviceDisconnectedCallback?.invoke()
      }
      return
    }

    if (!permit.isCurrent()) {
      return
    }

    // Rechecked after open because a response, channel error or terminate may have changed the
    // state or cleared the registration while the channel was opening.
    val shouldSendRequest = synchronized(lock) {
      coordinatorState == CoordinatorState.AWAITING_ADD_CAPABILITY &&
        this.callbackRegistration != null
    }
    if (shouldSendRequest) {
      sendAddCapabilityRequest()
    }
  }

  private fun registerSharedChannelCallbacks(): Closeable {
    // Each registration applies the same filters: responses pass through isSpeechResponse, events
    // must be tagged CAPABILITY_SPEECH, and errors and closes are forwarded unfiltered.
    return sharedChannel.registerCallbacks(
        responseCallback = { response ->
          if (isSpeechResponse(response)) {
            handleResponse(response)
          }
        },
        eventCallback = { event ->
          if (event.capability == Capability.CAPABILITY_SPEECH) {
            handleEvent(event)
          }
        },
        errorCallback = { error -> handleChannelError(error) },
        closedCallback = { handleChannelClosed() },
    )
  }

  private fun sendAddCapabilityRequest() {
    Log.i(TAG, "Sending AddCapabilityRequest for CAPABILITY_SPEECH")

    val addCapability =
        AddCapabilityRequest.newBuilder()
            .setCapability(Capability.CAPABILITY_SPEECH)
            .build()

    // The state is set before the send, so a response arriving immediately is already matched as
    // the AddCapability reply.
    synchronized(lock) { coordinatorState = CoordinatorState.AWAITING_ADD_CAPABILITY }

    val requestBody =
        DwaRequestBody.newBuilder().setAddCapability(addCapability).build()
    val sent = sharedChannel.sendCapabilityRequest(
        capability = Capability.CAPABILITY_SPEECH,
        body = requestBody,
        messageId = generateMessageId(),
    )
    if (sent) {
      Log.i(TAG, "AddCapabilityRequest sent successfully")
    } else {
      Log.e(TAG, "sendAddCapabilityRequest() failed: shared channel send returned false")
      // A failed send ends the bootstrap: no retry is attempted, the registration is dropped, and
      // both error and disconnect are reported.
      bootstrapRetry.reset()
      val registrationToClose = synchronized(lock) {
        val registration = callbackRegistration
        callbackRegistration = null
        coordinatorState = CoordinatorState.IDLE
        registration
      }
      registrationToClose?.close()
      errorCallback?.invoke(-1, "Failed to send AddCapabilityRequest")
      deviceDisconnectedCallback?.invoke()
    }
  }

  /**
   * Registers callbacks on the shared channel, opens it and sends the AddCapability request.
   * Failures are reported through [errorCallback] and [deviceDisconnectedCallback].
   */
  public fun connect() {
    // Registering and storing happen in one locked block, so of two concurrent connect calls only
    // the first registers and the second returns early.
    val callbackRegistration = synchronized(lock) {
      if (this.callbackRegistration != null) {
        Log.i(TAG, "Speech coordinator already connected")
        return
      }

      registerSharedChannelCallbacks().also { this.callbackRegistration = it }
    }

    try {
      sharedChannel.open()
    } catch (error: Exception) {
      Log.e(TAG, "Failed to open shared channel", error)
      synchronized(lock) {
        this.callbackRegistration = null
        coordinatorState = CoordinatorState.IDLE
      }
      // Closes the registration created above, which is no longer stored in the field.
      callbackRegistration.close()
      errorCallback?.invoke(-1, "Failed to open shared channel")
      deviceDisconnectedCallback?.invoke()
      return
    }

    // The AddCapability request is sent only after open succeeds.
    sendAddCapabilityRequest()
  }

  /**
   * Returns a failed result if the shared channel is unavailable or the AddCapability bootstrap
   * handshake is still in progress.
   */
  public fun startListening(): DatResult<Unit, SpeechError> {
    Log.i(TAG, "Sending speech start request")

    val payload =
        SpeechRequestPayload.newBuilder().setSpeechStart(SpeechStartRequest.getDefaultInstance())
            .build()

    // For example, from IDLE with a registration, the state becomes AWAITING_START_RESPONSE and
    // the pair is (IDLE, AWAITING_START_RESPONSE); during the handshake or with no registration,
    // the method returns a failure without changing anything.
    val (previousState, expectedState) = synchronized(lock) {
      val previousState = coordinatorState
      when {
        coordinatorState == CoordinatorState.AWAITING_ADD_CAPABILITY -> {
          Log.w(TAG, "startListening() called while capability registration in progress")
          return DatResult.failure(SpeechError.INVALID_STATE)
        }

        callbackRegistration == null -> {
          Log.w(TAG, "startListening() failed: not connected — device disconnected")
          return DatResult.failure(SpeechError.DEVICE_DISCONNECTED)
        }

        else -> {
          coordinatorState = CoordinatorState.AWAITING_START_RESPONSE
        }
      }
      previousState to CoordinatorState.AWAITING_START_RESPONSE
    }

    val requestBody =
        DwaRequestBody.newBuilder().setCapabilityPayload(payload.toByteString()).build()
    val sent = sharedChannel.sendCapabilityRequest(
        capability = Capability.CAPABILITY_SPEECH,
        body = requestBody,
        messageId = generateMessageId(),
    )
    if (!sent) {
      Log.e(TAG, "startListening() failed: shared channel send returned false")
      synchronized(lock) {
        // The previous state is restored only if nothing moved it meanwhile; if a response or
        // terminate already changed the state, that newer state is kept.
        if (callbackRegistration != null && coordinatorState == expectedState) {
          coordinatorState = previousState
        }
      }
      return DatResult.failure(SpeechError.START_FAILED)
    }
    Log.i(TAG, "Speech start request sent successfully")
    return DatResult.success(Unit)
  }

  /** Terminates recognition and disconnects. */
  public fun terminate() {
    Log.i(TAG, "terminate")

    // coroutineScope is a val and is never recreated, so after this cancel the scope given to
    // bootstrapRetry stays cancelled for this instance.
    bootstrapRetry.reset()
    coroutineScope.cancel()

    // With no registration nothing is sent, so a second terminate only resets and logs.
    val registrationToClose = synchronized(lock) {
      val registration = callbackRegistration
      callbackRegistration = null
      coordinatorState = CoordinatorState.IDLE
      registration
    } ?: return

    val removeCapability =
        RemoveCapabilityRequest.newBuilder().setCapability(Capability.CAPABILITY_SPEECH).build()

    val requestBody = DwaRequestBody.newBuilder().setRemoveCapability(removeCapability).build()
    val sent = sharedChannel.sendCapabilityRequest(
        capability = Capability.CAPABILITY_SPEECH,
        body = requestBody,
        messageId = generateMessageId(),
    )
    if (sent) {
      Log.i(TAG, "RemoveCapabilityRequest sent successfully")
    } else {
      Log.w(
          TAG,
          "terminate() failed: shared channel send returned false for RemoveCapability",
      )
    }
    // The registration is closed after the RemoveCapability send whether or not the send
    // succeeded.
    registrationToClose.close()
  }

  private companion object {
    private const val TAG = "DAT:Speech:SpeechEventCoordinator"
  }
}
