/*
 * Turns the injected name predicate into a Granted or Denied outcome. appPackage is not used, so
 * every app gets the same answer for a given permission name.
 */
package com.meta.wearable.dat.mockdevice.internal.permissions

import com.meta.wearable.dat.dwa.core.PermissionBridgeClient
import com.meta.wearable.dat.dwa.core.PermissionCheckOutcome

internal class PermissionBridgeClientImpl(
  private val isPermissionGranted: (String) -> Boolean
) : PermissionBridgeClient {

  override fun checkPermission(
    permission: String,
    appPackage: String,
  ): PermissionCheckOutcome {
    return if (isPermissionGranted(permission)) {
      PermissionCheckOutcome.Granted
    } else {
      PermissionCheckOutcome.Denied
    }
  }
}
