/*
 * Records QPL performance flows for checking and requesting permissions, keeping one FlowTelemetry
 * per Permission in a concurrent map so each permission's CHECK and REQUEST flows are tracked
 * separately. A flow is begun, may get points marked along it, and is then ended with a result,
 * cancelled or reported as thrown. endFlow turns a DatResult into a granted annotation plus
 * success, or into a failure with a reason string from failReason. A request superseded by
 * another, or a companion-app launch with no pending request, is recorded with an extra annotation
 * or a failure and restart.
 */
package com.meta.wearable.dat.core.internal.permissions

import com.meta.wearable.dat.core.internal.analytics.FlowTelemetry
import com.meta.wearable.dat.core.internal.analytics.PerformanceAnalytics
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionError
import com.meta.wearable.dat.core.types.PermissionStatus
import com.meta.wearable.qpl3p.IQPLLogger
import java.util.concurrent.ConcurrentHashMap

/**
 * Tracks QPL flows for permissions checking and requesting, and records their outcomes via
 * [FlowTelemetry].
 */
class PermissionsTelemetry(private val qpl: IQPLLogger = PerformanceAnalytics.qpl) {
  enum class Flow {
    CHECK,
    REQUEST,
  }

  /**
   * Entries are created lazily per permission and never removed, so later flows for the same
   * permission reuse one FlowTelemetry.
   */
  private val flows = ConcurrentHashMap<Permission, FlowTelemetry<Flow>>()

  /**
   * Passed to FlowTelemetry as the marker lookup; each Flow maps to its own fixed QPL marker id.
   */
  private fun markerIdFor(flow: Flow): Int {
    return when (flow) {
      Flow.CHECK -> 518067081
      Flow.REQUEST -> 518075760
    }
  }

  private fun telemetryFor(permission: Permission): FlowTelemetry<Flow> {
    // computeIfAbsent keeps concurrent first calls for one permission from creating two telemetry
    // objects.
    return flows.computeIfAbsent(permission) {
      FlowTelemetry(it.androidPermissionName, this::markerIdFor, qpl)
    }
  }

  private fun endFlow(
      permission: Permission,
      flow: Flow,
      result: DatResult<PermissionStatus, PermissionError>,
  ) {
    val telemetry = telemetryFor(permission)
    // On success, permission_granted is "true" only for Granted; any other status gives "false",
    // yet the flow is still marked succeeded.
    result.fold(
        { status ->
          telemetry.markFlowAnnotation(
              flow,
              "permission_granted",
              (status == PermissionStatus.Granted).toString(),
          )
          telemetry.flowDidSucceed(flow)
        },
        { error, _ -> telemetry.flowDidFail(flow, failReason(error)) },
    )
  }

  companion object {
    /**
     * Gives each PermissionError the snake_case reason recorded on a failed flow.
     */
    internal fun failReason(error: PermissionError): String =
        when (error) {
          PermissionError.NO_DEVICE -> "no_device"
          PermissionError.NO_DEVICE_WITH_CONNECTION -> "no_device_with_connection"
          PermissionError.META_AI_NOT_INSTALLED -> "meta_ai_not_installed"
          PermissionError.CONNECTION_ERROR -> "connection_error"
          PermissionError.REQUEST_IN_PROGRESS -> "request_in_progress"
          PermissionError.REQUEST_TIMEOUT -> "request_timeout"
          PermissionError.INTERNAL_ERROR -> "internal_error"
        }
  }

  // ────────────── Check

  internal fun checkDidBegin(permission: Permission) {
    telemetryFor(permission).flowDidBegin(Flow.CHECK)
  }

  internal fun checkDidStartDeviceQuery(permission: Permission) {
    telemetryFor(permission).markFlowPoint(Flow.CHECK, "device_permissions_query")
  }

  internal fun checkDidEnd(
      permission: Permission,
      result: DatResult<PermissionStatus, PermissionError>,
  ) {
    endFlow(permission, Flow.CHECK, result)
  }

  internal fun checkDidCancel(permission: Permission) {
    telemetryFor(permission).flowDidCancel(Flow.CHECK)
  }

  internal fun checkDidThrow(permission: Permission) {
    // A thrown exception carries no PermissionError, so it is logged with the same reason as
    // INTERNAL_ERROR.
    telemetryFor(permission).flowDidFail(Flow.CHECK, "internal_error")
  }

  // ────────────── Request

  internal fun requestDidBegin(permission: Permission) {
    telemetryFor(permission).flowDidBegin(Flow.REQUEST)
  }

  internal fun requestDidEnd(
      permission: Permission,
      result: DatResult<PermissionStatus, PermissionError>,
  ) {
    endFlow(permission, Flow.REQUEST, result)
  }

  internal fun requestWasSuperseded(permission: Permission) {
    val telemetry = telemetryFor(permission)
    // The annotation goes first, then the flow is cancelled, tagging the cancel with the reason
    // request_in_progress.
    telemetry.markFlowAnnotation(
        Flow.REQUEST,
        "cancel_reason",
        "request_in_progress",
    )
    telemetry.flowDidCancel(Flow.REQUEST)
  }

  internal fun requestDidLaunchCompanionApp(permission: Permission) {
    val telemetry = telemetryFor(permission)
    if (!telemetry.isPending(Flow.REQUEST)) {
      // Anomaly: the companion app was launched without a pending request flow.
      // Record it as a failure and start a fresh flow so the launch is still traceable.
      telemetry.flowDidFail(Flow.REQUEST, "launch_without_request")
      telemetry.flowDidBegin(Flow.REQUEST)
    }
    telemetry.markFlowPoint(Flow.REQUEST, "companion_app_launched")
  }

  internal fun requestDidThrow(permission: Permission) {
    telemetryFor(permission).flowDidFail(Flow.REQUEST, "internal_error")
  }
}
