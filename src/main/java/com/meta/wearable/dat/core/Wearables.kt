/*
 * Keeps one process-wide WearablesImpl behind a lock and forwards most public calls to it, so
 * initialize must succeed before anything else, and any call made before that or after reset
 * throws a not-initialized WearablesException. Navigation methods first check the registration
 * state, then build a custom-scheme deep link and start whatever activity resolves it.
 * RequestPermissionContract plugs a permission request into the activity result API. It answers
 * synchronously when a registered handler exists or no app can take the intent; otherwise it
 * launches an intent and maps the returned extra to a status, reporting each request to telemetry
 * through launchedPermission.
 */
package com.meta.wearable.dat.core

import logging.Logger
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import com.meta.wearable.dat.core.internal.WearablesImpl
import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.configuration.DatConfiguration
import com.meta.wearable.dat.core.internal.crashreporting.CrashReporter
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.internal.registration.MWARegistrationIntentHandler
import com.meta.wearable.dat.core.internal.registration.RegistrationManager
import com.meta.wearable.dat.core.internal.session.SessionManager
import com.meta.wearable.dat.core.registration.RegistrationRequest
import com.meta.wearable.dat.core.registration.RegistrationRequestError
import com.meta.wearable.dat.core.selectors.DeviceSelector
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.types.DatErrorImpl
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.DeviceSessionError
import com.meta.wearable.dat.core.types.NavigationError
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionError
import com.meta.wearable.dat.core.types.PermissionStatus
import com.meta.wearable.dat.core.types.RegistrationError
import com.meta.wearable.dat.core.types.RegistrationState
import com.meta.wearable.dat.core.types.WearablesError
import com.meta.wearable.dat.core.types.WearablesException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

object Wearables {
  private const val TAG = "DAT:CORE:Wearables"

  private val lock = Object()
  @Volatile private var instance: WearablesImpl? = null

  /**
   * Analytics is shut down only when an instance existed, but crash reporting is uninstalled
   * either way; both run outside the lock, and only the field clears are synchronized.
   */
  fun reset() {
    if (instance != null) {
      Analytics.shutdown()
    }
    CrashReporter.shared?.uninstall()
    synchronized(lock) {
      instance = null
      DatErrorImpl.appContext = null
    }
  }

  /**
   * Reads without the lock; returns null-checked instance or throws, so every delegating member
   * below fails the same way before initialize or after reset.
   */
  internal fun getInstance(): WearablesImpl =
      instance ?: throw WearablesException(WearablesError.NOT_INITIALIZED)

  /**
   * The first successful call wins: a second call returns ALREADY_INITIALIZED, keeps the existing
   * instance and ignores the new context.
   */
  fun initialize(context: Context): DatResult<Unit, WearablesError> =
      synchronized(lock) {
        return if (instance == null) {
          instance = WearablesImpl.create(context)
          DatResult.success(Unit)
        } else {
          Logger.warning(TAG, "Wearables SDK already initialized")
          DatResult.failure(WearablesError.ALREADY_INITIALIZED)
        }
      }

  /**
   * Same first-call-wins rule as the public overload, but builds the instance around the supplied
   * registration manager.
   */
  internal fun initialize(
      context: Context,
      registrationManager: RegistrationManager
  ): DatResult<Unit, WearablesError> =
      synchronized(lock) {
        return if (instance == null) {
          instance = WearablesImpl.create(context, registrationManager)
          DatResult.success(Unit)
        } else {
          Logger.warning(TAG, "Wearables SDK already initialized")
          DatResult.failure(WearablesError.ALREADY_INITIALIZED)
        }
      }

  internal val context: Context
    get() = getInstance().context

  /**
   * Query parameters are appended in a fixed order (action, minAppVersion, sdkVersion, then
   * optional ones); a null appId or isDevMode omits the key entirely instead of writing a
   * placeholder.
   */
  private fun buildDatDeepLink(action: String, appId: String? = null, isDevMode: Boolean? = null): Uri {
    val builder = Uri.Builder()
        .scheme("fb-viewapp")
        .authority("stella")
        .appendPath("dat")
        .appendQueryParameter("action", action)
        .appendQueryParameter("minAppVersion", "292")
        .appendQueryParameter("sdkVersion", "1.0.1.1.0")
    if (appId != null) builder.appendQueryParameter("appId", appId)
    if (isDevMode != null) builder.appendQueryParameter("isDevMode", isDevMode.toString())
    return builder.build()
  }

  /**
   * A blank id such as "  " becomes null so no appId parameter is sent; isDevMode is a non-null
   * Boolean here, so this link always carries isDevMode as "true" or "false".
   */
  internal fun buildDatAppUpdateDeepLink(appId: String): Uri =
      buildDatDeepLink(
          action = "update_dat_app",
          appId = appId.ifBlank { null },
          isDevMode = isDevMode,
      )

  val registrationState: StateFlow<RegistrationState>
    get() = getInstance().registrationState

  /**
   * Whether the SDK is in dev mode, as reported by the registration manager.
   */
  val isDevMode: Boolean
    get() = getInstance().registrationManager.isDevMode

  fun startRegistration(activity: Activity) {
    getInstance().startRegistration(activity)
  }

  fun startUnregistration(activity: Activity) {
    getInstance().startUnregistration(activity)
  }

  /**
   * A new handler is built on each call from the configured application id, with startRegistration
   * passed as its callback; its result is returned unchanged.
   */
  fun handleIntent(
      intent: Intent,
      onRegistrationRequest: (RegistrationRequest) -> Unit
  ): DatResult<Boolean, RegistrationRequestError> {
    val wearables = getInstance()
    return MWARegistrationIntentHandler(
            wearables.configuration.thirdPartyWdcApplicationId,
            wearables::startRegistration,
        )
        .handleIntent(intent, onRegistrationRequest)
  }

  /**
   * Checks a snapshot of the registration state; anything other than REGISTERED returns
   * NOT_REGISTERED before any link is built or activity started.
   */
  fun openDATGlassesAppUpdate(activity: Activity): DatResult<Unit, NavigationError> {
    if (registrationState.value != RegistrationState.REGISTERED) {
        return DatResult.failure(NavigationError.NOT_REGISTERED)
    }
    val uri = buildDatAppUpdateDeepLink(getInstance().configuration.thirdPartyWdcApplicationId)
    return openCompanionDestination(activity, uri)
  }

  fun openFirmwareUpdate(activity: Activity): DatResult<Unit, NavigationError> {
    if (registrationState.value != RegistrationState.REGISTERED) {
        return DatResult.failure(NavigationError.NOT_REGISTERED)
    }
    // Unlike the app update link, this one carries neither appId nor isDevMode.
    val uri = buildDatDeepLink(action = "update_firmware")
    return openCompanionDestination(activity, uri)
  }

  // Resolves and starts an activity for the given URI.
  private fun openCompanionDestination(activity: Activity, uri: Uri): DatResult<Unit, NavigationError> {
    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
      addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
    }
    // If no installed activity resolves the intent, the not-installed failure is returned and
    // nothing is started.
    intent.resolveActivity(activity.packageManager)
        ?: return DatResult.failure(NavigationError.META_AI_NOT_INSTALLED)
    activity.startActivity(intent)
    return DatResult.success(Unit)
  }

  fun createSession(deviceSelector: DeviceSelector): DatResult<DeviceSession, DeviceSessionError> {
    Logger.debug(TAG, "Creating session with device selector: $deviceSelector")
    val wearables = getInstance()
    return wearables.createSession(deviceSelector)
  }

  val devices: StateFlow<Set<DeviceIdentifier>>
    get() = getInstance().devices

  val devicesMetadata: Map<DeviceIdentifier, StateFlow<Device?>>
    get() = getInstance().devicesMetadata

  val registrationErrorStream: Flow<RegistrationError>
    get() = getInstance().registrationErrorStream

  suspend fun checkPermissionStatus(permission: Permission): DatResult<PermissionStatus, PermissionError> =
      getInstance().checkPermissionStatus(permission)

  /**
   * The setter swaps the manager on the live instance; like the getter it throws if the SDK is not
   * initialized.
   */
  internal var sessionManager: SessionManager
    get() = getInstance().sessionManager
    set(value) {
      getInstance().sessionManager = value
    }

  internal var deviceManager: DeviceManager
    get() = getInstance().deviceManager
    set(value) {
      getInstance().deviceManager = value
    }

  /**
   * The activity result API calls getSynchronousResult before createIntent; a non-null synchronous
   * result skips the launch, so createIntent and parseResult run only when the companion intent is
   * actually started.
   */
  class RequestPermissionContract :
      ActivityResultContract<Permission, DatResult<PermissionStatus, PermissionError>>() {
    private companion object {
      private const val SCHEME = "fb-viewapp"
      private const val AUTHORITY = "device"
      private const val PATH_NAME_I = "permissions"
      private const val PATH_NAME_II = "request"
      private const val APP_PACKAGE_NAME = "appPackageName"
      private const val DEVICE_PERMISSION = "devicePermission"
      private const val META_APP_ID = "metaAppId"
      private const val APP_NAME = "appName"
      private const val PERMISSION_GRANTED_PARAM = "permission_granted"
      /**
       * Only these two grant strings count as granted; any other value, a missing extra or a null
       * intent maps to Denied.
       */
      private val PERMISSION_GRANTED_RESULT = setOf("ALLOW_ALWAYS", "ALLOW_ONCE")
    }

    /**
     * Permission whose request is in flight, set in getSynchronousResult and cleared once its
     * outcome is reported, so telemetry pairs each begin with at most one end.
     */
    @Volatile private var launchedPermission: Permission? = null

    override fun createIntent(context: Context, input: Permission): Intent {
      val intent = buildIntent(context, input)
      // Reads the field directly rather than through getInstance, so an uninitialized SDK skips
      // telemetry instead of throwing.
      val wearables = Wearables.instance
      wearables?.permissionsTelemetry?.requestDidLaunchCompanionApp(input)
      return intent
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): DatResult<PermissionStatus, PermissionError> {
      // For example "ALLOW_ONCE" gives Granted, while "DENY" or null gives Denied; the result code
      // is only logged and never changes the status.
      val permissionGranted = intent?.getStringExtra(PERMISSION_GRANTED_PARAM)
      val status =
          if (permissionGranted in PERMISSION_GRANTED_RESULT) {
            PermissionStatus.Granted
          } else {
            Logger.warning(
                TAG,
                "Permission request failed with grant state: $permissionGranted and result code: $resultCode",
            )
            PermissionStatus.Denied
          }
      // Even a denial is returned as a success carrying Denied, never as a PermissionError
      // failure.
      val result = DatResult.success<PermissionStatus, PermissionError>(status)
      // Clearing before reporting means a later parseResult without a new launch reports nothing.
      val permission = launchedPermission
      if (permission != null) {
        launchedPermission = null
        Wearables.instance?.permissionsTelemetry?.requestDidEnd(permission, result)
      }
      return result
    }

    override fun getSynchronousResult(
        context: Context,
        input: Permission,
    ): SynchronousResult<DatResult<PermissionStatus, PermissionError>>? {
      val wearables = getInstance()
      val telemetry = wearables.permissionsTelemetry
      // A new request arriving while one is still in flight reports the older one as superseded
      // before tracking the new one.
      launchedPermission?.let { telemetry.requestWasSuperseded(it) }
      launchedPermission = input
      telemetry.requestDidBegin(input)
      val syncResult =
          try {
            resolveSynchronousResult(context, input)
          } catch (e: Throwable) {
            launchedPermission = null
            telemetry.requestDidThrow(input)
            throw e
          }
      // A synchronous answer ends the request here; a null leaves launchedPermission set so
      // parseResult can report the end after the launched activity returns.
      if (syncResult != null) {
        launchedPermission = null
        telemetry.requestDidEnd(input, syncResult.value)
      }
      return syncResult
    }

    /**
     * A registered permissionRequestHandler takes precedence and its result is used without
     * building an intent; otherwise an unresolvable intent yields the not-installed failure, and
     * null means the intent should be launched.
     */
    private fun resolveSynchronousResult(
        context: Context,
        input: Permission,
    ): SynchronousResult<DatResult<PermissionStatus, PermissionError>>? {
      val wearables = getInstance()
      val permissionRequestHandler = wearables.permissionRequestHandler
      if (permissionRequestHandler != null) {
        val result = permissionRequestHandler.handlePermissionRequest(input)
        return SynchronousResult(result)
      }
      val intent = buildIntent(context, input)
      if (intent.resolveActivity(context.packageManager) == null) {
        Logger.warning(TAG, "No companion app installed to handle permission request")
        return SynchronousResult(DatResult.failure(PermissionError.META_AI_NOT_INSTALLED))
      }
      return null
    }

    /**
     * Configuration is read from the context on every call, and the permission's enum name becomes
     * the devicePermission value.
     */
    private fun buildIntent(context: Context, input: Permission): Intent {
      val config = DatConfiguration.fromContext(context)
      val metaAppId = config.thirdPartyWdcApplicationId
      val packageName = context.packageName
      val appName = config.thirdPartyAppName
      val devicePermission = input.name
      val data =
          Uri.Builder()
              .scheme(SCHEME)
              .authority(AUTHORITY)
              .appendPath(PATH_NAME_I)
              .appendPath(PATH_NAME_II)
              .appendQueryParameter(APP_PACKAGE_NAME, packageName)
              .appendQueryParameter(DEVICE_PERMISSION, devicePermission)
              .appendQueryParameter(META_APP_ID, metaAppId)
              .appendQueryParameter(APP_NAME, appName)
              .build()

      return Intent(Intent.ACTION_VIEW, data)
    }
  }
}
