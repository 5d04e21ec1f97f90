/*
 * Registers and unregisters this app with an external ACDC service over a bound binder interface,
 * and tracks whether the app is registered. A registration sends the app's public key; a
 * successful reply stores the returned manifest and authority public key, and a successful
 * unregistration clears the stored private key and manifest. Each request gets its own callback
 * object that delivers at most one outcome, however many service replies or local exceptions
 * arrive. Registration state comes from a single manifest monitor on the store, shared by all
 * state subscribers and guarded by stateLock, while store key and manifest writes are guarded by
 * the companion-level lock.
 */
package com.meta.wearable.acdc.sdk.registrar

import android.content.Context
import android.os.DeadObjectException
import android.os.ParcelFileDescriptor
import com.facebook.wearable.airshield.security.PrivateKey
import com.facebook.wearable.airshield.security.PublicKey
import com.meta.wearable.acdc.ACDCService
import com.meta.wearable.acdc.AppRegisterRequest
import com.meta.wearable.acdc.AppRegistrationCallback
import com.meta.wearable.acdc.AppRegistrationResponseFailure
import com.meta.wearable.acdc.AppRegistrationResponseSuccess
import com.meta.wearable.acdc.AppUnregisterRequest
import com.meta.wearable.acdc.AppUnregistrationCallback
import com.meta.wearable.acdc.AppUnregistrationResponseFailure
import com.meta.wearable.acdc.AppUnregistrationResponseSuccess
import com.meta.wearable.acdc.common.ACDCRegistrationError
import com.meta.wearable.acdc.common.binderclient.BinderClient
import com.meta.wearable.acdc.common.binderclient.BinderClientError
import com.meta.wearable.acdc.sdk.ACDC_SDK_VERSION
import com.meta.wearable.acdc.sdk.api.ACDCSecureRegistrar
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.acdc.sdk.log.ACDCLog
import com.meta.wearable.acdc.sdk.store.ACDCStore
import com.meta.wearable.acdc.sdk.subscription.ConcreteSubscription
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.result.Outcome

/**
 * Implements the registrar by running each request in coroutineScope, so public calls return
 * before the service has answered.
 */
class ACDCSecureRegistrarDelegate(
    context: Context,
    private val store: ACDCStore,
    private val coroutineScope: CoroutineScope,
    private val enableBindImportant: Boolean,
) : ACDCSecureRegistrar {
  /**
   * Adapts the service's four reply methods and local binder exceptions to one Kotlin callback;
   * whichever path first flips didReceiveCallback is the only one reported.
   */
  inner class AppRegistrationCallbackImpl(
      private val registrationCallback: (Outcome<Unit, ACDCRegistrationError>) -> Unit,
  ) : AppRegistrationCallback.Stub() {
    private val didReceiveCallback = AtomicBoolean(false)

    private fun successInternal(
        successResponse: AppRegistrationResponseSuccess,
        methodName: String
    ) {
      // A late success still owns an open descriptor, so use closes it before returning rather
      // than leaking it.
      if (didReceiveCallback.getAndSet(true)) {
        successResponse.manifestPfd.use {
          ACDCLog.i(
              TAG,
              "$methodName: App registration succeeded, but already received a callback")
        }
        return
      }
      // Holds the same lock as getOrGenerateKey and the unregistration clears, so a manifest write
      // cannot interleave with a key being created or removed.
      synchronized(lock) {
        val manifestStream =
            ParcelFileDescriptor.AutoCloseInputStream(successResponse.manifestPfd)

        // The buffer is sized from available() before any read, and a single read call then fills
        // it.
        val sizeBeforeIO = manifestStream.available()
        ACDCLog.i(
            TAG,
            "$methodName: Manifest received from MWA is ${sizeBeforeIO} bytes")
        // The flag is already set at this point, so this invalid-size failure is the final outcome
        // even if the service calls again.
        if (sizeBeforeIO < 0) {
          ACDCLog.e(
              TAG,
              "$methodName: Manifest received from MWA is an invalid amount of bytes")
          manifestStream.close()
          return registrationCallback(
              Outcome(ACDCRegistrationError.MANIFEST_PFD_INVALID, false))
        }
        val bytes = ByteArray(sizeBeforeIO)
        manifestStream.read(bytes)
        manifestStream.close()
        // Writes the authority key before the manifest; the caller is notified only after both
        // writes, and outside the lock.
        store.setAuthorityPublicKey(PublicKey.from(successResponse.authorityPublicKey))
        store.storeManifestFile(bytes)
      }
      registrationCallback(Outcome(Unit, true))
    }

    /**
     * Lets the request code report a thrown binder exception; it does nothing if the service has
     * already answered.
     */
    fun handleException(error: ACDCRegistrationError) {
      if (didReceiveCallback.getAndSet(true)) {
        return
      }
      registrationCallback(Outcome(error, false))
    }

    override fun success(manifestPfd: ParcelFileDescriptor, authorityPublicKey: ByteArray) {
      successInternal(
          AppRegistrationResponseSuccess(manifestPfd, authorityPublicKey),
          methodName = "success")
    }

    /**
     * Legacy failure path carrying a raw integer code, mapped to an ACDCRegistrationError like
     * failureV2.
     */
    override fun failure(errorCode: Int, message: String) {
      if (didReceiveCallback.getAndSet(true)) {
        return
      }

      ACDCLog.e(
          TAG,
          "failure: App registration failed with error $errorCode" +
              ": $message")
      val error = ACDCRegistrationError.fromErrorCode(errorCode)
      registrationCallback(Outcome(error, false))
    }

    override fun successV2(response: AppRegistrationResponseSuccess) {
      successInternal(response, methodName = "successV2")
    }

    override fun failureV2(response: AppRegistrationResponseFailure) {
      if (didReceiveCallback.getAndSet(true)) {
        return
      }

      ACDCLog.e(
          TAG,
          "failureV2: App registration failed with error ${response.error}" +
              ": ${response.message}")
      val error = ACDCRegistrationError.fromErrorCode(response.error)
      registrationCallback(Outcome(error, false))
    }
  }

  /**
   * Same single-delivery adapter for unregistration; local state is cleared on success and on a
   * manifest verification failure.
   */
  inner class AppUnregistrationCallbackImpl(
      private val unregistrationCallback: (Outcome<Unit, ACDCRegistrationError>) -> Unit,
  ) : AppUnregistrationCallback.Stub() {
    private val didReceiveCallback = AtomicBoolean(false)

    /**
     * Does not check didReceiveCallback itself, so each caller must claim the flag first.
     */
    private fun failureInternal(response: AppUnregistrationResponseFailure, methodName: String) {
      ACDCLog.e(
          TAG,
          "$methodName: App unregistration failed with error ${response.error}" +
              ": ${response.message}")
      val error = ACDCRegistrationError.fromErrorCode(response.error)

      // A verification failure means the stored manifest is not accepted, so both it and the
      // private key are dropped and the next registration generates a fresh key.
      if (error == ACDCRegistrationError.MANIFEST_VERIFICATION_FAILED) {
        ACDCLog.i(
            TAG,
            "$methodName: Manifest verification failed, clearing manifest and private key")
        synchronized(lock) {
          store.clearAppPrivateKey()
          store.clearManifestFile()
        }
      }

      unregistrationCallback(Outcome(error, false))
    }

    private fun successInternal(response: AppUnregistrationResponseSuccess, methodName: String) {
      if (didReceiveCallback.getAndSet(true)) {
        return
      }
      ACDCLog.i(
          TAG,
          "$methodName: App unregistration succeeded.")
      synchronized(lock) {
        store.clearAppPrivateKey()
        store.clearManifestFile()
      }
      unregistrationCallback(Outcome(Unit, true))
    }

    fun handleException(error: ACDCRegistrationError) {
      if (didReceiveCallback.getAndSet(true)) {
        return
      }
      unregistrationCallback(Outcome(error, false))
    }

    override fun success() {
      successInternal(response = AppUnregistrationResponseSuccess(), methodName = "success")
    }

    /**
     * Claims the flag here because failureInternal does not.
     */
    override fun failure(errorCode: Int, message: String) {
      if (didReceiveCallback.getAndSet(true)) {
        return
      }
      failureInternal(
          response = AppUnregistrationResponseFailure(errorCode, message),
          methodName = "failure")
    }

    override fun successV2(response: AppUnregistrationResponseSuccess) {
      successInternal(response, methodName = "successV2")
    }

    override fun failureV2(response: AppUnregistrationResponseFailure) {
      if (didReceiveCallback.getAndSet(true)) {
        return
      }
      failureInternal(response, methodName = "failureV2")
    }
  }

  /**
   * Binds only to the listed packages; when enableBindImportant is true, BIND_IMPORTANT is added
   * to BIND_AUTO_CREATE. The trailing lambda turns the raw binder into an ACDCService proxy.
   */
  private val acdcServiceClient: BinderClient<ACDCService> =
      BinderClient(
          tag = TAG,
          context = context,
          bindAction = "com.meta.wearable.acdc.service.ACDCService.BIND",
          supportedPackages = listOf("com.facebook.stella", "com.facebook.stella_debug"),
          bindFlags =
              if (enableBindImportant) Context.BIND_AUTO_CREATE or Context.BIND_IMPORTANT
              else Context.BIND_AUTO_CREATE,
          logger = ACDCLog) {
            ACDCService.Stub.asInterface(it)
          }

  /**
   * Because lock is in the companion object, every delegate instance in the process shares it,
   * even when instances use different stores.
   */
  companion object {
    private const val TAG = "ACDCSecureRegistrarDelegate"

    /** Used to synchronize access to the manifest file and app keys in the store. */
    private val lock = Any()
  }

  /**
   * Reuses the stored private key or generates and stores a new one, then returns its public half;
   * the lock stops two concurrent callers from each generating a different key.
   */
  private fun getOrGenerateKey(): PublicKey {
    synchronized(lock) {
      val privateKey = store.appPrivateKey ?: PrivateKey.generate()
      store.appPrivateKey = privateKey
      return privateKey.recoverPublicKey()
    }
  }

  /**
   * Subscriber callbacks for registration state; read and changed only while holding stateLock.
   */
  private val stateMonitors: MutableList<(Boolean) -> Unit> = mutableListOf()
  /**
   * Each serialized byte becomes two lowercase hex digits, with negative bytes printed as
   * unsigned; for example bytes 0x0A and 0xFF give "0aff".
   */
  override fun getOrGenerateKeyHex(): String {
    return getOrGenerateKey().serialize().fold("") { acc, byte -> acc + "%02x".format(byte) }
  }

  /**
   * The first subscriber starts the store's manifest monitor. Later subscribers get the cached
   * state at once if one is known, and each returned subscription removes its own callback.
   */
  override fun monitorState(stateCallback: (Boolean) -> Unit): Subscription =
      synchronized(stateLock) {
        stateMonitors.add(stateCallback)
        if (stateMonitors.size == 1) {
          ACDCLog.i(
              TAG,
              "First state monitor created, initializing manifest monitor")
          manifestMonitor =
              store.monitorManifest {
                // The store may still deliver an update after the last subscriber has left, so the
                // list is checked again under stateLock.
                synchronized(stateLock) {
                  if (stateMonitors.isEmpty()) {
                    ACDCLog.i(
                        TAG,
                        "No more state monitors, ignoring manifest updates")
                    return@monitorManifest
                  }
                  // An empty manifest value means unregistered; any non-empty value means
                  // registered.
                  val hasRegistration =
                      if (it.isEmpty()) {
                        ACDCLog.i(
                            TAG,
                            "Manifest file is empty; hence, app is not registered")
                        false
                      } else {
                        ACDCLog.i(
                            TAG,
                            "Manifest file exists; hence, app is registered")
                        true
                      }
                  setRegistered(hasRegistration)
                }
              }
        } else {
          ACDCLog.i(
              TAG,
              "State monitors already exist, so invoking callback with current registration state: $isRegistered")
          // When the store has not reported yet, isRegistered is null and this subscriber waits
          // for the next change notification.
          isRegistered?.let { stateCallback.invoke(it) }
        }

        // Disposal removes one occurrence of this callback; when none remain, the manifest monitor
        // stops and the state resets.
        ConcreteSubscription("stateMonitors") {
          synchronized(stateLock) {
            ACDCLog.i(
                TAG,
                "Disposing of a ACDC registration state monitor, since either `dispose()` was called, or it was garbage collected since there is no-longer a strong reference to the monitor")
            stateMonitors.remove(stateCallback)
            if (stateMonitors.isEmpty()) {
              ACDCLog.i(
                  TAG,
                  "No more registration monitors, reverting isRegistered to null")
              manifestMonitor?.dispose()
              manifestMonitor = null
              // The reset to null notifies nobody. Because null differs from any later value, the
              // next monitor's first report is always delivered.
              setRegistered(null)
            }
          }
        }
      }

  /**
   * Guards stateMonitors, manifestMonitor and isRegistered, and is separate from the store lock.
   */
  private val stateLock = Object()
  private var manifestMonitor: Subscription? = null
  /**
   * Null means unknown: no monitor is running, or the store has not reported yet.
   */
  private var isRegistered: Boolean? = null

  /**
   * Notifies only on a change. For example, true followed by true notifies once, while true, then
   * null, then true notifies twice.
   */
  private fun setRegistered(value: Boolean?) {
    synchronized(stateLock) {
      if (isRegistered == value) return@synchronized
      isRegistered = value
      // observers are only notified of a non-null registration status
      if (value != null) {
        stateMonitors.forEach { it.invoke(value) }
      }
    }
  }

  /**
   * Exhaustive mapping of the two binder-binding failures onto registration errors, used when
   * getService fails.
   */
  private fun toACDCRegistrationError(error: BinderClientError): ACDCRegistrationError =
      when (error) {
        BinderClientError.FAILED_TO_BIND_TO_SERVICE ->
            ACDCRegistrationError.FAILED_TO_BIND_TO_MWA_ACDC_SERVICE
        BinderClientError.SECURITY_EXCEPTION_UPON_BINDING_TO_SERVICE ->
            ACDCRegistrationError.SECURITY_EXCEPTION_UPON_BINDING_TO_MWA_ACDC_SERVICE
      }

  /**
   * Binds to the service, then sends the app's public key and the SDK version. The outcome arrives
   * later through the callback, either from a service reply or from a local exception.
   */
  override fun registerLinkableApp(
      registrationCallback: (
          Outcome<*, *>,
      ) -> Unit,
  ) {
    ACDCLog.i(
        TAG,
        "[SDK] registerLinkableApp: initiating registration")
    coroutineScope.launch {
      val serviceResult = acdcServiceClient.getService()
      serviceResult.ifSuccess { service ->
        val request = AppRegisterRequest(getOrGenerateKey().serialize(), ACDC_SDK_VERSION)
        val callbackImpl = AppRegistrationCallbackImpl(registrationCallback)
        // Exceptions from the binder call go through handleException, so they cannot produce a
        // second outcome if the service has already replied.
        try {
          ACDCLog.i(
              TAG,
              "[SDK->MWA] registerLinkableApp: calling registerLinkableApp on MWA service")
          service.registerLinkableApp(request, callbackImpl)
          ACDCLog.i(
              TAG,
              "[SDK->MWA] registerLinkableApp: binder call to MWA returned")
        } catch (e: SecurityException) {
          ACDCLog.e(
              TAG,
              "[SDK->MWA] registerLinkableApp: SecurityException",
              e)
          callbackImpl.handleException(
              ACDCRegistrationError.SECURITY_EXCEPTION_UPON_BINDING_TO_MWA_ACDC_SERVICE)
        } catch (e: DeadObjectException) {
          ACDCLog.e(
              TAG,
              "[SDK->MWA] registerLinkableApp: DeadObjectException - MWA dropped the IPC connection",
              e)
          callbackImpl.handleException(
              ACDCRegistrationError.DEAD_OBJECT_EXCEPTION_UPON_BINDING_TO_MWA_ACDC_SERVICE)
        } catch (e: Exception) {
          ACDCLog.e(
              TAG,
              "[SDK->MWA] registerLinkableApp: generic failure",
              e)
          callbackImpl.handleException(
              ACDCRegistrationError.GENERIC_EXCEPTION_UPON_BINDING_TO_MWA_ACDC_SERVICE)
        }
      }
      // Binding failed, so no callback object exists and the mapped error is reported directly.
      serviceResult.ifFailure {
        ACDCLog.e(
            TAG,
            "[SDK] registerLinkableApp: failed to bind to MWA service, error=$it")
        registrationCallback(Outcome<Unit, ACDCRegistrationError>(toACDCRegistrationError(it), false))
      }
    }
  }

  /**
   * Sends only the SDK version. Local key and manifest are cleared only by the service's success
   * or verification-failure reply, never by a binding failure or a thrown exception.
   */
  override fun unregisterLinkableApp(
      unregistrationCallback: (Outcome<*, *>) -> Unit
  ) {
    ACDCLog.i(
        TAG,
        "[SDK] unregisterLinkableApp: initiating unregistration")
    coroutineScope.launch {
      val serviceResult = acdcServiceClient.getService()
      serviceResult.ifSuccess { service ->
        val request = AppUnregisterRequest(ACDC_SDK_VERSION)
        val callbackImpl = AppUnregistrationCallbackImpl(unregistrationCallback)
        try {
          ACDCLog.i(
              TAG,
              "[SDK->MWA] unregisterLinkableApp: calling unregisterApp (v2) on MWA service")
          service.unregisterApp(request, callbackImpl)
          ACDCLog.i(
              TAG,
              "[SDK->MWA] unregisterLinkableApp: unregisterApp (v2) binder call returned")
        } catch (e: SecurityException) {
          ACDCLog.e(
              TAG,
              "[SDK->MWA] unregisterLinkableApp: SecurityException",
              e)
          callbackImpl.handleException(
              ACDCRegistrationError.SECURITY_EXCEPTION_UPON_BINDING_TO_MWA_ACDC_SERVICE)
        } catch (e: DeadObjectException) {
          ACDCLog.e(
              TAG,
              "[SDK->MWA] unregisterLinkableApp: DeadObjectException - MWA dropped the IPC connection",
              e)
          callbackImpl.handleException(
              ACDCRegistrationError.DEAD_OBJECT_EXCEPTION_UPON_BINDING_TO_MWA_ACDC_SERVICE)
        } catch (e: Exception) {
          ACDCLog.e(
              TAG,
              "[SDK->MWA] unregisterLinkableApp: generic failure",
              e)
          callbackImpl.handleException(
              ACDCRegistrationError.GENERIC_EXCEPTION_UPON_BINDING_TO_MWA_ACDC_SERVICE)
        }
      }
      // Binding failed before any request was sent, so the stored key and manifest are left
      // unchanged.
      serviceResult.ifFailure {
        ACDCLog.e(
            TAG,
            "[SDK] unregisterLinkableApp: failed to bind to MWA service, error=$it")
        unregistrationCallback(Outcome<Unit, ACDCRegistrationError>(toACDCRegistrationError(it), false))
      }
    }
  }
}
