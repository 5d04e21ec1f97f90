/*
 * Tracks whether the host app is registered through a secure registrar, runs the register and
 * unregister flows, and publishes the outcome as a state flow plus an error stream. A call to
 * askRegistration moves the state to an intermediate value, attests the app when registering,
 * builds an intent through the intent launcher and starts it for a result. The registrar's state
 * callback then sets the final state, while a cancelled activity, a launch failure or a 30-second
 * timeout reverts it. Bluetooth device detection switches between AVAILABLE and UNAVAILABLE while
 * no flow is running. Every state change goes through setRegistration under one shared lock, which
 * also logs analytics, arms timeouts and starts or stops detection.
 */
package com.meta.wearable.dat.core.internal.registration

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.edit
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.acdc.sdk.api.ACDCSecureRegistrar
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.acdc.sdk.registrar.ACDCSecureRegistrarImpl
import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKRegisterEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKRegisterEventType
import com.meta.wearable.dat.core.internal.attestation.AttestationManager
import com.meta.wearable.dat.core.internal.configuration.DatConfiguration
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.types.RegistrationError
import com.meta.wearable.dat.core.types.RegistrationState
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger

/** Implementation of RegistrationManager that handles registration state and business logic. */
internal class RegistrationManagerImpl(
    context: Context? = null,
    private val dispatcher: CoroutineDispatcher = WearableDispatchers.main().immediate,
    private var registrar: ACDCSecureRegistrar? = null,
    private var attestationManager: AttestationManager? = null,
    internal val telemetry: RegistrationTelemetry = RegistrationTelemetry(),
) : RegistrationManager {

  /**
   * Dev-mode flag reported by the registration activity; cleared when a register flow starts,
   * persisted to prefs on a non-cancelled result and restored in prepareWithContext.
   */
  private var devMode: Boolean = false
  /**
   * Monitor guarding the mutable fields and every state transition; JVM monitors are reentrant, so
   * callbacks that already hold it can still call setRegistration.
   */
  private val lock = Any()
  /**
   * Null until prepareWithContext runs; writes through the safe call are skipped before then.
   */
  private var prefs: SharedPreferences? = null
  /**
   * Hosts the availability collector, attestation and timeout coroutines; nothing here cancels it,
   * so they live as long as the instance.
   */
  @SuppressLint("AvoidCreatingCoroutineScopesOnWearables")
  private val scope = CoroutineScope(Job() + dispatcher)

  /**
   * Null marks an unprepared instance; prepareWithContext's repeat-call check and
   * isDefaultInstance both rely on this.
   */
  private var deviceDetectionProvider: DeviceDetectionProvider? = null
  private var intentLauncher: IntentLauncher = IntentLauncherImpl()
  /**
   * Pending 30-second revert for REGISTERING or UNREGISTERING; every transition accepted by
   * setRegistration cancels it first.
   */
  private var stateTimeoutJob: Job? = null
  /**
   * Bound to a fixed registry key; replaced on each launch and unregistered once a result arrives.
   */
  private var registrationLauncher: ActivityResultLauncher<Intent>? = null
  /**
   * Handle for the registrar state callback, disposed whenever registrars are swapped.
   */
  private var registrarMonitor: Subscription? = null
  /**
   * New random id per flow from askRegistration, attached to every analytics event setRegistration
   * logs, so the start, completion and failure of one flow share an id.
   */
  private var linkingFlowId: String? = null

  private val _registrationState =
      MutableStateFlow<RegistrationState>(RegistrationState.UNAVAILABLE)
  override val registrationState: StateFlow<RegistrationState> = _registrationState.asStateFlow()
  /**
   * With 16 extra slots and DROP_OLDEST, tryEmit never fails even with no collector; a seventeenth
   * unread error pushes out the earliest.
   */
  private val _registrationErrors =
      MutableSharedFlow<RegistrationError>(
          extraBufferCapacity = 16,
          onBufferOverflow = BufferOverflow.DROP_OLDEST,
      )
  override val registrationErrorStream: SharedFlow<RegistrationError> = _registrationErrors.asSharedFlow()

  // Original dependencies for fake/real swapping
  private var originalRegistrar: ACDCSecureRegistrar? = null
  /**
   * Saved real dependencies while a fake is attached; a non-null originalRegistrar is what
   * attachFake and detachFake test to tell whether a fake is active.
   */
  private var originalIntentLauncher: IntentLauncher? = null
  private var originalAttestationManager: AttestationManager? = null
  private var originalDevMode: Boolean = false

  /**
   * PREF_IS_DEV_MODE is both the prefs key and the name of the boolean extra read from the result
   * intent; the action names here only shape the already-registered log text.
   */
  companion object {
    private const val PREFS_NAME = "dat_registration"
    private const val PREF_IS_DEV_MODE = "is_dev_mode"
    const val ACTION_REGISTER = "register"
    const val ACTION_UNREGISTER = "unregister"
    const val TAG = "DAT:CORE:RegistrationManager"
  }

  /**
   * Without a context the instance stays unprepared: no detection, registrar monitor or prefs
   * until prepareWithContext is called.
   */
  init {
    if (context != null) {
      prepareWithContext(context)
    }
  }

  /**
   * Maps an error to the telemetry failure reason; UNKNOWN and null both yield "unknown".
   */
  private fun failReason(e: RegistrationError?): String =
      when (e) {
        RegistrationError.ALREADY_REGISTERED -> "already_registered"
        RegistrationError.ALREADY_UNREGISTERED -> "already_unregistered"
        RegistrationError.META_AI_NOT_INSTALLED -> "meta_ai_not_installed"
        RegistrationError.FAILED_TO_REGISTER -> "failed_to_register"
        RegistrationError.FAILED_TO_UNREGISTER -> "failed_to_unregister"
        RegistrationError.UNKNOWN,
        null -> "unknown"
      }

  /**
   * Picks the fallback state from device availability: UNAVAILABLE when detection is absent or not
   * started, AVAILABLE only when a started provider currently sees a target device.
   */
  private fun getAppropriateErrorState(error: RegistrationError): RegistrationState {
    val provider = deviceDetectionProvider
    return when {
      provider == null || !provider.isStarted() -> RegistrationState.UNAVAILABLE
      provider.checkForTargetDevices() -> RegistrationState.AVAILABLE
      else -> RegistrationState.UNAVAILABLE
    }
  }

  /**
   * AlreadyHandled needs no further step; a LaunchIntent is started for a result, and a build
   * failure reverts the state, emits the error and marks the matching telemetry flow failed.
   */
  private fun launchIntent(
      activity: Activity,
      isRegistering: Boolean,
      applicationId: String,
      applicationName: String,
      targetApplicationId: String,
      publicKeySha: String,
      attestationSessionId: String?,
      certificate: String?,
      appLinkingFlowId: String?,
      usesTools: Boolean,
  ) {
    intentLauncher
        .buildRegistrationIntent(
            activity,
            isRegistering,
            applicationId,
            applicationName,
            targetApplicationId,
            publicKeySha,
            attestationSessionId,
            certificate,
            appLinkingFlowId,
            usesTools,
        )
        .fold(
            onSuccess = { data ->
              when (data) {
                is RegistrationData.AlreadyHandled -> {}
                is RegistrationData.LaunchIntent -> launchIntentForResult(activity, data.intent, isRegistering)
              }
            },
            onFailure = { error, _ ->
              val revertState = getAppropriateErrorState(error)
              setRegistration(revertState, error)
              telemetry.flowDidFail(
                  if (isRegistering) RegistrationTelemetry.Flow.REGISTER
                  else RegistrationTelemetry.Flow.UNREGISTER,
                  failReason(error),
              )
              Logger.warning(TAG, "Failed to launch registration intent: $error")
            },
        )
  }

  /**
   * Starts the intent and decides how its result is turned back into state; no state change
   * happens on success here.
   */
  private fun launchIntentForResult(
      activity: Activity,
      intent: Intent,
      isRegistering: Boolean,
  ) {
    try {
      // Any launcher from an earlier flow is unregistered first so the fixed key is not left bound
      // to a stale callback.
      if (activity is ComponentActivity) {
        synchronized(lock) {
          registrationLauncher?.unregister()

          registrationLauncher =
              activity.activityResultRegistry.register(
                  "dat_registration_result",
                  ActivityResultContracts.StartActivityForResult(),
              ) { result ->
                synchronized(lock) {
                  Logger.info(
                      TAG,
                      "Activity result: resultCode=${result.resultCode}, currentState=${_registrationState.value}",
                  )

                  // Every result other than RESULT_CANCELED is treated as success and only records
                  // dev mode, for example RESULT_OK with the extra true stores true; commit=false
                  // writes prefs asynchronously, and the final state comes from the registrar
                  // monitor.
                  if (result.resultCode != Activity.RESULT_CANCELED) {
                    // Extract isDevMode from the Intent extras returned by the registration activity
                    devMode = result.data?.getBooleanExtra(PREF_IS_DEV_MODE, false) ?: false
                    prefs?.edit(commit = false) { putBoolean(PREF_IS_DEV_MODE, devMode) }
                    Logger.info(TAG, "Captured isDevMode=$devMode from registration result")

                    registrationLauncher?.unregister()
                    registrationLauncher = null
                    return@register
                  }

                  // Cancellation reverts the intermediate state: REGISTERING falls back to the
                  // availability-derived state with FAILED_TO_REGISTER, UNREGISTERING returns to
                  // REGISTERED with FAILED_TO_UNREGISTER; any other state means the registrar or a
                  // timeout already moved it.
                  Logger.info(TAG, "Registration activity was cancelled by user")
                  val currentState = _registrationState.value
                  when (currentState) {
                    RegistrationState.REGISTERING -> {
                      val error = RegistrationError.FAILED_TO_REGISTER
                      val updateState = getAppropriateErrorState(error)
                      setRegistration(updateState, error)
                      telemetry.flowDidCancel(RegistrationTelemetry.Flow.REGISTER)
                    }
                    RegistrationState.UNREGISTERING -> {
                      setRegistration(RegistrationState.REGISTERED, RegistrationError.FAILED_TO_UNREGISTER)
                      telemetry.flowDidCancel(RegistrationTelemetry.Flow.UNREGISTER)
                    }
                    else ->
                        Logger.info(TAG, "State already transitioned, no revert needed")
                  }

                  registrationLauncher?.unregister()
                  registrationLauncher = null
                }
              }

          // Launched while still holding the lock, so a result callback cannot clear the launcher
          // before this call uses it.
          registrationLauncher?.launch(intent)
        }

      } else {
        // Plain activities use the deprecated call with request code 0; nothing here receives that
        // result, so only the registrar monitor or the timeout ends the intermediate state.
        @Suppress("DEPRECATION")
        activity.startActivityForResult(intent, 0)
      }
      // Zero resources turn off the transition animations for the launched screen.
      activity.overridePendingTransition(0, 0)
    } catch (e: Exception) {
      // A throw from registering or launching reverts state and telemetry the same way as an
      // intent build failure.
      Logger.error(TAG, "Failed to launch registration intent", e)
      val error =
          if (isRegistering) {
            RegistrationError.FAILED_TO_REGISTER
          } else {
            RegistrationError.FAILED_TO_UNREGISTER
          }
      setRegistration(getAppropriateErrorState(error), error)
      telemetry.flowDidFail(
          if (isRegistering) RegistrationTelemetry.Flow.REGISTER
          else RegistrationTelemetry.Flow.UNREGISTER,
          failReason(error),
      )
    }
  }

  /**
   * Detection runs only while idle: started for UNAVAILABLE or AVAILABLE, left as is during a
   * flow, stopped once REGISTERED.
   */
  private fun manageDeviceDetection(newState: RegistrationState) {
    val provider = deviceDetectionProvider ?: return

    when (newState) {
      RegistrationState.UNAVAILABLE,
      RegistrationState.AVAILABLE -> {
        Logger.info(TAG, "Starting device detection for state: $newState")
        provider.start()
      }
      RegistrationState.REGISTERING,
      RegistrationState.UNREGISTERING -> {
        Logger.info(TAG, "Keeping device detection state during transition: $newState")
      }
      RegistrationState.REGISTERED -> {
        Logger.info(TAG, "Stopping device detection - device is registered")
        provider.stop()
      }
    }
  }

  /**
   * Availability events only toggle between UNAVAILABLE and AVAILABLE; during a flow or while
   * registered they are logged and ignored.
   */
  private fun setupAvailabilityMonitoring() {
    val provider = deviceDetectionProvider ?: return
    Logger.info(TAG, "Setting up device detection monitoring")
    provider
        .getDeviceAvailabilityStream()
        .onEach { isTargetDeviceAvailable ->
          synchronized(lock) {
            val currentState = _registrationState.value
            Logger.info(
                TAG,
                "Availability changed to: $isTargetDeviceAvailable, current state: $currentState",
            )
            when (currentState) {
              RegistrationState.UNAVAILABLE -> {
                if (isTargetDeviceAvailable) {
                  Logger.info(TAG, "Transitioning from Unavailable to Available")
                  setRegistration(RegistrationState.AVAILABLE)
                }
              }

              RegistrationState.AVAILABLE -> {
                if (!isTargetDeviceAvailable) {
                  Logger.info(TAG, "Transitioning from Available to Unavailable")
                  setRegistration(RegistrationState.UNAVAILABLE)
                }
              }

              RegistrationState.REGISTERING,
              RegistrationState.REGISTERED,
              RegistrationState.UNREGISTERING -> {
                Logger.info(TAG, "Ignoring availability change while in $currentState state")
              }
            }
          }
        }
        .launchIn(scope)

    // In other states manageDeviceDetection decides whether the provider runs, so only the initial
    // UNAVAILABLE state starts it here.
    if (_registrationState.value == RegistrationState.UNAVAILABLE) {
      provider.start()
    }
  }

  /**
   * The registrar callback is the source of the final states: true gives REGISTERED, false gives
   * the same availability-derived state as getAppropriateErrorState.
   */
  private fun setupRegistrarMonitoring() {
    val currentRegistrar = registrar ?: return
    Logger.info(TAG, "Setting up ACDC registrar monitoring")
    registrarMonitor = currentRegistrar.monitorState { isRegistered ->
      synchronized(lock) {
        val type: RegistrationTelemetry.Flow
        if (isRegistered) {
          setRegistration(RegistrationState.REGISTERED)
          type = RegistrationTelemetry.Flow.REGISTER
        } else {
          val provider = deviceDetectionProvider
          val newState =
              when {
                provider == null || !provider.isStarted() -> RegistrationState.UNAVAILABLE
                provider.checkForTargetDevices() -> RegistrationState.AVAILABLE
                else -> RegistrationState.UNAVAILABLE
              }
          setRegistration(newState)
          type = RegistrationTelemetry.Flow.UNREGISTER
        }
        // Each callback reports success for the flow matching the reported status, even when the
        // state did not change.
        telemetry.flowDidSucceed(type)
      }
    }
  }

  /**
   * Runs the whole flow under the lock; from an intermediate state the check below lets a second
   * request start another flow.
   */
  override fun askRegistration(
      activity: Activity,
      isRegistering: Boolean,
  ) {
    synchronized(lock) {
      if (isRegistering) {
        // Cleared so a new registration cannot inherit a dev-mode value from an earlier one.
        devMode = false
      }
      val applicationId = activity.packageName
      val config = DatConfiguration.fromContext(activity)
      val thirdPartyAppId = config.thirdPartyWdcApplicationId
      val applicationName = activity.applicationInfo.loadLabel(activity.packageManager).toString()
      val usesTools = config.usesTools

      val action = if (isRegistering) ACTION_REGISTER else ACTION_UNREGISTER
      val finalState =
          if (isRegistering) RegistrationState.REGISTERED else RegistrationState.UNAVAILABLE
      val intermediateState =
          if (isRegistering) RegistrationState.REGISTERING else RegistrationState.UNREGISTERING

      // Set before any state change so the analytics events for this flow carry its id.
      linkingFlowId = UUID.randomUUID().toString()

      val appLinkingFlowId = linkingFlowId

      WearablesSDKRegisterEvent(Analytics)
          .setAppLinkingFlowId(appLinkingFlowId)
          .setRegistrationStep(
              if (isRegistering) WearablesSDKRegisterEventType.STARTED_REGISTRATION
              else WearablesSDKRegisterEventType.STARTED_UNREGISTRATION
          )
          .log()

      val type =
          if (isRegistering) RegistrationTelemetry.Flow.REGISTER
          else RegistrationTelemetry.Flow.UNREGISTER
      val oppositeType =
          if (isRegistering) RegistrationTelemetry.Flow.UNREGISTER
          else RegistrationTelemetry.Flow.REGISTER
      // Any telemetry flow in the other direction is cancelled before this one begins, so only one
      // flow is open at a time.
      telemetry.flowDidCancel(oppositeType)
      telemetry.flowDidBegin(type)

      // Example: registering while REGISTERED skips to the else branch, but unregistering while
      // AVAILABLE proceeds, because the unregister target is UNAVAILABLE.
      if (registrationState.value != finalState) {
        setRegistration(intermediateState)
        // Computed before attestation so both directions pass the same value to the intent
        // builder.
        val publicKeySha = RegistrationUtil.computePublicKeySha(registrar)

        if (isRegistering) {
          // Attestation only required during registration
          scope.launch {
            try {
              // A failed attestation is logged and the launch still proceeds with the failure
              // branch's pair; with no attestation manager both values are null.
              val (attestationSessionId, certificateChain) =
                  attestationManager
                      ?.attestApplication()
                      ?.fold(
                          onSuccess = { result ->
                            telemetry.markFlowPoint(RegistrationTelemetry.Flow.REGISTER, "attestation_completed")
                            Pair(result.attestationSessionId, result.certificateChain)
                          },
                          onFailure = { authError, _ ->
                            Logger.warning(TAG, "Attestation failed: $authError")
                            Pair(" ", " ")
                          },
                      ) ?: (null to null)
                launchIntent(
                    activity,
                    isRegistering,
                    applicationId,
                    applicationName,
                    thirdPartyAppId,
                    publicKeySha,
                    attestationSessionId,
                    certificateChain,
                    appLinkingFlowId,
                    usesTools,
                )
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine ends normally instead of reporting a
                // registration failure.
                if (e is CancellationException) throw e
              telemetry.flowDidFail(RegistrationTelemetry.Flow.REGISTER, failReason(RegistrationError.FAILED_TO_REGISTER))
              val error = RegistrationError.FAILED_TO_REGISTER
              setRegistration(getAppropriateErrorState(error), error)
              Logger.error(TAG, e, "Registration intent failed")
            }
          }
        } else {
          // Unregistering skips attestation and passes no session id or certificate.
          launchIntent(
              activity,
              isRegistering,
              applicationId,
              applicationName,
              thirdPartyAppId,
              publicKeySha,
              null,
              null,
              appLinkingFlowId,
              usesTools,
          )
        }
      } else {
        Logger.warning(TAG, "Application is already ${action}ed with Meta Wearables")
        val error =
            if (isRegistering) {
              RegistrationError.ALREADY_REGISTERED
            } else {
              RegistrationError.ALREADY_UNREGISTERED
            }
        telemetry.flowDidFail(
            type,
            if (isRegistering) "already_registered" else "already_unregistered",
        )
        // The state is unchanged but the error is non-null, so setRegistration still emits
        // ALREADY_REGISTERED or ALREADY_UNREGISTERED.
        setRegistration(finalState, error)
      }
    }
  }

  /**
   * Swaps in a fake registrar and intent launcher, saving the current dependencies and dev mode;
   * it returns early while a saved registrar exists, and the attestation manager is cleared so a
   * register flow skips attestation.
   */
  internal fun attachFake(fakeRegistrar: ACDCSecureRegistrar, fakeIntentLauncher: IntentLauncher) {
    synchronized(lock) {
      if (originalRegistrar != null) return
      originalRegistrar = registrar
      originalIntentLauncher = intentLauncher
      originalAttestationManager = attestationManager
      originalDevMode = devMode
      registrarMonitor?.dispose()
      registrarMonitor = null

      registrar = fakeRegistrar
      intentLauncher = fakeIntentLauncher
      attestationManager = null

      setupRegistrarMonitoring()
    }
  }

  /**
   * Restores what attachFake saved, including dev mode, and re-subscribes to the real registrar;
   * with nothing saved it does nothing.
   */
  internal fun detachFake() {
    synchronized(lock) {
      if (originalRegistrar == null) return
      registrarMonitor?.dispose()
      registrarMonitor = null

      registrar = originalRegistrar
      originalRegistrar = null

      originalIntentLauncher?.let { intentLauncher = it }
      originalIntentLauncher = null

      attestationManager = originalAttestationManager
      originalAttestationManager = null

      devMode = originalDevMode

      setupRegistrarMonitoring()
    }
  }

  /**
   * True until prepareWithContext installs a detection provider.
   */
  internal fun isDefaultInstance(): Boolean = deviceDetectionProvider == null

  override val isDevMode: Boolean
    get() = synchronized(lock) { devMode }

  /**
   * Repeat calls return early; injected registrar and attestation manager are kept, and only
   * missing ones are created from the context.
   */
  internal fun prepareWithContext(context: Context) {
    synchronized(lock) {
      if (deviceDetectionProvider != null) {
        Logger.info(TAG, "Already prepared")
        return
      }

      deviceDetectionProvider = BluetoothDeviceDetectionProvider(context)
      if (registrar == null) {
        registrar = ACDCSecureRegistrarImpl(context)
      }
      if (attestationManager == null) {
        // A failed construction is only logged; the manager stays null and registration then
        // launches without attestation data.
        try {
          attestationManager = AttestationManager(context)
        } catch (e: Exception) {
          Logger.error(TAG, "Failed to initialize AttestationManager: ${e.message}")
        }
      }

      // Dev mode is restored before monitoring starts, so isDevMode is correct as soon as
      // preparation returns.
      prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
      devMode = prefs?.getBoolean(PREF_IS_DEV_MODE, false) ?: false
      Logger.info(TAG, "Restored isDevMode=$devMode from preferences")

      RegistrationUtil.computePublicKeySha(registrar)

      setupAvailabilityMonitoring()
      // Availability monitoring is set up first, so the detection provider is started before the
      // registrar's first callback queries it.
      setupRegistrarMonitoring()
    }
  }

  /**
   * Single entry point for every transition: logs analytics for the ending flow, publishes state
   * then error, arms the timeout for intermediate states and updates detection.
   */
  override fun setRegistration(registrationState: RegistrationState, error: RegistrationError?) {
    Logger.info(TAG, "Setting registration state to ${registrationState}")
    synchronized(lock) {
      val oldState = _registrationState.value
      // An identical state with no error is a no-op, so it neither re-logs nor restarts a running
      // timeout; the same state with an error still emits it.
      if (registrationState == oldState && error == null) {
        return
      }

      // Any accepted transition ends the pending timeout, so a timeout from a previous flow cannot
      // fire later.
      stateTimeoutJob?.cancel()
      stateTimeoutJob = null

      // Only transitions out of REGISTERING or UNREGISTERING are logged: REGISTERING to REGISTERED
      // without error completes, any error fails, and UNREGISTERING to AVAILABLE or UNAVAILABLE
      // completes.
      val loggingEvent: WearablesSDKRegisterEventType? =
          when (oldState) {
            RegistrationState.REGISTERING -> {
              when {
                registrationState == RegistrationState.REGISTERED && error == null -> {
                  WearablesSDKRegisterEventType.COMPLETED_REGISTRATION
                }

                error != null -> {
                  WearablesSDKRegisterEventType.FAILED_REGISTRATION
                }

                else -> {
                  Logger.warning(
                      TAG,
                      "Unexpected state transition: Registering -> $registrationState without error",
                  )
                  null
                }
              }
            }

            RegistrationState.UNREGISTERING -> {
              when {
                error != null -> {
                  WearablesSDKRegisterEventType.FAILED_UNREGISTRATION
                }

                registrationState == RegistrationState.UNAVAILABLE ||
                    registrationState == RegistrationState.AVAILABLE -> {
                  WearablesSDKRegisterEventType.COMPLETED_UNREGISTRATION
                }

                else -> {
                  Logger.warning(
                      TAG,
                      "Unexpected state transition: Unregistering -> $registrationState without error",
                  )
                  null
                }
              }
            }

            else -> {
              null
            }
          }

      if (loggingEvent != null) {
        val event =
            WearablesSDKRegisterEvent(Analytics)
                .setAppLinkingFlowId(linkingFlowId)
                .setRegistrationStep(loggingEvent)

        if (error != null) {
          event.setDatError(DatErrorAnalytics.fromDatError(error))
        }

        event.log()
      }

      // State is published before the error, so a collector reacting to the error already sees the
      // reverted state.
      _registrationState.value = registrationState
      error?.let { _registrationErrors.tryEmit(it) }

      when (registrationState) {
        RegistrationState.REGISTERING -> {
          Logger.info(
              TAG,
              "Starting timeout for registering state - will revert to unavailable after 30 seconds",
          )
          stateTimeoutJob =
              scope.launch {
                delay(30_000L)
                synchronized(lock) {
                  Logger.info(
                      TAG,
                      "Timeout reached - reverting from registering to unavailable",
                  )
                  // The check drops a timeout that fires after the state moved on, for example
                  // when the cancel came too late to stop a job already waiting on the lock.
                  if (_registrationState.value == RegistrationState.REGISTERING) {
                    setRegistration(RegistrationState.UNAVAILABLE, RegistrationError.FAILED_TO_REGISTER)
                    telemetry.flowDidFail(RegistrationTelemetry.Flow.REGISTER, "timeout")
                  }
                }
              }
        }

        RegistrationState.UNREGISTERING -> {
          Logger.info(
              TAG,
              "Starting timeout for unregistering state - will revert to registered after 30 seconds",
          )
          stateTimeoutJob =
              scope.launch {
                delay(30_000L)
                synchronized(lock) {
                  Logger.info(
                      TAG,
                      "Timeout reached - reverting from unregistering to registered",
                  )
                  if (_registrationState.value == RegistrationState.UNREGISTERING) {
                    setRegistration(RegistrationState.REGISTERED, RegistrationError.FAILED_TO_UNREGISTER)
                    telemetry.flowDidFail(RegistrationTelemetry.Flow.UNREGISTER, "timeout")
                  }
                }
              }
        }

        else -> Unit
      }

      // Runs on every accepted transition, so reaching REGISTERED always stops detection.
      manageDeviceDetection(registrationState)
    }
  }
}
