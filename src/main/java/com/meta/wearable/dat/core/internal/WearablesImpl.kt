/*
 * Builds and runs the core of the wearables SDK. The companion `create` initialises native
 * loading, configuration, analytics, optional crash reporting, registration and the device layer,
 * then calls the private constructor. Device lists and metadata are read live from
 * `DeviceManager`, and registration state from `RegistrationManager`. Permission checks visit
 * known devices one at a time, each under its own mutex, replacing any earlier
 * `PermissionsSession` for that device and returning the first success. Device sessions are kept
 * in a map keyed by device id and remove themselves through `unregisterSession` when they stop.
 */
package com.meta.wearable.dat.core.internal

import android.app.Activity
import android.content.Context
import com.facebook.soloader.SoLoader
import com.meta.wearable.acdc.airbridge.AirBridgeACDCProvider
import com.meta.wearable.acdc.sdk.ACDC
import com.meta.wearable.acdc.sdk.analytics.noop.NoOpACDCEventLogger
import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.configuration.DatConfiguration
import com.meta.wearable.dat.core.internal.crashreporting.CrashReporter
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.internal.permissions.PermissionRequestHandler
import com.meta.wearable.dat.core.internal.permissions.PermissionsSession
import com.meta.wearable.dat.core.internal.permissions.PermissionsTelemetry
import com.meta.wearable.dat.core.internal.registration.RegistrationManager
import com.meta.wearable.dat.core.internal.registration.RegistrationManagerImpl
import com.meta.wearable.dat.core.internal.session.SessionManager
import com.meta.wearable.dat.core.selectors.DeviceSelector
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.DatErrorImpl
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.DeviceSessionError
import com.meta.wearable.dat.core.types.LinkState
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionError
import com.meta.wearable.dat.core.types.PermissionStatus
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger

/**
 * The constructor is private, so instances come only from `create`, which has already started the
 * device manager passed in.
 */
internal class WearablesImpl
private constructor(
    internal val context: Context,
    internal val configuration: DatConfiguration,
    internal var sessionManager: SessionManager,
    internal var registrationManager: RegistrationManager,
    internal var deviceManager: DeviceManager,
) {

  // Holds null when crash reporting is disabled in the configuration; `create` assigns it after
  // construction.
  internal var crashReporter: CrashReporter? = null

  internal var permissionRequestHandler: PermissionRequestHandler? = null

  internal var permissionsTelemetry: PermissionsTelemetry = PermissionsTelemetry()

  // Makes registration and unregistration requests run one at a time, so two `askRegistration`
  // calls never overlap.
  private val lock = Any()
  // Tracks at most one permission session per device; a new check stops and replaces the stored
  // one.
  private val activePermissionsSessions = ConcurrentHashMap<DeviceIdentifier, PermissionsSession>()
  // Mutexes are created lazily, one per device id, and serialise permission checks against the
  // same device.
  private val permissionMutexes = ConcurrentHashMap<DeviceIdentifier, Mutex>()
  // `createSession` adds entries and `unregisterSession` removes them, passed to each session as
  // its `onStopped` callback.
  internal val sessions = ConcurrentHashMap<DeviceIdentifier, DeviceSession>()

  private suspend fun queryPermissionStatus(
      permission: Permission
  ): DatResult<PermissionStatus, PermissionError> {
    // Returned if no device yields a result, for example when `getLinkedDevice` returns null for
    // every id, so all of them are skipped.
    var errorFromEngine = PermissionError.INTERNAL_ERROR

    val devicesList = devices.value
    // An empty device set fails with NO_DEVICE before any device-query telemetry is recorded.
    if (devicesList.isEmpty()) return DatResult.failure(PermissionError.NO_DEVICE)
    permissionsTelemetry.checkDidStartDeviceQuery(permission)
    for (deviceId in devicesList) {
      // Devices without a linked device are skipped and do not change `errorFromEngine`.
      val linkedDevice = deviceManager.getLinkedDevice(deviceId) ?: continue
      val mutex = permissionMutexes.computeIfAbsent(deviceId) { Mutex() }
      val result =
          mutex.withLock {
            // Stopping the stored session under the mutex ensures the new session is the only one
            // tracked for this device.
            activePermissionsSessions[deviceId]?.stop()

            val session = PermissionsSession(deviceManager, linkedDevice)
            activePermissionsSessions[deviceId] = session

            try {
              session.checkPermission(permission)
            } catch (e: CancellationException) {
              throw e
            } catch (e: Exception) {
              Logger.w(TAG, "Failed to check permission status for device $deviceId, error: ${e.message}")
              null
            }
          }

      // The error is overwritten on each device, so the last failure wins: if device A fails with
      // an engine error and device B then throws, INTERNAL_ERROR is returned.
      if (result == null) {
        errorFromEngine = PermissionError.INTERNAL_ERROR
      } else if (result.isSuccess) {
        Logger.d(
            TAG,
            "Found permission status ${result.getOrNull()} for" +
                " device $deviceId and permission ${permission.androidPermissionName}")
        // The first success ends the loop, and later devices are not queried.
        return result
      } else if (result.isFailure) {
        errorFromEngine = result.errorOrNull() ?: PermissionError.INTERNAL_ERROR
      }
    }
    return DatResult.failure(errorFromEngine)
  }

  internal fun unregisterSession(identifier: DeviceIdentifier) {
    sessions.remove(identifier)
  }

  suspend fun checkPermissionStatus(
      permission: Permission
  ): DatResult<PermissionStatus, PermissionError> {
    // Telemetry is bracketed: begin, then exactly one of cancel, throw or end, depending on how
    // the query finishes.
    permissionsTelemetry.checkDidBegin(permission)

    val result: DatResult<PermissionStatus, PermissionError>
    try {
      result = queryPermissionStatus(permission)
    } catch (e: CancellationException) {
      permissionsTelemetry.checkDidCancel(permission)
      throw e
    } catch (e: Throwable) {
      permissionsTelemetry.checkDidThrow(permission)
      throw e
    }

    permissionsTelemetry.checkDidEnd(permission, result)
    return result
  }

  internal fun createSession(deviceSelector: DeviceSelector): DatResult<DeviceSession, DeviceSessionError> {
    Logger.d(TAG, "Creating session for device selector: ${deviceSelector.activeDevice()}")
    val eligibleDevices = devices.value
    val devicesMetadata = this.devicesMetadata
    // Fails only when both the device set and the metadata map are empty; if either has entries,
    // the selector decides.
    if (eligibleDevices.isEmpty() && devicesMetadata.isEmpty()) {
      Logger.d(TAG, "No eligible devices found")
      return DatResult.failure(DeviceSessionError.NO_ELIGIBLE_DEVICE)
    }
    val deviceId = deviceSelector.activeDevice()
    if (deviceId == null) {
      Logger.d(TAG, "No resolved devices")
      return DatResult.failure(DeviceSessionError.NO_ELIGIBLE_DEVICE)
    }

    // A device with no metadata entry gives null here and passes the link check below.
    val deviceInfo = deviceManager.devicesMetadataMap[deviceId]?.value
    // Only a known link state other than CONNECTED rejects the device.
    if (deviceInfo != null && deviceInfo.linkState != LinkState.CONNECTED) {
      Logger.d(
          TAG,
          "Resolved device $deviceId is not connected (" + "${deviceInfo.linkState}" + ")",
      )
      return DatResult.failure(DeviceSessionError.NO_ELIGIBLE_DEVICE)
    }

    // Holding the map's monitor makes the lookup and insert atomic, so two concurrent calls for
    // one device give one session and one SESSION_ALREADY_EXISTS.
    synchronized(sessions) {
      val existingSession = sessions[deviceId]
      // A STOPPED session is replaced by a new one under the same key.
      if (existingSession == null || existingSession.state.value == DeviceSessionState.STOPPED) {
        val session =
            DeviceSession(
                device = deviceId,
                sessionManager = sessionManager,
                onStopped = ::unregisterSession,
                deviceInfo = deviceManager.getOrCreateDeviceInfo(deviceId),
            )
        sessions[deviceId] = session
        Logger.d(TAG, "Created session for device $deviceId")
        return DatResult.success(session)
      }
      Logger.d(TAG, "Found existing session for device $deviceId")
      return DatResult.failure(DeviceSessionError.SESSION_ALREADY_EXISTS)
    }
  }

  // Each read goes to `deviceManager`, so callers always see its current flow.
  val devices: StateFlow<Set<DeviceIdentifier>>
    get() = deviceManager.devices

  val devicesMetadata: Map<DeviceIdentifier, StateFlow<Device>>
    get() = deviceManager.devicesMetadataMap

  val registrationErrorStream
    get() = registrationManager.registrationErrorStream

  val registrationState
    get() = registrationManager.registrationState

  // Both registration entry points call `askRegistration` under `lock` and differ only in the
  // `isRegistering` flag.
  fun startRegistration(activity: Activity) {
    synchronized(lock) {
      registrationManager.askRegistration(
          activity = activity,
          isRegistering = true,
      )
    }
  }

  fun startUnregistration(activity: Activity) {
    synchronized(lock) {
      registrationManager.askRegistration(
          activity = activity,
          isRegistering = false,
      )
    }
  }

  companion object {
    private const val TAG = "DAT:CORE:Wearables"

    internal fun create(
        context: Context,
        manager: RegistrationManager? = null,
    ): WearablesImpl {
      val appContext = context.applicationContext

      // Native libraries are set up before any native-backed component below is created.
      SoLoader.init(appContext, /* flags = */ 0)
      // Errors built later can use the application context set here.
      DatErrorImpl.appContext = appContext

      val configuration = DatConfiguration.fromContext(appContext)

      Analytics.initialize(appContext, configuration)
      val reporter =
          if (configuration.crashReportingEnabled) {
                CrashReporter.create(appContext).apply { install() }
              } else {
                null
              }

      // With no manager supplied, a new `RegistrationManagerImpl` is used, prepared with the
      // application context when it reports being the default instance.
      val registrationManager : RegistrationManager = if (manager == null) {
        val registrationManagerImpl = RegistrationManagerImpl()
        if (registrationManagerImpl.isDefaultInstance()) {
          registrationManagerImpl.prepareWithContext(appContext)
        }
        registrationManagerImpl
      } else {
        manager
      }

      // Dev-mode analytics and the session manager each get their own provider wrapping the same
      // registration manager.
      Analytics.setIsDevModeProvider(IsDevModeProvider(registrationManager))

      // A supplied `RegistrationManagerImpl` is prepared with the caller's context rather than the
      // application context.
      if (manager is RegistrationManagerImpl) {
        if (manager.isDefaultInstance()) {
          manager.prepareWithContext(context)
        }
      }

      val noOpLogger = NoOpACDCEventLogger()
      val acdc = ACDC.getInstance(context, noOpLogger)

      // If the AirBridge native library is missing, the error is logged and the SDK continues
      // without that provider.
      try {
        AirBridgeACDCProvider.getInstance(acdc)
      } catch (e: LinkageError) {
        // UnsatisfiedLinkError on the first load; NoClassDefFoundError once the class failed to load.
        Logger.e(TAG, "AirBridge native library not available, skipping provider init", e)
      }

      val deviceManager = DeviceManager()
      // The device manager is started on the ACDC instance before the session manager that depends
      // on it is built.
      deviceManager.start(acdc)

      val sessionManager =
          SessionManager(
              deviceManager = deviceManager,
              appId = configuration.thirdPartyAppId,
              isDevMode = IsDevModeProvider(registrationManager),
              metaAppId = configuration.thirdPartyWdcApplicationId,
          )

      // The crash reporter is attached after construction because it is not a constructor
      // parameter.
      return WearablesImpl(
              context = appContext,
              configuration = configuration,
              sessionManager = sessionManager,
              registrationManager = registrationManager,
              deviceManager = deviceManager,
          )
          .apply { crashReporter = reporter }
    }
  }
}
