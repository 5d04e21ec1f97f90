/*
 * Mock permission state for tests, kept as a map from each Permission's Android name to a granted
 * flag that starts false, plus scripted request results and a registered flag. set, grantAll and
 * withdrawAll write flags directly. handlePermissionRequest answers from the scripted results and
 * marks granted permissions true. isPermissionGranted exposes the map as a lambda for name-based
 * checkers, and reset restores the starting state.
 */
package com.meta.wearable.dat.mockdevice.internal.permissions

import com.meta.wearable.dat.core.internal.permissions.PermissionRequestHandler
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionError
import com.meta.wearable.dat.core.types.PermissionStatus
import com.meta.wearable.dat.mockdevice.api.permissions.MockPermissions

internal class MockPermissionsImpl : PermissionRequestHandler, MockPermissions {
  /**
   * Keyed by Android name so string lookups from isPermissionGranted hit directly.
   */
  private val permissionStates =
    Permission.entries.associate { it.androidPermissionName to false }.toMutableMap()

  /**
   * Names not in the map read as not granted.
   */
  val isPermissionGranted: (String) -> Boolean = { permission ->
    permissionStates[permission] ?: false
  }

  private val requestResults = mutableMapOf<Permission, PermissionStatus>()
  private var isRegistered: Boolean = true

  override fun set(permission: Permission, status: PermissionStatus) {
    // Every status other than Granted stores false.
    permissionStates[permission.androidPermissionName] = status is PermissionStatus.Granted
  }

  override fun setRequestResult(permission: Permission, result: PermissionStatus) {
    requestResults[permission] = result
  }

  override fun handlePermissionRequest(
    permission: Permission
  ): DatResult<PermissionStatus, PermissionError> {
    // While unregistered the request fails with NO_DEVICE and no state changes.
    if (!isRegistered) {
      return DatResult.failure(PermissionError.NO_DEVICE)
    }

    // With nothing scripted the request is granted. A scripted Denied result leaves an earlier
    // true flag in place rather than clearing it.
    val result = requestResults[permission] ?: PermissionStatus.Granted
    if (result is PermissionStatus.Granted) {
      permissionStates[permission.androidPermissionName] = true
    }
    return DatResult.success(result)
  }

  fun setRegistered(isRegistered: Boolean) {
    this.isRegistered = isRegistered
  }

  fun grantAll() {
    for (permission in Permission.entries) {
      set(permission, PermissionStatus.Granted)
    }
  }

  fun withdrawAll() {
    for (permission in Permission.entries) {
      set(permission, PermissionStatus.Denied)
    }
  }

  /**
   * Leaves the object as freshly built: all flags false, registered, and no scripted results.
   */
  fun reset() {
    for (permission in Permission.entries) {
      permissionStates[permission.androidPermissionName] = false
    }
    isRegistered = true
    requestResults.clear()
  }
}
