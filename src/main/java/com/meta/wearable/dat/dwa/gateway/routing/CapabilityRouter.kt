package com.meta.wearable.dat.dwa.gateway.routing

import android.util.Log
import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.core.CapabilityLifecycleObserver
import com.meta.wearable.dat.dwa.core.PermissionBridgeClient
import com.meta.wearable.dat.dwa.core.PermissionCheckOutcome
import com.meta.wearable.dat.dwa.protos.AddCapabilityResponse
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.CapabilityDeniedReason
import com.meta.wearable.dat.dwa.protos.CapabilityInfo
import com.meta.wearable.dat.dwa.protos.CapabilityQueryResponse
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaRequest
import com.meta.wearable.dat.dwa.protos.ErrorCode
import com.meta.wearable.dat.dwa.protos.ErrorInfo
import com.meta.wearable.dat.dwa.protos.RemoveCapabilityResponse
import com.meta.wearable.dat.dwa.protos.ResponseStatus

/**
 * Routes DWA requests to appropriate capability handlers.
 *
 * Validates request protocol versions and manages capability lifecycle
 * (add/remove capability requests).
 */
class CapabilityRouter(
    private val handlers: Map<Capability, CapabilityHandler>,
    private val permissionBridgeClient: PermissionBridgeClient? = null,
    private val gatekeeper: CapabilityGatekeeper? = null,
    private val healthPolicyProvider: HealthPolicyProvider? = null,
) {

  /** Optional callback for capability lifecycle events (activate, route, deactivate). */
  var lifecycleObserver: CapabilityLifecycleObserver? = null

  /** Representation of a gate denial. */
  data class GateDenial(
      val errorCode: ErrorCode,
      val message: String,
  )

  /**
   * Guards activeCapabilities, isHealthCritical and isSessionPaused. Every public method that
   * changes them takes this lock.
   */
  private val lock = Any()

  // Track active capabilities
  private val activeCapabilities = mutableSetOf<Capability>()

  // Health pause state — false when device is not health-critical.
  // Guarded by `lock`; set/cleared by onHealthCritical()/onHealthRecovered().
  private var isHealthCritical = false

  // Session pause state — false when the streaming session is active.
  // Guarded by `lock`; set/cleared by onSessionPaused()/onSessionResumed().
  private var isSessionPaused = false

  // Package name of the connected app, required for PermissionBridgeClient lookups.
  var connectedAppPackage: String? = null

  /**
   * Checks permission, health, and gatekeeper gates for a specific capability.
   *
   * Evaluation order (fail-fast):
   * 1. PermissionBridgeClient — "Is the user allowed?"
   * 2. HealthPolicyProvider — "Is the device physically safe?"
   * 3. CapabilityGatekeeper — "Does the app/OEM allow it?"
   *
   * Each gate is optional (nullable). If absent, the check is skipped.
   */
  private fun checkGates(capability: Capability, handler: CapabilityHandler): GateDenial? {
    // 1. Permission Bridge — "Is the user allowed?"
    //    Check each required manifest permission of the handler.
    val appPackage = connectedAppPackage
    // Copying into a local lets the null check hold for the whole loop, even though the property
    // is public and unguarded. The permission gate runs only when both the client and a package
    // are present. A handler with no required permissions passes it.
    if (permissionBridgeClient != null && appPackage != null) {
      for (manifestPermission in handler.requiredPermissions) {
        val outcome = permissionBridgeClient.checkPermission(manifestPermission, appPackage)
        // Any outcome other than Granted denies, and the first failing permission ends the check.
        if (outcome !is PermissionCheckOutcome.Granted) {
          Log.w(TAG, "Capability $capability permission '$manifestPermission' denied ($outcome)")
          return GateDenial(
              ErrorCode.ERROR_CODE_PERMISSION_DENIED,
              "Permission '$manifestPermission' denied for capability $capability",
          )
        }
      }
    }

    // 2. Health Policy — "Is the device physically safe?"
    if (healthPolicyProvider != null) {
      val denial = healthPolicyProvider.checkHealthPolicy()
      if (denial != null) {
        Log.w(TAG, "Capability $capability blocked by health policy ($denial)")
        // Reasons other than peak power and thermal map to ERROR_CODE_INTERNAL_ERROR.
        return GateDenial(denial.toErrorCode(), "Capability $capability denied: $denial")
      }
    }

    // 3. Capability Gatekeeper — "Does the app/OEM allow it?"
    if (gatekeeper != null && !gatekeeper.isCapabilityEnabled(capability)) {
      Log.w(TAG, "Capability $capability blocked by gatekeeper")
      return GateDenial(
          ErrorCode.ERROR_CODE_CAPABILITY_UNAVAILABLE,
          "Capability $capability is disabled by gatekeeper",
      )
    }

    // Null means every present gate passed.
    return null
  }

  /**
   * Routes a DWA request to the appropriate capability handler.
   *
   * Synchronized for read-modify-write atomicity across [activeCapabilities]
   * and handler state. All compound check-then-act sequences execute atomically.
   *
   * @param request The DWA request to route
   * @return DWA response from the capability handler
   */
  fun route(request: DwaRequest): DwaApiResponse =
      synchronized(lock) {
        // Every response, including error responses, echoes this ID.
        val messageId: String = request.header.messageId
        Log.i(TAG, "----------------------------------------")
        Log.i(TAG, "ROUTING DWA REQUEST")
        Log.i(TAG, "  Message ID: $messageId")
        Log.i(TAG, "  Capability: ${request.header.capability}")
        Log.i(TAG, "  Protocol Version: ${request.header.protocolVersion}")
        Log.i(TAG, "----------------------------------------")

        // Validate protocol version
        if (!isVersionSupported(request.header.protocolVersion)) {
          // The version is checked before query, add and remove requests too. With both bounds at
          // 1, only version 1 passes, and 0 or 2 get a version-mismatch error.
          Log.w(TAG, "Unsupported protocol version: ${request.header.protocolVersion}")
          return createVersionMismatchError(messageId, request.header.protocolVersion)
        }

        // body is a oneof — use hasX() checks to find the set case.
        val body = request.body

        // Handle capability query
        if (body.hasCapabilityQuery()) {
          // Query, add and remove are tested in this order, and the first set case wins. None of
          // them needs the header capability to be active.
          return handleCapabilityQuery(messageId)
        }

        // Handle capability lifecycle requests via oneof checks
        if (body.hasAddCapability()) {
          // Add and remove take the capability from the body, not from the header.
          val capability: Capability = body.addCapability.capability
          return handleAddCapability(messageId, capability)
        }

        if (body.hasRemoveCapability()) {
          val capability: Capability = body.removeCapability.capability
          return handleRemoveCapability(messageId, capability)
        }

        // Route to capability handler
        val capability: Capability = request.header.capability
        // The handler lookup comes before the active check. An unknown capability gets an
        // UNSUPPORTED status rather than a not-active error.
        val handler: CapabilityHandler? = handlers[capability]

        if (handler == null) {
          Log.w(TAG, "No handler for capability: $capability")
          return createCapabilityUnavailableError(messageId, capability)
        }

        // Check if capability is active
        if (capability !in activeCapabilities) {
          Log.w(TAG, "Capability not active: $capability")
          return createCapabilityNotActiveError(messageId, capability)
        }

        // Extract capability payload and route to handler
        val capabilityPayload: ByteArray? =
            if (body.hasCapabilityPayload()) body.capabilityPayload.toByteArray() else null

        // Delegate to handler — a crash inside the handler must not propagate to the router
        // or session, so any exception becomes an internal error response.
        return try {
          // The payload is null when the body has no payload case.
          val response: DwaApiResponse = handler.handle(request, capabilityPayload)

          Log.i(TAG, "----------------------------------------")
          Log.i(TAG, "DWA RESPONSE GENERATED")
          Log.i(TAG, "  Message ID: ${response.requestMessageId}")
          Log.i(TAG, "  Status: ${response.status}")
          Log.i(TAG, "----------------------------------------")

          // Status (not error code) determines whether routing succeeded — a PERMISSION_DENIED
          // response still counts as a successful route.
          val routeSucceeded = response.status != ResponseStatus.RESPONSE_STATUS_ERROR
          // The observer is called while `lock` is held.
          lifecycleObserver?.onRouted(capability, success = routeSucceeded)

          response
        } catch (e: Exception) {
          // Only Exception is caught. Errors still propagate out of route().
          Log.e(TAG, "Error handling request", e)
          lifecycleObserver?.onRouted(capability, success = false, reason = e.message)
          createInternalError(messageId, e)
        }
      }

  /** Handles a capability query request. */
  private fun handleCapabilityQuery(messageId: String): DwaApiResponse {
    Log.d(TAG, "Handling capability query")

    // There is one entry per registered handler, including unavailable ones.
    val capabilities: List<CapabilityInfo> =
        handlers.map { (capability, handler) ->
          CapabilityInfo.newBuilder()
              .setCapability(capability)
              .setAvailable(handler.isAvailable)
              .setMinVersion(handler.minVersion)
              .setMaxVersion(handler.maxVersion)
              .build()
        }

    return DwaApiResponse.newBuilder()
        .setRequestMessageId(messageId)
        .setStatus(ResponseStatus.RESPONSE_STATUS_OK)
        .setCapabilityQuery(
            CapabilityQueryResponse.newBuilder().addAllCapabilities(capabilities).build()
        )
        .build()
  }

  /**
   * Handles an add capability request.
   *
   * Evaluates the permission, health, and gatekeeper gates and returns the first denial.
   * Each gate is optional — absent gates are skipped.
   */
  private fun handleAddCapability(
      messageId: String,
      capability: Capability,
  ): DwaApiResponse {
    Log.d(TAG, "Handling add capability: $capability")

    // Add requests are checked in this order: handler exists, handler available, health flag,
    // already active, then the gates.
    val handler: CapabilityHandler? = handlers[capability]
    if (handler == null) {
      Log.w(TAG, "Add capability rejected: no handler for $capability")
      return createErrorResponse(
          messageId,
          ErrorCode.ERROR_CODE_CAPABILITY_UNAVAILABLE,
          "Capability $capability is not supported",
      )
    }

    if (!handler.isAvailable) {
      Log.w(TAG, "Add capability rejected: $capability not available")
      return createErrorResponse(
          messageId,
          ErrorCode.ERROR_CODE_CAPABILITY_UNAVAILABLE,
          "Capability $capability is not available",
      )
    }

    // Reject new activations while the device is health-critical. This is separate from the
    // pause/resume of already-running handlers, while checkGates() (step 2) blocks based on
    // the health policy provider.
    val healthCriticalSnapshot: Boolean
    // Monitors are reentrant, so this nested lock does not block when reached from route(), which
    // already holds `lock`. It also keeps the read of isHealthCritical guarded if this method is
    // ever called without that outer lock.
    synchronized(lock) { healthCriticalSnapshot = isHealthCritical }
    if (healthCriticalSnapshot) {
      Log.w(TAG, "Add capability rejected: device health is critical")
      return createErrorResponse(
          messageId,
          ErrorCode.ERROR_CODE_PEAK_POWER_BLOCKED,
          "Capability $capability denied: device health is critical",
      )
    }

    // activeCapabilities is read here and changed below without its own lock. This method is only
    // called from route(), which holds `lock`. The health check comes first, so re-adding an
    // already active capability while health is critical returns an error, not success.
    if (capability in activeCapabilities) {
      Log.i(TAG, "Capability $capability already active, returning success")
      return DwaApiResponse.newBuilder()
          .setRequestMessageId(messageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_OK)
          .setAddCapability(AddCapabilityResponse.newBuilder().setActive(true).build())
          .build()
    }

    // Evaluate all gates and surface the first denial reason
    val denial = checkGates(capability, handler)
    if (denial != null) {
      return createErrorResponse(messageId, denial.errorCode, denial.message)
    }

    // All checks passed — activate
    return try {
      // activate() runs before the set is updated. If it throws, the capability is not recorded as
      // active and the caller gets an internal error.
      handler.activate()
      activeCapabilities.add(capability)
      Log.i(TAG, "Capability $capability activated")

      // The package passed here may be null when no app package has been set.
      lifecycleObserver?.onActivated(capability, connectedAppPackage)

      DwaApiResponse.newBuilder()
          .setRequestMessageId(messageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_OK)
          .setAddCapability(AddCapabilityResponse.newBuilder().setActive(true).build())
          .build()
    } catch (e: Exception) {
      Log.e(TAG, "Failed to activate capability $capability", e)
      createInternalError(messageId, e)
    }
  }

  /** Handles a remove capability request. */
  private fun handleRemoveCapability(
      messageId: String,
      capability: Capability,
  ): DwaApiResponse {
    Log.d(TAG, "Handling remove capability: $capability")

    // Removing an inactive capability calls no handler and sends no observer event.
    if (capability !in activeCapabilities) {
      Log.w(TAG, "Remove capability rejected: $capability not active")
      return createErrorResponse(
          messageId,
          ErrorCode.ERROR_CODE_CAPABILITY_NOT_ACTIVE,
          "Capability $capability is not active",
      )
    }

    return try {
      // Deactivate before removing from the set. If deactivate() throws, the capability stays
      // active, so a later remove request can retry. With no handler for it, the capability is
      // still removed.
      handlers[capability]?.deactivate()
      activeCapabilities.remove(capability)
      Log.i(TAG, "Capability $capability deactivated")

      lifecycleObserver?.onDeactivated(capability, success = true)

      DwaApiResponse.newBuilder()
          .setRequestMessageId(messageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_OK)
          .setRemoveCapability(RemoveCapabilityResponse.newBuilder().setRemoved(true).build())
          .build()
    } catch (e: Exception) {
      Log.e(TAG, "Failed to deactivate capability $capability", e)
      lifecycleObserver?.onDeactivated(capability, success = false, reason = e.message)
      createInternalError(messageId, e)
    }
  }

  private fun isVersionSupported(version: Int): Boolean {
    // The range is inclusive at both ends.
    return version in MIN_PROTOCOL_VERSION..MAX_PROTOCOL_VERSION
  }

  /** Maps the domain-level [CapabilityDeniedReason] to the corresponding wire [ErrorCode]. */
  private fun CapabilityDeniedReason.toErrorCode(): ErrorCode =
      when (this) {
        CapabilityDeniedReason.CAPABILITY_DENIED_REASON_PEAK_POWER ->
            ErrorCode.ERROR_CODE_PEAK_POWER_BLOCKED
        CapabilityDeniedReason.CAPABILITY_DENIED_REASON_THERMAL ->
            ErrorCode.ERROR_CODE_THERMAL_TOO_HOT
        else -> ErrorCode.ERROR_CODE_INTERNAL_ERROR
      }

  /** Deactivates all active capabilities. */
  fun deactivateAll() =
      synchronized(lock) {
        Log.i(TAG, "Deactivating all capabilities: $activeCapabilities")
        // Iterates a copy, so changes to the set made from inside the loop body do not affect
        // which capabilities are visited.
        for (capability in activeCapabilities.toList()) {
          try {
            handlers[capability]?.deactivate()
            lifecycleObserver?.onDeactivated(capability, success = true)
          } catch (e: Exception) {
            Log.e(TAG, "Error deactivating capability $capability", e)
            lifecycleObserver?.onDeactivated(capability, success = false, reason = e.message)
          }
        }
        // Cleared even when some deactivations threw, so failed capabilities are no longer tracked
        // as active.
        activeCapabilities.clear()
      }

  /**
   * Pauses all active capabilities due to critical device health.
   *
   * Calls [CapabilityHandler.pause] on each active handler but preserves
   * [activeCapabilities] — these capabilities should be resumed when health
   * recovers.
   *
   * Also sets [isHealthCritical] so that new `AddCapabilityRequest` messages
   * are rejected — without this flag, re-adding a paused capability would
   * activate it while health is critical.
   */
  fun onHealthCritical() =
      synchronized(lock) {
        // There is no guard against repeated calls. Each call pauses every active handler again.
        isHealthCritical = true
        Log.i(TAG, "Pausing all capabilities for health: $activeCapabilities")
        for (capability in activeCapabilities) {
          try {
            handlers[capability]?.pause()
          } catch (e: Exception) {
            Log.e(TAG, "Error pausing capability $capability for health", e)
          }
        }
      }

  /**
   * Resumes all paused capabilities after health recovery.
   *
   * Clears the [isHealthCritical] flag, allowing new `AddCapabilityRequest`
   * messages again, and calls [CapabilityHandler.resume] on each active
   * handler unless the session is paused.
   */
  fun onHealthRecovered() =
      synchronized(lock) {
        isHealthCritical = false
        // isHealthCritical is cleared either way, so new add requests are accepted while the
        // session is still paused.
        if (isSessionPaused) {
          Log.i(TAG, "Health recovered but session is paused — skipping capability resume")
        } else {
          Log.i(TAG, "Resuming all capabilities from health: $activeCapabilities")
          for (capability in activeCapabilities) {
            try {
              handlers[capability]?.resume()
            } catch (e: Exception) {
              Log.e(TAG, "Error resuming capability $capability from health", e)
            }
          }
        }
      }

  /**
   * Pauses all active capabilities during a session pause transition.
   *
   * Calls [CapabilityHandler.pause] on each active handler — same mechanism
   * as [onHealthCritical] but triggered by the session rather than health
   * monitoring.
   *
   * Sets [isSessionPaused] so that [onHealthRecovered] skips resuming handlers
   * while the session is paused.
   */
  fun onSessionPaused(): Unit =
      synchronized(lock) {
        // Repeated pause calls are ignored, so handlers are paused at most once per session pause.
        if (isSessionPaused) {
          Log.w(TAG, "onSessionPaused called while already paused — ignoring")
          return
        }
        isSessionPaused = true
        Log.i(TAG, "Pausing all capabilities for session pause: $activeCapabilities")
        for (capability in activeCapabilities) {
          try {
            handlers[capability]?.pause()
          } catch (e: Exception) {
            Log.e(TAG, "Error pausing capability $capability for session pause", e)
          }
        }
      }

  /**
   * Resumes all paused capabilities when the session transitions back to active streaming.
   *
   * If the device is still health-critical ([isHealthCritical] is true),
   * resuming capabilities is skipped — health recovery is responsible for
   * that via [onHealthRecovered]. This prevents resuming handlers while
   * the device is health-critical.
   */
  fun onSessionResumed(): Unit =
      synchronized(lock) {
        // A resume without a matching pause is ignored and calls no handler.
        if (!isSessionPaused) {
          Log.w(TAG, "onSessionResumed called while not paused — ignoring")
          return
        }
        isSessionPaused = false
        // isSessionPaused is already false at this point. A later onHealthRecovered() will
        // therefore resume the handlers that this call skipped.
        if (isHealthCritical) {
          Log.i(TAG, "Session resumed but health is critical — skipping capability resume")
          return
        }
        Log.i(TAG, "Resuming all capabilities from session resume: $activeCapabilities")
        for (capability in activeCapabilities) {
          try {
            handlers[capability]?.resume()
          } catch (e: Exception) {
            Log.e(TAG, "Error resuming capability $capability from session resume", e)
          }
        }
      }

  /** Creates an error response for capability not active. */
  private fun createCapabilityNotActiveError(
      messageId: String,
      capability: Capability,
  ): DwaApiResponse {
    // Not-active uses the ERROR status, so a response like this is counted as a failed route
    // wherever status is checked.
    return DwaApiResponse.newBuilder()
        .setRequestMessageId(messageId)
        .setStatus(ResponseStatus.RESPONSE_STATUS_ERROR)
        .setError(
            ErrorInfo.newBuilder()
                .setCode(ErrorCode.ERROR_CODE_CAPABILITY_NOT_ACTIVE)
                .setMessage("Capability $capability is not active")
                .setRecoverable(false)
                .build()
        )
        .build()
  }

  /** Creates an error response for capability not available. */
  private fun createCapabilityUnavailableError(
      messageId: String,
      capability: Capability,
  ): DwaApiResponse {
    // This uses the UNSUPPORTED status with ERROR_CODE_CAPABILITY_UNSUPPORTED. The add path
    // reports a missing handler with ERROR_CODE_CAPABILITY_UNAVAILABLE and the ERROR status
    // instead.
    return DwaApiResponse.newBuilder()
        .setRequestMessageId(messageId)
        .setStatus(ResponseStatus.RESPONSE_STATUS_UNSUPPORTED)
        .setError(
            ErrorInfo.newBuilder()
                .setCode(ErrorCode.ERROR_CODE_CAPABILITY_UNSUPPORTED)
                .setMessage("Capability $capability is not available")
                .setRecoverable(false)
                .build()
        )
        .build()
  }

  /** Creates an error response with a specific error code. */
  private fun createErrorResponse(
      messageId: String,
      code: ErrorCode,
      message: String,
  ): DwaApiResponse {
    return DwaApiResponse.newBuilder()
        .setRequestMessageId(messageId)
        .setStatus(ResponseStatus.RESPONSE_STATUS_ERROR)
        .setError(
            ErrorInfo.newBuilder().setCode(code).setMessage(message).setRecoverable(false).build()
        )
        .build()
  }

  /** Creates an error response for version mismatch. */
  private fun createVersionMismatchError(
      messageId: String,
      requestedVersion: Int,
  ): DwaApiResponse {
    return DwaApiResponse.newBuilder()
        .setRequestMessageId(messageId)
        .setStatus(ResponseStatus.RESPONSE_STATUS_ERROR)
        .setError(
            ErrorInfo.newBuilder()
                .setCode(ErrorCode.ERROR_CODE_VERSION_MISMATCH)
                .setMessage(
                    "Protocol version $requestedVersion not supported. " +
                        "Supported: $MIN_PROTOCOL_VERSION-$MAX_PROTOCOL_VERSION"
                )
                .setRecoverable(false)
                .build()
        )
        .build()
  }

  /** Creates an internal error response from an exception. */
  private fun createInternalError(
      messageId: String,
      e: Exception,
  ): DwaApiResponse {
    // The message falls back to "Internal error" when the exception message is null.
    return DwaApiResponse.newBuilder()
        .setRequestMessageId(messageId)
        .setStatus(ResponseStatus.RESPONSE_STATUS_ERROR)
        .setError(
            ErrorInfo.newBuilder()
                .setCode(ErrorCode.ERROR_CODE_INTERNAL_ERROR)
                .setMessage(e.message ?: "Internal error")
                .setRecoverable(false)
                .build()
        )
        .build()
  }

  companion object {
    private const val TAG: String = "CapabilityRouter"

    // Protocol version range for validation
    const val MIN_PROTOCOL_VERSION: Int = 1
    /**
     * Equal bounds mean exactly one protocol version is accepted.
     */
    const val MAX_PROTOCOL_VERSION: Int = 1
  }
}
