/*
 * Bridges whichever wearable device the selector marks active to three flows: voice invocations,
 * errors and session state. start() opens a fresh scope and follows the selector's active-device
 * flow. Each change of device stops the previous coordinator and, if the new id resolves to a
 * linked device, builds an AIActionsCoordinator whose actions and errors are forwarded into the
 * flows. Only launch-app requests become LaunchApp invocations, each carrying a handle that
 * replies through that coordinator. State moves STOPPED to STARTING to STARTED on connect and back
 * to STOPPED on disconnect, and close() cancels the scope before disconnecting.
 */
package com.meta.wearable.dat.core.voiceinvocations.internal

import android.annotation.SuppressLint
import android.content.Context
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.selectors.DeviceSelector
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.voiceinvocations.VoiceInvocationsStream
import com.meta.wearable.dat.core.voiceinvocations.types.SessionState
import com.meta.wearable.dat.core.voiceinvocations.types.VoiceInvocationError
import com.meta.wearable.dat.core.voiceinvocations.types.actions.LaunchApp
import com.meta.wearable.dat.core.voiceinvocations.types.actions.VoiceInvocation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import logging.Logger
import app.protocol.ActionRequest as VoiceInvocationAction

@SuppressLint("AutoCloseableUse")
internal class VoiceInvocationsStreamImpl(
    context: Context,
    private val deviceManager: DeviceManager,
    private val deviceSelector: DeviceSelector,
    private val dispatcher: CoroutineDispatcher,
) : VoiceInvocationsStream {

  companion object {
    private const val TAG: String = "VoiceInvocationsStreamImpl"

    private const val INVOCATION_ACTION_INVOKE_APP: String = "start_partner_app"
  }

  private val packageName = context.applicationContext.packageName

  private var coroutineScope: CoroutineScope? = null
  private var coordinator: AIActionsCoordinator? = null
  private var activeDeviceIdentifier: DeviceIdentifier? = null
  private var sessionStartTimeMillis: Long? = null

  /**
   * With replay = 1 a late subscriber still gets the newest error, and the 16 extra slots plus
   * DROP_OLDEST mean tryEmit never fails; a lagging collector loses the oldest items instead.
   */
  private val errors =
    MutableSharedFlow<VoiceInvocationError>(
        replay = 1,
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

  /**
   * Same buffering as errors, so the newest launch request is replayed to a collector that
   * subscribes after it arrived.
   */
  private val invocations =
    MutableSharedFlow<VoiceInvocation>(
        replay = 1,
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

  private val state = MutableStateFlow(SessionState.STOPPED)

  override fun getErrors(): SharedFlow<VoiceInvocationError> = errors

  override fun getInvocations(): SharedFlow<VoiceInvocation> = invocations

  override fun getState(): StateFlow<SessionState> = state

  /**
   * Starts the stream. It must be called to initiate the session and establish the connection with the device.
   */
  @SuppressLint("AvoidCreatingCoroutineScopesOnWearables")
  internal fun start(): DatResult<Unit, VoiceInvocationError> {
    val currentState = state.value
    // Only STOPPED is accepted; STARTING or STARTED returns INVALID_SESSION_STATE and leaves the
    // existing scope untouched.
    if (currentState != SessionState.STOPPED) {
      Logger.warning(TAG, "start() called in unexpected state: $currentState")
      return DatResult.failure(VoiceInvocationError.INVALID_SESSION_STATE)
    }

    Logger.info(TAG, "Starting HMI session")

    // State stays STOPPED until a device connects, so start() can pass the check twice; cancelling
    // the earlier scope keeps two selector collectors from running.
    coroutineScope?.cancel()
    val scope = CoroutineScope(dispatcher)
    coroutineScope = scope

    // Each selector emission runs deviceUpdated on this scope's dispatcher until the scope is
    // cancelled.
    deviceSelector
        .activeDeviceFlow()
        .onEach { activeDeviceId -> deviceUpdated(activeDeviceId) }
        .launchIn(scope)

    return DatResult.success(Unit)
  }

  override fun close() {
    // Cancelling first stops further device updates and forwarded actions while the session is
    // torn down.
    coroutineScope?.cancel()
    coroutineScope = null

    disconnectActiveDevice()
  }

  private fun deviceUpdated(activeDeviceIdentifier: DeviceIdentifier?) {
    Logger.info(TAG, "Device selector updated from ${this.activeDeviceIdentifier} to $activeDeviceIdentifier")
    // A repeat of the same id does nothing. An id that is null or unknown to the device manager
    // leaves no active id, so a later emission of that id retries the connection.
    if (this.activeDeviceIdentifier != activeDeviceIdentifier) {
      disconnectActiveDevice()
      val activeDevice = activeDeviceIdentifier?.let { deviceManager.getLinkedDevice(it) }
      if (activeDevice != null && activeDeviceIdentifier != null) {
        this.activeDeviceIdentifier = activeDeviceIdentifier
        connectActiveDevice(activeDevice, activeDeviceIdentifier)
      }
    }
  }

  private fun connectActiveDevice(device: LinkedDevice, deviceIdentifier: DeviceIdentifier) {
    // After close() the scope is null, so a late device update cannot start a session.
    if (this.state.value != SessionState.STOPPED) return
    val scope = coroutineScope ?: return

    this.state.value = SessionState.STARTING

    this.sessionStartTimeMillis = System.currentTimeMillis()
    logVoiceInvocationStartStarted(deviceIdentifier)

    val coordinator = AIActionsCoordinator(device, packageName)

    // Requests that are not launch-app map to null, and mapNotNull drops them without a response.
    coordinator.aiActions
        .mapNotNull { action ->
          if (action.isLaunchAppAction()) {
            logVoiceInvocationActionStarted(
                deviceIdentifier,
                INVOCATION_ACTION_INVOKE_APP,
                action.requestId,
            )
            LaunchApp(
                responseHandle =
                    ResponseHandleImpl(
                        requestId = action.requestId,
                        actionType = INVOCATION_ACTION_INVOKE_APP,
                        deviceIdentifier = deviceIdentifier,
                        sendResponseCallback = coordinator::sendResponse,
                    ),
            )
          } else {
            null
          }
        }
        .onEach { aiAction -> invocations.tryEmit(aiAction) }
        .launchIn(scope)

    coordinator.error
        .onEach { error ->
          logVoiceInvocationError(deviceIdentifier, DatErrorAnalytics.fromDatError(error))
          errors.tryEmit(error)
        }
        .launchIn(scope)

    // Stored only after both collectors are launched, so disconnectActiveDevice stops exactly this
    // coordinator.
    this@VoiceInvocationsStreamImpl.coordinator = coordinator
    this.state.value = SessionState.STARTED

    logVoiceInvocationStartCompleted(deviceIdentifier)
  }

  /**
   * With no active device this only stops a null coordinator and sets STOPPED, logging nothing.
   */
  internal fun disconnectActiveDevice() {
    // Capture references before clearing for logging
    val deviceId = activeDeviceIdentifier
    val startTime = sessionStartTimeMillis

    if (deviceId != null) {
      logVoiceInvocationStopStarted(deviceId)
    }

    activeDeviceIdentifier = null
    sessionStartTimeMillis = null

    coordinator?.stop()
    coordinator = null

    state.value = SessionState.STOPPED
    if (deviceId != null) {
      logVoiceInvocationStopCompleted(deviceId)
      startTime?.let {
        // Integer division truncates: a start at 10000 ms and a stop at 12999 ms gives 2999 / 1000
        // = 2 seconds.
        val durationSeconds = ((System.currentTimeMillis() - it) / 1000).toInt()
        logVoiceInvocationDuration(deviceId, durationSeconds)
      }
    }
  }

  private fun VoiceInvocationAction.isLaunchAppAction(): Boolean {
    // An empty action name also counts, but only with empty clientData; action "" with clientData
    // "x" is rejected.
    return (action == INVOCATION_ACTION_INVOKE_APP || action.isEmpty()) && clientData.isEmpty()
  }
}
